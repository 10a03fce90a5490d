/*
 * Opens the sleep-timer dialog from the main screen on a 360 by 800 dp portrait screen. It checks
 * that each of the three buttons' labels fits its width, and that pressing the first button with
 * no input shows an error. The error must clear once a number is typed, and the dialog must stop
 * re-laying itself out after each change. A valid entry then closes the dialog and shows a
 * confirmation toast. A global-layout listener on the dialog's decor view counts the layout passes
 * that layoutsInASecond measures.
 */
package com.dradeza.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dradeza.musicplayer.databinding.DialogMusicBinding;
import com.dradeza.musicplayer.ui.home.HomeScreen;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The sleep-timer dialog on the start command's phone screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
public class SleepTimerDialogTest {
    /**
     * Raised by the layout listener added in the test, and reset at the start of each measurement.
     */
    private int layouts;

    /**
     * The dialog's layout passes in one second of the main looper's clock, run task by task: a
     * dialog that lays itself out on every frame would keep the looper from going idle.
     */
    private int layoutsInASecond() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        layouts = 0;
        // Ends once the looper's clock has moved a full second. When nothing is queued the clock
        // advances 16 ms, about one frame; otherwise the next task runs.
        for (long end = SystemClock.uptimeMillis() + 1000; SystemClock.uptimeMillis() < end; ) {
            if (looper.isIdle()) {
                looper.idleFor(Duration.ofMillis(16));
            } else {
                looper.runOneTask();
            }
        }
        return layouts;
    }

    private void assertSettles() {
        // The first second absorbs the layout that the change itself causes; the second second
        // must see none.
        layoutsInASecond();
        assertEquals(0, layoutsInASecond());
    }

    @Test
    public void buttonsFitAndTheErrorShowsClearsAndSettlesBeforeTheTimerStarts() {
        MainActivity activity = HomeScreen.launch();
        // A click on the list text opens the dialog.
        MainActivity.getBinding(activity).listText.performClick();
        HomeScreen.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> layouts++);
        // head_card's parent is the root that DialogMusicBinding binds.
        DialogMusicBinding timer = DialogMusicBinding.bind((View) dialog.findViewById(R.id.head_card).getParent());
        for (MaterialButton button : new MaterialButton[] {timer.button1, timer.button2, timer.button3}) {
            String label = String.valueOf(button.getText());
            // Room is the button's width minus its total padding on both sides, which includes any
            // icon. A label wider than that would be cut or wrapped.
            int room = button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight();
            assertTrue(label, button.getPaint().measureText(label) <= room);
        }

        // With the field still empty, the button shows the error instead of starting a timer.
        timer.button1.performClick();
        assertSettles();
        TextView error = dialog.findViewById(com.google.android.material.R.id.textinput_error);
        assertTrue(error.isShown());
        assertEquals(activity.getString(R.string.sleep_timer_invalid), String.valueOf(error.getText()));

        timer.textInputEditText1.setText("5");
        assertSettles();
        // Typing alone clears the error, before any further click.
        assertNull(timer.textInputLayout1.getError());
        timer.button1.performClick();
        HomeScreen.idle();
        assertFalse(dialog.isShowing());
        // The toast names the 5 minutes that were entered.
        assertEquals(activity.getString(R.string.sleep_timer_set, 5), ShadowToast.getTextOfLatestToast());
    }
}
