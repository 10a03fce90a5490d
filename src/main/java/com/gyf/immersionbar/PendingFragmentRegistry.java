/*
 * Holds four maps of pending entries. Two are keyed by framework and support FragmentManager
 * instances, and two by tag strings. A Handler on the main looper has this object as its callback,
 * so messages sent to it remove entries on the main thread. message.what picks the map and
 * message.obj is the key. The maps are raw HashMaps, so nothing checks the key or value types when
 * entries are added.
 */
package com.gyf.immersionbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class PendingFragmentRegistry implements Handler.Callback {

    /**
     * Prefix made of ImmersionBar's fully qualified class name followed by a dot.
     */
    public final String tag;
    public final Handler handler;
    public final HashMap pendingFragments;
    public final HashMap pendingSupportFragments;
    public final HashMap pendingRemoveFragments;
    public final HashMap pendingSupportRemoveFragments;

    // Removes the entry keyed by message.obj from the map selected by message.what.
    public final boolean handleMessage(Message message) {
        // true tells the Handler that values 1 to 4 were handled. Any other value returns false,
        // which lets the Handler's own handleMessage run.
        boolean used = false;

        switch (message.what) {
            case 1:
                // The casts assume message.obj has the type its what value implies; any other type
                // throws ClassCastException.
                android.app.FragmentManager fragmentManager = (android.app.FragmentManager) message.obj;
                this.pendingFragments.remove(fragmentManager);
                used = true;
                break;
            case 2:
                FragmentManager supportFragmentManager = (FragmentManager) message.obj;
                this.pendingSupportFragments.remove(supportFragmentManager);
                used = true;
                break;
            case 3:
                String supportTag = (String) message.obj;
                this.pendingRemoveFragments.remove(supportTag);
                used = true;
                break;
            case 4:
                String appTag = (String) message.obj;
                this.pendingSupportRemoveFragments.remove(appTag);
                used = true;
                break;
            default:
                used = false;
                break;
        }
        return used;
    }

    public PendingFragmentRegistry() {
        this.tag = ImmersionBar.class.getName() + ".";
        this.pendingFragments = new HashMap();
        this.pendingSupportFragments = new HashMap();
        this.pendingRemoveFragments = new HashMap();
        this.pendingSupportRemoveFragments = new HashMap();
        // Bound to the main looper whatever thread builds the registry, so removals always run
        // there.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }
}
