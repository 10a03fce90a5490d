package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

public final class u16f1u16f1u16f1u16f1u1c81_2 extends Fragment {

    public ImmersionDelegate ᛱᛱᛱᛱᛴ;

    public u16f1u16f1u16f1u16f1u1c81_2() {
    }

    public u16f1u16f1u16f1u16f1u1c81_2(int i) {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ᛱᛱᛱᛱᛴ != null) {
            ᛱᛱᛱᛱᛴ.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ᛱᛱᛱᛱᛴ != null) {
            ᛱᛱᛱᛱᛴ.onResume();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ᛱᛱᛱᛱᛴ != null) {
            ᛱᛱᛱᛱᛴ.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (ᛱᛱᛱᛱᛴ != null) {
            ᛱᛱᛱᛱᛴ.onDestroy();
            ᛱᛱᛱᛱᛴ = null;
        }
    }
}
