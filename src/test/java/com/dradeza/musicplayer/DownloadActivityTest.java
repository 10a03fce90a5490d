/*
 * Tests the download manager screen, which lists Aria's tasks. Two tasks are added but never
 * started, each pointed at a closed local port. The activity's list must show them newest first,
 * and a menu action must empty both the list and Aria's own records. A second test opens the
 * manager from the home screen's search-bar menu. Aria's state outlives each test, so every add is
 * paced and every test lets its queued Aria events run before it ends.
 */
package com.dradeza.musicplayer;

import com.dradeza.musicplayer.ui.home.HomeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.arialyy.aria.core.Aria;
import com.dradeza.musicplayer.databinding.FragmentHomeBinding;
import com.dradeza.musicplayer.databinding.ItemDownBinding;
import com.dradeza.musicplayer.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    /**
     * The application context serves both as Aria's host and as the root of each task's target
     * file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void settle() throws InterruptedException {
        // Runs queued Aria events before the next test starts.
        AriaTasks.settle();
    }

    /** Adds a task without starting it; returns its address. */
    private String addTask(String name) throws Exception {
        // Prepared before every add, so the failure setting holds whichever test runs first.
        AriaTasks.prepare(context);
        // Without this pause, the second of two back-to-back adds would land within Aria's
        // half-second window and be dropped.
        AriaTasks.pace();
        String url = AriaTasks.nowhere("/" + name);
        Aria.download(this).load(url).ignoreCheckPermissions().setExtendField("{}")
                .setFilePath(new File(context.getFilesDir(), name).getPath()).add();
        return url;
    }

    private static ItemDownBinding row(DownloadActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws if the list shows fewer rows than asked for.
        return ItemDownBinding.bind(activity.binding.rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listsTheTasksNewestFirstAndItsMenuRemovesThemAll() throws Exception {
        String older = addTask("older.mp3");
        String newer = addTask("newer.mp3");

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // The task added second comes first.
        assertEquals("newer.mp3", row(activity, 0).name.getText().toString());
        assertEquals("older.mp3", row(activity, 1).name.getText().toString());

        // Remove-all is a queue-wide command that follows the adds, so it needs the same gap.
        AriaTasks.pace();
        // The list empties at once, while Aria's records go later.
        shadowOf(activity).clickMenuItem(0);
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        // Aria removes its records on its own thread.
        long end = System.currentTimeMillis() + 5_000;
        // Polls every 20 ms for at most five seconds; the assertion after the loop fails if either
        // record outlived the deadline.
        while ((Aria.download(this).taskExists(older) || Aria.download(this).taskExists(newer))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(Aria.download(this).taskExists(older) || Aria.download(this).taskExists(newer));
    }

    @Test
    public void theHomeMenuOpensTheManager() {
        MainActivity main = HomeScreen.launch();
        Fragment home = HomeScreen.current(main);
        ((FragmentHomeBinding) ((HomeFragment) home).binding).searchBar.getMenu()
                .performIdentifierAction(R.id.action_download, 0);
        // Robolectric records the started intent instead of opening it, so the test reads which
        // activity it names.
        assertEquals(DownloadActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
