/*
 * Runs the main screen and keeps its parts in step: a static queue adapter, a player sheet whose
 * peek height follows the bottom navigation, a hideable queue sheet, and a media browser
 * connection to MediaService whose controller is read from MediaControllerProvider. Many static
 * methods take the activity as their first argument, and static accessors expose its private
 * state, so listener objects that hold the activity can act on it. A main-thread handler drives
 * two jobs, the 500 ms progress loop and the sleep timer, and both are removed in onDestroy.
 * Dialogs keep their state in fields that are set when they open, such as the timer binding and
 * the menu's row, and the click handlers read those fields back.
 */
package com.dradeza.musicplayer;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradeza.musicplayer.adapter.HomeMusicAdapter;
import com.dradeza.musicplayer.application.Application;
import com.dradeza.musicplayer.base.BaseActivity;
import com.dradeza.musicplayer.databinding.ActivityMainBinding;
import com.dradeza.musicplayer.databinding.DialogLottieBinding;
import com.dradeza.musicplayer.databinding.DialogMusicBinding;
import com.dradeza.musicplayer.databinding.DialogTextBinding;
import com.dradeza.musicplayer.notification.MediaService;
import com.dradeza.musicplayer.utils.MusicDownloader;
import com.dradeza.musicplayer.utils.ShareHelper;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import app.playback.PlaylistHolder;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * The main screen: the navigation host with its bottom navigation, the player sheet and the play
 * queue sheet, connected to MediaService through a media browser.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /** The play queue's rows. */
    public static HomeMusicAdapter musicAdapter;

    /** The player sheet. */
    public BottomSheetBehavior<View> behavior;
    /** The play queue sheet. */
    public BottomSheetBehavior<View> listBehavior;

    /**
     * Created and connected in initActivity and disconnected in onDestroy, so each created
     * activity owns one connection.
     */
    private MediaBrowserCompat mediaBrowser;
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback = new MediaSubscriptionCallback();
    /**
     * Kept as one instance so the same object that was registered with the controller can be
     * unregistered in onDestroy.
     */
    private final MediaControllerCompat.Callback controllerCallback = new PlayerControllerCallback(this);
    /**
     * Bound to the main looper, so the progress loop and the sleep timer run on the UI thread and
     * can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field because removeCallbacks matches by instance; a new method reference would be
     * a different object and would not cancel the one already posted.
     */
    private final Runnable progressRunnable = this::updateProgress;
    /** Pauses playback when the sleep timer runs out. */
    private final Runnable sleepRunnable = () -> MediaControllerProvider.getInstance().controller.getTransportControls().pause();

    /**
     * The last system bar insets seen. The field is null until something stores insets, and
     * updateLayoutForInsets reads it without a check.
     */
    private Insets lastInsets;
    /**
     * Heights in pixels that the player's peek moves between: bottomBarHeight while the navigation
     * shows, headerHeight while it is hidden. Each is zero until it is set.
     */
    private int bottomBarHeight;
    private int headerHeight;
    private int playerHeight;
    /**
     * Starts true. Hide and show animate only when this flag flips, so repeated calls do nothing.
     */
    private boolean bottomNavigationShown = true;
    /**
     * The queue row whose "more" menu is open. showMoreMenu sets it and handleBottomSheetClick
     * reads it, so only the latest menu's row is tracked.
     */
    private HashMap<String, Object> menuItem;
    /**
     * The sleep timer dialog's binding. It is replaced each time the dialog opens and is read by
     * handleTimerClick.
     */
    private DialogMusicBinding timer;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // A new empty adapter is stored in the static field on every creation, so a recreated
        // activity replaces the previous screen's adapter.
        musicAdapter = new HomeMusicAdapter(new ArrayList<>());
        musicAdapter.setOnMoreClickListener(new CapturedListener(0, this));
        // A queue row plays that position of the queue.
        musicAdapter.setOnItemClickListener((view, item, position) -> {
            // The shared queue index is set first, so it is already in place when play is
            // requested.
            PlaylistHolder.getInstance().count = position;
            MediaControllerProvider.getInstance().controller.getTransportControls().play();
        });
        binding.listRv.setLayoutManager(new LinearLayoutManager(this));
        binding.listRv.setAdapter(musicAdapter);

        behavior = BottomSheetBehavior.from(binding.motionLayout);
        // Kind 1 marks the player sheet. The queue sheet below uses kind 0 with the same listener
        // class.
        behavior.addBottomSheetCallback(new BottomSheetSlideListener(this, 1));
        listBehavior = BottomSheetBehavior.from(binding.listLayout);
        // Hideable is set before STATE_HIDDEN, which a non-hideable sheet does not accept, so the
        // queue starts out of view.
        listBehavior.setHideable(true);
        listBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        listBehavior.addBottomSheetCallback(new BottomSheetSlideListener(this, 0));
        // On the player sheet, not on an ancestor of the nav host: consuming the insets here
        // leaves the pages their own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.motionLayout, new WindowInsetsListener(this));

        // One click listener class is told apart by kind: 2 for the header, 1 for its play
        // control, 0 for the toggle and 3 for the queue's image and text.
        binding.headerLayout.setOnClickListener(new MainClickListener(this, 2));
        binding.headerPlay.setOnClickListener(new MainClickListener(this, 1));
        // The toggle's checked button, tapped or reset when the sheet collapses, picks cover or lyrics.
        MainClickListener control = new MainClickListener(this, 0);
        // The group reports both the button that lost its check and the one that gained it. Only
        // the gained one is passed on, so each switch runs once.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, checked) -> {
            if (checked) {
                control.onClick(group.findViewById(checkedId));
            }
        });
        binding.listImage.setOnClickListener(new MainClickListener(this, 3));
        binding.listText.setOnClickListener(new MainClickListener(this, 3));

        // connect returns at once. The connection callback, which holds this activity, hears when
        // the connection completes.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MediaService.class), new MediaConnectionCallback(this), null);
        mediaBrowser.connect();

        // The start screen hands this extra over when the start configuration could not be loaded
        // (StartActivity under its hidden key, StartCallback under its decoded one).
        if (getIntent().hasExtra(Application.decodeString("")) || getIntent().hasExtra(StartCallback.decodeString("1805120f0f"))) {
            showConfigSheet();
        }
    }

    @Override
    protected void onDestroy() {
        // Both runnables are removed first so neither fires on a destroyed activity. As a result,
        // the sleep timer does not outlive the screen.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(sleepRunnable);
        MediaControllerCompat controller = MediaControllerProvider.getInstance().controller;
        // The shared controller may be null, and then there is nothing to unregister.
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }
        mediaBrowser.disconnect();
        super.onDestroy();
    }

    public ActivityMainBinding getBinding() {
        return binding;
    }

    /**
     * These static accessors let objects that hold the activity reach its private and inherited
     * state.
     */
    public static ActivityMainBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    public static android.content.Context getContext(MainActivity activity) {
        return activity.context;
    }

    public static MediaBrowserCompat getMediaBrowser(MainActivity activity) {
        return activity.mediaBrowser;
    }

    public static MediaBrowserCompat.SubscriptionCallback getSubscriptionCallback(MainActivity activity) {
        return activity.subscriptionCallback;
    }

    public static MediaControllerCompat.Callback getControllerCallback(MainActivity activity) {
        return activity.controllerCallback;
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(MainActivity activity) {
        return activity.progressRunnable;
    }

    /** Moves the player's position onto the slider, the times, the header ring and the lyrics. */
    private void updateProgress() {
        // While the player is null the method returns without reposting itself, so the loop stops
        // until progressRunnable is posted again.
        MediaPlayer player = MediaService.getSharedMediaPlayer();
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        // The slider does not accept values past its end, so a position beyond the range leaves
        // the slider where it was. The times, the ring and the lyrics still move.
        if (position <= binding.seekbar.getValueTo()) {
            binding.seekbar.setValue(position);
        }
        binding.time.setText(AppUtils.formatTime(position));
        binding.headerProgress.setProgress(position);
        binding.lyricsView.updatePosition(position);
        // Reposting itself keeps the loop running at two updates per second. The removeCallbacks
        // call in onDestroy ends it.
        handler.postDelayed(progressRunnable, 500);
    }

    // Insets and heights, kept by WindowInsetsListener.

    public static boolean hasInsets(MainActivity activity) {
        // Lets callers check before updateLayoutForInsets, which dereferences lastInsets directly.
        return activity.lastInsets != null;
    }

    public static Insets getLastInsets(MainActivity activity) {
        return activity.lastInsets;
    }

    public static void storeInsets(MainActivity activity, Insets insets) {
        activity.lastInsets = insets;
    }

    /** The player sheet keeps clear of the status bar, the bottom navigation of the gesture bar. */
    public static void updateLayoutForInsets(MainActivity activity) {
        Insets insets = activity.lastInsets;
        // Both sheets get top padding equal to the top inset, and the navigation gets bottom
        // padding. Left and right insets are not applied.
        activity.binding.motionLayout.setPadding(0, insets.top, 0, 0);
        activity.binding.listLayout.setPadding(0, insets.top, 0, 0);
        activity.binding.bottomNav.setPadding(0, 0, 0, insets.bottom);
    }

    public static void setBottomBarHeight(MainActivity activity, int height) {
        activity.bottomBarHeight = height;
    }

    public static void setHeaderHeight(MainActivity activity, int height) {
        activity.headerHeight = height;
    }

    public static void setPlayerHeight(MainActivity activity, int height) {
        activity.playerHeight = height;
        // The layout params are changed in place, so requestLayout is needed before the new height
        // takes effect.
        activity.binding.headerLayout.getLayoutParams().height = height;
        activity.binding.headerLayout.requestLayout();
    }

    /** Above the bottom navigation while it shows, else just the header. */
    public static int getPeekHeight(MainActivity activity) {
        // Example: with bottomBarHeight 200 and headerHeight 120, this gives 200 while the
        // navigation shows and 120 once it is hidden.
        return activity.bottomNavigationShown ? activity.bottomBarHeight : activity.headerHeight;
    }

    public static boolean shouldTranslateBottomNav(MainActivity activity) {
        return activity.bottomNavigationShown;
    }

    public void hideBottomNavigation() {
        if (bottomNavigationShown) {
            bottomNavigationShown = false;
            // Animating 0 to 1 slides the navigation out. showBottomNavigation runs the reverse, 1
            // to 0.
            animatePanel(0.0F, 1.0F);
        }
    }

    public void showBottomNavigation() {
        if (!bottomNavigationShown) {
            bottomNavigationShown = true;
            animatePanel(1.0F, 0.0F);
        }
    }

    private void animatePanel(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // 200 ms, the same duration as the cover fade in onControlClick.
        animator.setDuration(200);
        animator.addUpdateListener(new MainAnimatorListener(this, 0));
        animator.start();
    }

    /** Slides the bottom navigation away (1) or back (0) and moves the player's peek with it. */
    public static void onPanelAnimationUpdate(MainActivity activity, ValueAnimator animator) {
        // The animated value is the hidden fraction: 0 is fully shown and 1 is fully hidden.
        float hidden = (float) animator.getAnimatedValue();
        // The shift is a multiple of the navigation's own height, so at 1 the navigation sits just
        // below its place.
        activity.binding.bottomNav.setTranslationY(activity.binding.bottomNav.getHeight() * hidden);
        // While bottomBarHeight is still zero the heights are unknown, so the peek is left alone.
        if (activity.bottomBarHeight > 0) {
            // Linear interpolation: with bottomBarHeight 200, headerHeight 120 and hidden 0.5, the
            // peek is round(200 + (120 − 200) × 0.5) = 160.
            int peek = Math.round(activity.bottomBarHeight + (activity.headerHeight - activity.bottomBarHeight) * hidden);
            activity.behavior.setPeekHeight(peek);
        }
    }

    /** Fades the cover area in after it switched between the cover and the lyrics. */
    public static void onCoverAnimationUpdate(MainActivity activity, ValueAnimator animator) {
        activity.binding.imageLayout.setAlpha((float) animator.getAnimatedValue());
    }

    // Clicks on the sheets' own views.

    /** The toggle's buttons: b1 shows the cover, b2 the lyrics. */
    public static void onControlClick(MainActivity activity, View view) {
        // Any view other than b_2 counts as the cover button.
        boolean lyrics = view.getId() == R.id.b_2;
        // INVISIBLE rather than GONE keeps both views' space, so the area does not change size
        // when switching.
        activity.binding.iconCard.setVisibility(lyrics ? View.INVISIBLE : View.VISIBLE);
        activity.binding.lyricsView.setVisibility(lyrics ? View.VISIBLE : View.INVISIBLE);
        // The fade runs from alpha 0 to 1 on the image area, so the newly visible view eases in.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(200);
        animator.addUpdateListener(new MainAnimatorListener(activity, 1));
        animator.start();
    }

    /** The header's play area: pause while playing, else play. */
    public static void onPauseResumeClick(MainActivity activity, View view) {
        MediaControllerCompat controller = MediaControllerProvider.getInstance().controller;
        PlaybackStateCompat state = controller.getPlaybackState();
        // Only STATE_PLAYING pauses. Paused, stopped, buffering or a null state all send play.
        if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            controller.getTransportControls().pause();
        } else {
            controller.getTransportControls().play();
        }
    }

    /** The header opens the player. */
    public static void onSongInfoClick(MainActivity activity, View view) {
        activity.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** The queue sheet's title opens the sleep timer. */
    public static void onMenuClick(MainActivity activity, View view) {
        // A new binding is made each time and stored, so handleTimerClick reads the same field the
        // user typed into.
        DialogMusicBinding timer = DialogMusicBinding.inflate(LayoutInflater.from(activity));
        activity.timer = timer;
        timer.title.setText(R.string.sleep_timer);
        timer.subTitle.setText(R.string.sleep_timer_minutes);
        timer.textInputEditText1.addTextChangedListener(new ErrorClearingTextWatcher(timer));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(timer.getRoot()).create();
        timer.button1.setText(R.string.start);
        timer.button1.setOnClickListener(new TimerClickListener(0, activity, dialog));
        timer.button2.setText(R.string.cancel_timer);
        timer.button2.setOnClickListener(view1 -> {
            // Cancels any pending sleep pause. It is harmless when none was set.
            activity.handler.removeCallbacks(activity.sleepRunnable);
            dialog.dismiss();
        });
        timer.button3.setText(R.string.close);
        timer.button3.setOnClickListener(new DialogButtonClickListener(dialog, 0));
        dialog.show();
    }

    /** Starts the sleep timer with the minutes typed in, or shows why it can't. */
    public static void handleTimerClick(MainActivity activity, AlertDialog dialog, View view) {
        DialogMusicBinding timer = activity.timer;
        // String.valueOf turns a null text into "null", which then fails to parse like any other
        // non-number.
        String text = String.valueOf(timer.textInputEditText1.getText()).trim();
        int minutes;
        try {
            // Non-numbers and values outside int range throw and become 0, which the check below
            // rejects. For example, "abc" gives 0.
            minutes = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        // Zero or negative minutes show the error and leave any earlier timer running.
        if (minutes <= 0) {
            timer.textInputLayout1.setError(activity.getString(R.string.sleep_timer_invalid));
            return;
        }
        // Removing first means a new timer replaces the old one rather than adding a second pause.
        activity.handler.removeCallbacks(activity.sleepRunnable);
        // The long literal keeps the product from overflowing. For example, 30 minutes gives
        // 1,800,000 ms, while 35,792 minutes or more would overflow in int arithmetic.
        activity.handler.postDelayed(activity.sleepRunnable, minutes * 60_000L);
        Toast.makeText(activity, activity.getString(R.string.sleep_timer_set, minutes), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /** Closes a dialog of this screen. */
    public static void onConfirmClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** A loaded song list becomes the queue and plays from its start. */
    public static void handleListResult(MainActivity activity, AlertDialog dialog, ArrayList list, boolean loaded) {
        // Dismissed first, so the dialog closes on failure as well as on success.
        dialog.dismiss();
        // loaded is tested first, so when it is false the list is never read.
        if (!loaded || list.isEmpty()) {
            Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        musicAdapter.refreshData(list);
        // The loaded list becomes the shared queue with its index reset to 0, and then play is
        // requested.
        PlaylistHolder.getInstance().items = list;
        PlaylistHolder.getInstance().count = 0;
        MediaControllerProvider.getInstance().controller.getTransportControls().play();
    }

    // The queue row's "more" menu.

    public static void showMoreMenu(MainActivity activity, View view, HashMap item, int position) {
        // Stored so the row click, which gets only an index, knows which song the menu is for.
        activity.menuItem = item;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The label order fixes each row's index, and handleBottomSheetClick switches on that
        // index: 0 downloads, 1 adds to a playlist, 2 shares.
        int[] labels = {R.string.download, R.string.add_to_playlist, R.string.share};
        for (int i = 0; i < labels.length; i++) {
            MaterialButton row = new MaterialButton(activity, null, com.google.android.material.R.attr.borderlessButtonStyle);
            row.setText(labels[i]);
            // Each row's listener carries its index and the sheet, so the click can dismiss the
            // sheet.
            row.setOnClickListener(new AdapterClickListener(i, sheet, activity));
            rows.addView(row);
        }
        sheet.setContentView(rows);
        sheet.setOnShowListener(new DialogShowListener(0, sheet));
        sheet.setOnKeyListener(new DialogKeyListener(0));
        sheet.show();
    }

    /** A row of the "more" menu: download, add to a local playlist, or share the song. */
    public static void handleBottomSheetClick(MainActivity activity, int position, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
        // Reads the row that showMoreMenu stored. A menu opened since then would have replaced it.
        HashMap<String, Object> item = activity.menuItem;
        // The row's keys are hidden, as in every list of the app.
        String songId = String.valueOf(item.get(Application.decodeString("")));
        switch (position) {
            case 0:
                MusicDownloader.startDownload(activity, songId, activity.binding.coordinator);
                break;
            case 1: {
                ArrayList<Playlist> playlists = PlaylistManager.getInstance(activity).getPlaylists();
                // Names are copied in list order, so the index the dialog reports picks the
                // matching playlist in the callback. With no playlists, the dialog lists nothing.
                String[] names = new String[playlists.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = playlists.get(i).label;
                }
                // The user picks by label, but the song is added under the playlist's name field.
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.add_to_playlist)
                        .setItems(names, (dialog, which) -> AppUtils.addSongToPlaylist(PlaylistManager.getInstance(activity), activity,
                                playlists.get(which).name, songId,
                                String.valueOf(item.get(Application.decodeString(""))),
                                String.valueOf(item.get(Application.decodeString("")))))
                        .show();
                break;
            }
            // Any index other than 0 and 1 shares, which covers row 2.
            default:
                new ShareHelper(activity).submitReport(item, songId);
                break;
        }
    }

    // The configuration sheet and the notice.

    /** Says the start configuration could not be loaded; its action goes back to the start. */
    private void showConfigSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        DialogLottieBinding notice = DialogLottieBinding.inflate(LayoutInflater.from(this));
        notice.title.setText(R.string.config_failed);
        notice.subTitle.setText(R.string.config_failed_detail);
        notice.button1.setText(R.string.retry);
        // Kind 0 marks the action button and kind 1 the close button of the same listener class.
        notice.button1.setOnClickListener(new BottomSheetClickListener(0, sheet, this));
        notice.button2.setText(R.string.close);
        notice.button2.setOnClickListener(new BottomSheetClickListener(1, sheet, this));
        sheet.setContentView(notice.getRoot());
        sheet.setOnShowListener(new DialogShowListener(1, sheet));
        sheet.setOnKeyListener(new DialogKeyListener(1));
        sheet.show();
    }

    /** Retries the start configuration. */
    public static void onSheetActionClick(MainActivity activity, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
        // The start screen is launched and this screen finished, so going back from the start
        // screen does not return here.
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }

    public static void onSheetSecondaryClick(MainActivity activity, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    /** Shows the configuration's notice, when it has one. */
    private void showNotice() {
        Object text = StartActivity.peizhi.get(Application.decodeString(""));
        // Null is checked first because String.valueOf(null) gives "null", which is not empty.
        if (text == null || String.valueOf(text).isEmpty()) {
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        DialogTextBinding notice = DialogTextBinding.inflate(LayoutInflater.from(this));
        // The title comes from its own configuration entry. The content is the value already
        // checked above.
        notice.title.setText(String.valueOf(StartActivity.peizhi.get(Application.decodeString(""))));
        notice.content.setText(String.valueOf(text));
        notice.button1.setText(R.string.ok);
        notice.button1.setOnClickListener(view -> sheet.dismiss());
        // The notice has one action, so the second button is removed from the layout.
        notice.button2.setVisibility(View.GONE);
        sheet.setContentView(notice.getRoot());
        sheet.setOnShowListener(new DialogShowListener(2, sheet));
        sheet.setOnKeyListener(new DialogKeyListener(2));
        sheet.show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // savedInstanceState is null only on a fresh start, so the notice is not shown again when
        // the activity is recreated, for example on rotation.
        if (savedInstanceState == null) {
            showNotice();
        }
    }

    /** Every sheet of this screen opens fully. */
    private static void expand(BottomSheetDialog sheet) {
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at its peek
        // height.
        sheet.getBehavior().setSkipCollapsed(true);
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The three show hooks differ only in name, and each one expands its sheet.
     */
    public static void onMenuShow(BottomSheetDialog sheet, DialogInterface dialog) {
        expand(sheet);
    }

    public static void onSheetShow(BottomSheetDialog sheet, DialogInterface dialog) {
        expand(sheet);
    }

    public static void onDialogShow(BottomSheetDialog sheet, DialogInterface dialog) {
        expand(sheet);
    }

    /** Back closes the sheet (on key up, so the key's down does not reach the activity). */
    private static boolean closeOnBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every other key, and the down event of back, returns false so the dialog handles it as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The three key hooks share the same back-key rule.
     */
    public static boolean onMenuKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return closeOnBack(dialog, keyCode, event);
    }

    public static boolean onSheetKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return closeOnBack(dialog, keyCode, event);
    }

    public static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return closeOnBack(dialog, keyCode, event);
    }
}
