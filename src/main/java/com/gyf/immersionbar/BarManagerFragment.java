/*
 * Forwards the hosting fragment's lifecycle to delegate. Each callback calls the base
 * implementation first and then the delegate if one is set. onDestroyView ends the delegate and
 * drops it, so later callbacks do nothing.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/** Hands its host's lifecycle on to an ImmersionDelegate, like the library's RequestBarManagerFragment. */
public final class BarManagerFragment extends Fragment {

    /**
     * Null until a caller sets it, which is why each callback checks it first.
     */
    public ImmersionDelegate delegate;

    public BarManagerFragment() {
    }

    public BarManagerFragment(int i) {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            // Passes the configuration from the fragment's current resources, since this callback
            // has none of its own.
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.onDestroy();
            // Cleared so the delegate's onDestroy runs once and no later callback reaches it.
            delegate = null;
        }
    }
}
