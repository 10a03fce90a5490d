package com.dradeza.musicplayer.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.notification.MediaService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** MainActivity with its home screen, as the tests of the home screen start it. */
public final class HomeScreen {
    private HomeScreen() {
    }

    /** MainActivity started, its media service unbindable here (it cannot start without its hidden tag). */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MediaService.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is posted, frames and short delays included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a bottom navigation item. */
    public static void tap(MainActivity activity, int itemId) {
        activity.getBinding().bottomNav.findViewById(itemId).performClick();
        idle();
    }

    /** The navigation host's current fragment. */
    public static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home screen's page of the given class. */
    public static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment page : current(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }
}
