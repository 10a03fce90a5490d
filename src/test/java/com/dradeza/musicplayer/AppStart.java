package com.dradeza.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.dradeza.musicplayer.notification.MediaService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * The start command (README, "Start the app"): runs the app under Robolectric, its host here. It
 * launches the manifest's launcher activity, follows each activity the app starts, prints which
 * one is shown and saves a PNG of each screen, dialogs included, under target/screens/. Where the
 * app waits on its switch-address dialog, it presses the dialog's positive button in code: its
 * labels are hidden blanks, so no button shows, and the dialog cannot be cancelled.
 * Not a test (the normal test run does not pick it up):
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
public class AppStart {
    private final File screens = new File("target/screens");
    private final PrintStream out = System.out;
    private int shots;

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // MainActivity binds MediaService, which cannot start here: its connection fails cleanly.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MediaService.class));
        screens.mkdirs();
        // The hidden-string decoders print a stack trace for each blank they meet: into a log.
        PrintStream err = System.err;
        System.setErr(new PrintStream(new FileOutputStream(new File(screens, "log.txt")), true));
        try {
            run(app);
        } finally {
            System.setErr(err);
        }
    }

    private void run(android.app.Application app) throws Exception {
        Activity activity = null;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            save(activity, true);
            AlertDialog dialog;
            for (int presses = 0; presses < 5 && !activity.isFinishing() && (dialog = waitingDialog()) != null; presses++) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle();
                if (!activity.isFinishing()) {
                    save(activity, true);
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The last screen's bottom navigation: each item tapped in turn.
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_nav);
        for (int i = 0; navigation != null && i < navigation.getMenu().size(); i++) {
            navigation.findViewById(navigation.getMenu().getItem(i).getItemId()).performClick();
            settle();
            save(activity, false);
        }
    }

    /** A shown dialog that waits for the user to go on (the switch-address dialog's retry). */
    private static AlertDialog waitingDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Runs what the app posts, its background requests' answers and animations included. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Saves the activity's window as a PNG and, with dialogs and while they show, one more with
     * each shown dialog drawn over it.
     */
    private void save(Activity activity, boolean dialogs) throws Exception {
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        write(bitmap, name, activity.getClass().getSimpleName());
        StringBuilder shown = new StringBuilder(activity.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialogs || !dialog.isShowing()) {
                continue;
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(255 * params.dimAmount), 0, 0, 0));
            }
            View view = window.getDecorView();
            float top = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? bitmap.getHeight() - view.getHeight() : (bitmap.getHeight() - view.getHeight()) / 2f;
            canvas.save();
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, top);
            view.draw(canvas);
            canvas.restore();
            shown.append(" + ").append(dialog.getClass().getSimpleName());
        }
        if (shown.length() > activity.getClass().getSimpleName().length()) {
            write(bitmap, name + "-dialog", shown.toString());
        }
    }

    private void write(Bitmap bitmap, String name, String shown) throws Exception {
        File file = new File(screens, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        out.println("Shown: " + shown + " -> " + file);
    }
}
