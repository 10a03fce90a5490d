package com.dradeza.musicplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.MediaControllerProvider;
import com.dradeza.musicplayer.ShadowTransportControls;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.notification.MediaService;
import com.dradeza.musicplayer.utils.favorites.FavoriteSong;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.http.call.ClientCall;
import app.playback.PlaylistHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * MainActivity started as the app runs here (MediaService declared unbindable, so there is no
 * controller), with a recorder on the refresh layout of every screen its nav host shows.
 */
public final class ScreenHost extends ExternalResource {
    public MainActivity activity;
    public NavHostFragment host;
    public final Map<Fragment, Refreshes> refreshes = new HashMap<>();

    /** The states a screen's refresh layout went through, in order. */
    public static final class Refreshes extends SimpleMultiListener {
        public final List<RefreshState> states = new ArrayList<>();

        @Override
        public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState old, @NonNull RefreshState now) {
            states.add(now);
        }

        /** A refresh ran and its callback ended it: it went through Refreshing back to None. */
        public boolean refreshedAndEnded() {
            return states.contains(RefreshState.Refreshing) && states.get(states.size() - 1) == RefreshState.None;
        }
    }

    @Override
    protected void before() {
        PlaylistManager.instance = null;
        AppUtils.loadingDialog = null;
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).declareComponentUnbindable(new ComponentName(app, MediaService.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        host.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle state) {
                SmartRefreshLayout srl = v.findViewById(R.id.srl);
                if (srl != null) {
                    Refreshes recorder = new Refreshes();
                    srl.setOnMultiListener(recorder);
                    refreshes.put(f, recorder);
                }
            }
        }, true);
        ShadowLooper.idleMainLooper();
    }

    @Override
    protected void after() {
        MediaControllerProvider.getInstance().controller = null;
    }

    /** The screen the nav host shows. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T current() {
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Navigates from the shown screen, as a caller does with this destination or action. */
    public <T extends Fragment> T open(int id, Bundle args) {
        Navigation.findNavController(activity, R.id.nav_host_fragment_main).navigate(id, args);
        ShadowLooper.idleMainLooper();
        return current();
    }

    /** Opens a screen and waits until its first refresh has run and been ended by its callback. */
    public <T extends Fragment> T openAndRefresh(int id, Bundle args) {
        T screen = open(id, args);
        until(() -> refreshes.get(screen).refreshedAndEnded());
        return screen;
    }

    /** Runs the main looper (and its clock) until condition holds, at most 10 seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps row position of a list once the list shows it. */
    public static void tapRow(RecyclerView list, int position) {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a row: the shown list becomes MainActivity's queue, from the row on, and plays. */
    public static void tapPlays(RecyclerView list, int position, List<?> queue) {
        List<String> player = player();
        tapRow(list, position);
        assertEquals(queue.size(), MainActivity.musicAdapter.getItemCount());
        assertEquals(queue, PlaylistHolder.getInstance().items);
        assertEquals(position, PlaylistHolder.getInstance().count);
        assertTrue(player.contains("play"));
    }

    /** Picks the item with this id from the popup menu shown last. */
    public static void chooseFromPopup(int itemId) {
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the song menu of a list's row end to end: the song goes into a local playlist (read back
     * from storage with the id, title and artist given), and download and share start their
     * requests (they are cancelled, and their callbacks hide the loading dialog).
     */
    public static void checkSongMenu(RecyclerView list, int position, String songId, String title, String artist) {
        checkAddAndDownload(list, position, songId, title, artist);
        assertEquals(1, requestsStartedBy(() -> chooseFromRowMenu(list, position, R.id.share)).size());
        untilLoadingEnds();
    }

    /** The song menu's add to a local playlist and download, as in checkSongMenu. */
    public static void checkAddAndDownload(RecyclerView list, int position, String songId, String title, String artist) {
        Application app = RuntimeEnvironment.getApplication();
        PlaylistManager manager = PlaylistManager.getInstance(app);
        Playlist playlist = new Playlist();
        playlist.name = "local-1";
        playlist.label = "Mine";
        playlist.songs = new ArrayList<>();
        manager.playlists.add(playlist);
        chooseFromRowMenu(list, position, R.id.favorites);
        confirmDialog();
        FavoriteSong song = new PlaylistManager(app).findPlaylist("local-1").songs.get(0);
        assertEquals(List.of(songId, title, artist), List.of(song.songId, song.title, song.artist));
        List<Request> download = requestsStartedBy(() -> chooseFromRowMenu(list, position, R.id.download));
        assertTrue(download.get(0).url().toString().endsWith(songId));
        untilLoadingEnds();
    }

    /** Waits until the request's callback has hidden the loading dialog. */
    private static void untilLoadingEnds() {
        Dialog loading = AppUtils.loadingDialog;
        until(() -> !loading.isShowing());
    }

    /**
     * The app's requests that action starts, kept from the network: a call to a local server that
     * never answers holds OkHttp's only slot while action runs, so they wait in the queue. They
     * are then cancelled, and their callbacks hear the failure.
     */
    public static List<Request> requestsStartedBy(Runnable action) {
        Dispatcher dispatcher = ClientCall.sharedClient.dispatcher();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
            dispatcher.setMaxRequests(1);
            ClientCall.sharedClient.newCall(new Request.Builder().url(server.url("/")).build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                }
            });
            action.run();
            List<Request> queued = new ArrayList<>();
            dispatcher.queuedCalls().forEach(call -> queued.add(call.request()));
            dispatcher.cancelAll();
            dispatcher.setMaxRequests(64);
            return queued;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the more menu of a list's row and picks an item from it. */
    public static void chooseFromRowMenu(RecyclerView list, int position, int itemId) {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.more).performClick();
        ShadowLooper.idleMainLooper();
        chooseFromPopup(itemId);
    }

    /**
     * A controller of the test's own for the app, over a session of the test's own; the transport
     * calls the app makes are the ones ShadowTransportControls writes down.
     */
    public static List<String> player() {
        MediaSessionCompat session = new MediaSessionCompat(RuntimeEnvironment.getApplication(), "test");
        MediaControllerProvider.getInstance().controller = new MediaControllerCompat(RuntimeEnvironment.getApplication(), session.getSessionToken());
        ShadowTransportControls.calls.clear();
        return ShadowTransportControls.calls;
    }

    /** The JSON text of a response built from maps and lists. */
    public static String json(Object body) {
        return new Gson().toJson(body);
    }
}
