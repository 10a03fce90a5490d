/*
 * Covers StartActivity's launch retries. Each failed configuration fetch raises the try count and
 * shows a dialog for switching address, with the entry at the try count preselected. The third
 * failure opens MainActivity and finishes the start screen. The retries are driven three ways:
 * through the dialog's positive button, through StartCallback.onFailure called directly, and
 * through ScriptHelper given a body that fails to parse.
 */
package com.dradeza.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The shown switch-address dialog, its preselected address being the try count. */
    private static AlertDialog switchDialog(int preselected) {
        // The failure shows its dialog through the main looper, so the looper runs before the
        // lookup.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The checked position doubles as a check on the try count.
        assertEquals(preselected, dialog.getListView().getCheckedItemPosition());
        return dialog;
    }

    @Test
    public void launchRetriesThroughTheSwitchAddressDialogUntilTheThirdFailureOpensMain() {
        // The configuration addresses are hidden blanks, so every fetch fails.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Confirming starts another fetch, which fails in turn and brings up the dialog at 2.
        switchDialog(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two failures still leave the start screen in place.
        assertNull(shadowOf(start).getNextStartedActivity());

        // The third failure opens the main screen and finishes this one.
        switchDialog(2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void startCallbackCountsEachFailureAndOpensMainAtTheThird() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Dismissing the first dialog instead of confirming it leaves the test to send the later
        // failures itself.
        switchDialog(1).dismiss();
        StartCallback callback = new StartCallback(start);

        callback.onFailure(new IOException());
        // The first failure came from launch, so this one raises the count from 1 to 2.
        assertEquals(2, StartActivity.getTries(start));
        switchDialog(2);
        assertNull(shadowOf(start).getNextStartedActivity());
        // At two failures the callback only shows the retry.
        assertFalse(start.isFinishing());

        callback.onFailure(new IOException());
        // The count reaches 3, which opens MainActivity.
        assertEquals(3, StartActivity.getTries(start));
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void aConfigThatFailsToParseCountsAsAFailureOnly() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        switchDialog(1).dismiss();
        // The marker and the two bounds are the parser's own, through its decoder; between them no JSON.
        String body = StartCallback.decodeString("09091211471f1416")
                + StartCallback.decodeString("5f531e1308031908223707073e3e03400a") + "not json!"
                + StartCallback.decodeString("5f531e1012160f223707073e3e03400a");

        // The worker's job, run here: the retry is shown and the splash step does not run.
        new ScriptHelper(new StartCallback(start), body, 1).run();
        // A body that fails to parse counts once, like a fetch failure.
        assertEquals(2, StartActivity.getTries(start));
        switchDialog(2);
        // No main screen is opened, so the splash step was skipped.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
