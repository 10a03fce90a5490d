package com.gyf.immersionbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class u16f1u16f1u16f1u16f1u1c88_2 implements Handler.Callback {

    public final String ᛱᛱᛱᛱᛱ;
    public final Handler ᛱᛱᛱᛱᛲ;
    public final HashMap ᛱᛱᛱᛱᛳ;
    public final HashMap ᛱᛱᛱᛱᛴ;
    public final HashMap ᛱᛱᛱᛱᛵ;
    public final HashMap ᛱᛱᛱᛱᛶ;

    // Removes the entry keyed by message.obj from the map selected by message.what.
    public final boolean handleMessage(Message message) {
        boolean used = false;

        switch (message.what) {
            case 1:
                android.app.FragmentManager fragmentManager = (android.app.FragmentManager) message.obj;
                this.ᛱᛱᛱᛱᛳ.remove(fragmentManager);
                used = true;
                break;
            case 2:
                FragmentManager supportFragmentManager = (FragmentManager) message.obj;
                this.ᛱᛱᛱᛱᛴ.remove(supportFragmentManager);
                used = true;
                break;
            case 3:
                String supportTag = (String) message.obj;
                this.ᛱᛱᛱᛱᛵ.remove(supportTag);
                used = true;
                break;
            case 4:
                String appTag = (String) message.obj;
                this.ᛱᛱᛱᛱᛶ.remove(appTag);
                used = true;
                break;
            default:
                used = false;
                break;
        }
        return used;
    }

    public u16f1u16f1u16f1u16f1u1c88_2() {
        this.ᛱᛱᛱᛱᛱ = ImmersionBar.class.getName() + ".";
        this.ᛱᛱᛱᛱᛳ = new HashMap();
        this.ᛱᛱᛱᛱᛴ = new HashMap();
        this.ᛱᛱᛱᛱᛵ = new HashMap();
        this.ᛱᛱᛱᛱᛶ = new HashMap();
        this.ᛱᛱᛱᛱᛲ = new Handler(Looper.getMainLooper(), this);
    }
}
