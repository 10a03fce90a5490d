/*
 * Search screen that takes a keyword from the edit box, the toolbar search item or a history chip,
 * then shows a three-page tab pager and hands the same keyword to the song, playlist and singer
 * pages. Submitting from the keyboard or the menu also stores the keyword through SearchHistory
 * and rebuilds the chip group. The chips are built on a background thread, and their view changes
 * are posted to the UI thread. Long-pressing a chip or pressing the button opens a confirmation
 * dialog whose buttons are rewired once shown, to delete one keyword or clear the whole history.
 * The static methods forward to the private handlers.
 */
package com.dradeza.musicplayer.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSearchBinding;
import com.dradeza.musicplayer.ui.home.adapter.ViewPager2Adapter;
import com.dradeza.musicplayer.utils.SearchHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dradeza.musicplayer.utils.AppUtils;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {
    /**
     * Page fragments and tab titles are kept in the same order, because the tab mediator reads
     * titles.get(position) for the page at that position; both lists need the same length.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private SearchSongFragment searchSongFragment;
    private SearchPlaylistFragment searchPlaylistFragment;
    private SearchSingerFragment searchSingerFragment;
    private SearchHistory historyManager;

    /**
     * Each call starts a fresh single-thread executor for one loadChips run. shutdown() only
     * refuses new tasks, so the submitted run still finishes and the thread then ends.
     */
    private void reloadHistoryChips() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadChips);
        executor.shutdown();
    }

    @Override
    public void onResume() {
        // The bottom navigation is hidden on every resume, so it stays hidden when this screen
        // comes back to the foreground.
        super.onResume();
        hideBottomNavigation();
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        FragmentActivity activity = getActivity();
        // Only a MainActivity host has the bottom bar. Any other host, or a null activity when the
        // fragment is detached, fails instanceof and is skipped.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onInitView(Bundle savedInstanceState, FragmentSearchBinding binding, FragmentActivity activity) {
        this.historyManager = new SearchHistory(context);
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager, new WindowInsetsMarginListener(this));
        titles.add(stringDecrypt("", 67));
        titles.add(stringDecrypt("", 67));
        titles.add(stringDecrypt("", 67));
        searchSongFragment = new SearchSongFragment();
        searchPlaylistFragment = new SearchPlaylistFragment();
        searchSingerFragment = new SearchSingerFragment();
        fragments.add(searchSongFragment);
        fragments.add(searchPlaylistFragment);
        fragments.add(searchSingerFragment);
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // With the limit equal to the page count (3), all three pages are built and kept, not only
        // the visible one.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(viewPager2Adapter);
        // Turning off state saving stops the pager from restoring its own saved state when the
        // view is recreated.
        binding.viewPager.setSaveEnabled(false);
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        binding.toolbar.setOnMenuItemClickListener(menuItem -> onSearchMenuItem(binding, menuItem));
        // Only the IME search action is handled; returning false for any other action leaves it to
        // default handling. An empty box consumes the action without searching or saving.
        binding.searchEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                    return true;
                }
                AppUtils.hideKeyboard(context);
                // The keyword is stored before the chips are rebuilt so the rebuilt group can
                // include it. TextUtils.isEmpty lets a whitespace-only entry through to history
                // and the searches.
                historyManager.addKeyword(String.valueOf(binding.searchEdit.getText()));
                reloadHistoryChips();
                // The transition animates the swap from the history panel to the tabs and pager
                // inside the app bar.
                TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
                binding.history.setVisibility(View.GONE);
                binding.tab.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                searchSongFragment.search(String.valueOf(binding.searchEdit.getText()));
                searchPlaylistFragment.search(String.valueOf(binding.searchEdit.getText()));
                searchSingerFragment.search(String.valueOf(binding.searchEdit.getText()));
                return true;
            }
            return false;
        });
        reloadHistoryChips();
        binding.button.setOnClickListener(v -> {
            // Both buttons get null listeners here. The real handlers are attached in the show
            // listener, because getButton has no buttons to return before the dialog is shown.
            AlertDialog historyDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 67), null).setNegativeButton(stringDecrypt("", 67), null).create();
            historyDialog.setTitle(stringDecrypt("", 67));
            historyDialog.setMessage(stringDecrypt("", 67));
            historyDialog.setOnShowListener(d -> setupClearDialogButtons(historyDialog, d));
            historyDialog.show();
        });
    }

    /**
     * For the search item this runs the same store-and-search steps as the keyboard action, but
     * empty text shows a toast instead. It returns false in every case, so the item is never
     * reported as handled.
     */
    private boolean onSearchMenuItem(FragmentSearchBinding binding, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.search) {
            if (TextUtils.isEmpty(binding.searchEdit.getText())) {
                Toast.makeText(context, stringDecrypt("", 67), Toast.LENGTH_SHORT).show();
                return false;
            }
            AppUtils.hideKeyboard(context);
            historyManager.addKeyword(String.valueOf(binding.searchEdit.getText()));
            reloadHistoryChips();
            TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
            binding.history.setVisibility(View.GONE);
            binding.tab.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            searchSongFragment.search(String.valueOf(binding.searchEdit.getText()));
            searchPlaylistFragment.search(String.valueOf(binding.searchEdit.getText()));
            searchSingerFragment.search(String.valueOf(binding.searchEdit.getText()));
        }
        return false;
    }

    /**
     * This static helper and those below only call the matching private instance method on the
     * given fragment.
     */
    public static boolean onSearchMenuItemClick(SearchFragment fragment, FragmentSearchBinding binding, MenuItem menuItem) {
        return fragment.onSearchMenuItem(binding, menuItem);
    }

    private void clearHistory(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Saving an empty list drops every stored keyword before the chips are rebuilt from
        // history.
        historyManager.saveHistory(new ArrayList<>());
        reloadHistoryChips();
    }

    private void setupClearDialogButtons(AlertDialog dialog, DialogInterface d) {
        // Setting a button's own click listener replaces the dialog's built-in click handling,
        // which is why each handler dismisses the dialog itself.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(v -> clearHistory(dialog, v));
        negativeButton.setOnClickListener(v -> dismissClearDialog(dialog, v));
    }

    /**
     * Runs on the executor thread. The clear is posted to the UI thread first and each chip's
     * addView after it, so the UI thread empties the group before adding. Chips are inflated here
     * with attachToRoot false and only attached on the UI thread. History is read through a new
     * SearchHistory rather than historyManager.
     */
    private void loadChips() {
        context.runOnUiThread(this::removeAllChips);
        ArrayList<HashMap<String, Object>> maps = new SearchHistory(context).getHistory();
        for (HashMap<String, Object> hashMap : maps) {
            Chip chip = (Chip) ((Activity) requireContext()).getLayoutInflater().inflate(R.layout.layout_chip2, binding.group, false);
            chip.setText(String.valueOf(hashMap.get(stringDecrypt("", 67))));
            // A chip tap fills the box and searches all three pages, but unlike a submit it
            // neither hides the keyboard nor writes to history.
            chip.setOnClickListener(v -> {
                binding.searchEdit.setText(String.valueOf(chip.getText()));
                TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
                binding.history.setVisibility(View.GONE);
                binding.tab.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                searchSongFragment.search(String.valueOf(chip.getText()));
                searchPlaylistFragment.search(String.valueOf(chip.getText()));
                searchSingerFragment.search(String.valueOf(chip.getText()));
            });
            // Returning false reports the long press as not consumed.
            chip.setOnLongClickListener(view -> {
                AlertDialog confirmDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 67), null).setNegativeButton(stringDecrypt("", 67), null).create();
                confirmDialog.setTitle(stringDecrypt("", 67));
                // The message puts the chip text between two decoded pieces.
                confirmDialog.setMessage(stringDecrypt("", 67) + chip.getText() + stringDecrypt("", 67));
                confirmDialog.setOnShowListener(d -> setupChipDialogButtons(confirmDialog, chip, d));
                confirmDialog.show();
                return false;
            });
            context.runOnUiThread(() -> binding.group.addView(chip));
        }
    }

    private void removeAllChips() {
        binding.group.removeAllViews();
    }

    private void deleteHistoryChip(AlertDialog dialog, Chip chip, View view) {
        // The dialog is dismissed first. The chips are rebuilt even when the keyword is blank and
        // nothing was removed.
        dialog.dismiss();
        String keyword = String.valueOf(chip.getText());
        if (!keyword.trim().isEmpty()) {
            // Drop every stored entry whose keyword matches the chip, then persist if anything changed
            ArrayList<HashMap<String, Object>> list = this.historyManager.getHistory();
            Iterator<HashMap<String, Object>> iterator = list.iterator();
            boolean removed = false;
            // Removing through the iterator avoids a ConcurrentModificationException, and the loop
            // keeps going, so every duplicate goes: history [a, b, a] with chip a leaves [b].
            while (iterator.hasNext()) {
                if (keyword.equals((String) iterator.next().get(SearchHistory.decodeString("")))) {
                    iterator.remove();
                    removed = true;
                }
            }
            // Nothing is written when no entry matched.
            if (removed) {
                this.historyManager.saveHistory(list);
            }
        }
        this.reloadHistoryChips();
    }

    /**
     * Same rewiring as the clear dialog, but carrying the chip so the delete handler knows which
     * keyword to drop.
     */
    private void setupChipDialogButtons(AlertDialog dialog, Chip chip, DialogInterface d) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(v -> deleteHistoryChip(dialog, chip, v));
        negativeButton.setOnClickListener(v -> dismissHistoryDialog(dialog, v));
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    @Override
    public void lazyLoad() {
    }

    // Decodes a hex string and undoes the chained XOR applied to its bytes
    public static String stringDecrypt(String data, int factor) {
        // Each pair of characters gives one byte: the first character's index in the lookup string
        // becomes the high nibble, ORed with the second's, and an odd trailing character is
        // ignored. The key is 0x11 ^ factor, so 67 gives 0x52. Every byte after the first is XORed
        // with the already decoded byte before it. Any exception is printed and an empty string is
        // returned.
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int h = "".indexOf(chars[i * 2]) << 4;
                int l = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (h | l);
            }
            byte key = (byte) (0x11 ^ factor);
            bytes[0] ^= 0x6f;
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both dismiss helpers ignore the clicked view.
     */
    public static void dismissHistoryDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissClearDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void navigateBack(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    public static void onOptionsDialogShow(SearchFragment fragment, AlertDialog dialog, DialogInterface d) {
        fragment.setupClearDialogButtons(dialog, d);
    }

    public static void onChipDialogShown(SearchFragment fragment, AlertDialog dialog, Chip chip, DialogInterface d) {
        fragment.setupChipDialogButtons(dialog, chip, d);
    }

    public static void onOptionsChipClick(SearchFragment fragment, AlertDialog dialog, Chip chip, View view) {
        fragment.deleteHistoryChip(dialog, chip, view);
    }

    public static void runInitViewTask(SearchFragment fragment) {
        fragment.loadChips();
    }

    public static void runOptionsMenuTask(SearchFragment fragment) {
        fragment.removeAllChips();
    }
}
