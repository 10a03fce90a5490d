/*
 * Lets the user pick songs from a list and queues a download for each one. showDialog builds a
 * multi-select dialog over items and stores the adapter and dialog, which downloadSelection and
 * updateSelectionCount then read. downloadSelection turns each selected song map into a
 * TrackMetadata and hands each one to a pooled BangTaskRunnable, with a shared latch and a
 * separate waiter thread. fetchDownloadUrl does a blocking request, cuts an address out of the
 * reply between two markers and passes it to startDownload, which builds a sanitized file path and
 * creates an Aria task that carries the song's fields as JSON.
 */
package com.dradeza.musicplayer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.DialogShowListener;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.adapter.BangSelectListAdapter;
import com.dradeza.musicplayer.application.Application;
import com.dradeza.musicplayer.databinding.DialogSelectBinding;
import com.dradeza.musicplayer.ui.bang.BangTaskRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Response;
import storage.AppPaths;

public final class DownloadHelper {
    /**
     * Both arrays are decoded once, when the class loads, using this class's own decode keys.
     */
    public static final String[] TOKENS;
    public static final String[] MARKERS;

    static {
        TOKENS = new String[]{
                decode("913076072a5337376d1a1d5dc10f4b4c430b"),
                decode("9e03723c375329376d1a1d5dc1045c025b"),
                decode("9107662323402e376d1a1d5dc1045c025b"),
                decode("9112752733512d376d1a1d5dc104181409")
        };
        MARKERS = new String[]{
                decode("454341411a4c4b4c43"),
                decode("4440431a475c02"),
                decode("46424b124b4143"),
                decode("434d124b4143")
        };
    }

    /**
     * Both stay null until showDialog runs; updateSelectionCount checks dialog for null, but
     * downloadSelection reads adapter without a check.
     */
    public BangSelectListAdapter adapter;
    public AlertDialog dialog;
    public final FragmentActivity activity;
    /**
     * A raw list; downloadSelection casts each selected element to a Map of song fields.
     */
    public final ArrayList items;

    public DownloadHelper(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Uses the same hex-and-chain scheme as ConstantsHolder.decode but with keys 0x77 and 0x41, so
     * a string encoded for one class does not decode correctly in the other.
     */
    public static String decode(String cipher) {
        try {
            int len = cipher.length() / 2;
            char[] chars = cipher.toCharArray();
            String ALPHABET = "0123456789abcdef";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((ALPHABET.indexOf(chars[i * 2]) << 4) | ALPHABET.indexOf(chars[i * 2 + 1]));
            }
            byte prev = (byte) (bytes[0] ^ 0x77);
            bytes[0] = prev;
            for (int i = 1; i < bytes.length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ 0x41);
                bytes[i] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Any exception, including a null extras map, is logged with the title and swallowed, so that
     * song simply gets no download task.
     */
    public final void startDownload(TrackMetadata track, String url) {
        Context ctx = activity;
        try {
            Map<String, String> payload = new HashMap<>();
            payload.put(decode("034c4854"), decode("9e376d1b0a72"));
            // String.valueOf turns a missing key into the text "null" rather than failing.
            payload.put(decode("194e4d49"), String.valueOf(track.extras.get(decode("194e4d49"))));
            payload.put(decode("1652475c5b46"), String.valueOf(track.extras.get(decode("1652475c5b46"))));
            payload.put(decode("164c4f5659"), String.valueOf(track.extras.get(decode("164c4f5659"))));
            payload.put(decode("1e4c"), track.id);

            // The guessed name is used only for its extension, so only the text after the last dot
            // survives.
            String filename = URLUtil.guessFileName(url, null, null);
            if (TextUtils.isEmpty(filename)) {
                filename = decode("1a5c02");
            } else {
                // For example, "song.mp3" has its last dot at index 4, so the extension is "mp3";
                // a name with no dot falls back to a fixed decoded extension.
                int dot = filename.lastIndexOf(decode("59"));
                filename = dot != -1 ? filename.substring(dot + 1) : decode("1a5c02");
            }

            // The path is built from title, singer and extension joined by fixed separators.
            // Because each part is sanitized, a null or empty title or singer still yields a
            // usable segment.
            String relativePath = FileNameSanitizer.sanitizeFileName(track.title) + decode("574c4c")
                    + FileNameSanitizer.sanitizeFileName(track.singer) + decode("59")
                    + FileNameSanitizer.sanitizeFileName(filename);
            // The full path is the download directory, a separator, the app name, a fixed decoded
            // segment and then the sanitized relative path.
            String fullPath = AppPaths.getDownloadDir() + decode("58") + ctx.getString(R.string.app_name) + decode("5887376d1b0a72ff") + relativePath;
            // Aria refuses a path whose folder does not exist yet.
            new File(fullPath).getParentFile().mkdirs();

            // The JSON payload goes into the task's extend field, so each queued task keeps the
            // song's id and fields alongside its address and path.
            Aria.download(ctx)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(GsonFactory.getSingletonGson().toJson(payload))
                    .setFilePath(fullPath)
                    .create();
        } catch (Exception e) {
            Log.e(decode("336a595843424f446076415c5c"),
                    decode("922c523f1f401f1d72221441181e411f2e6a050054181d50de5b") + track.title, e);
        }
    }

    /**
     * Runs the request with execute(), which blocks, so it has to be called off the main thread,
     * as the pooled tasks do.
     */
    public final void fetchDownloadUrl(TrackMetadata track) {
        try {
            client.HttpClient req = new client.HttpClient(18, false);
            req.url = track.path;
            Response resp = req.build().execute();

            if (resp.isSuccessful()) {
                String data = resp.body().string();
                String url = null;
                if (!TextUtils.isEmpty(data)) {
                    // The address starts four characters after the start of the marker and ends at
                    // the next end marker, or at the end of the body if none follows.
                    int idx = data.indexOf(decode("02465f10"));
                    if (idx != -1) {
                        idx += 4;
                        int end = data.indexOf(decode("7d"), idx);
                        url = end != -1 ? data.substring(idx, end) : data.substring(idx);
                    }
                }
                // If the reply has no marker, the song is only logged and no download starts.
                if (url != null) {
                    startDownload(track, url);
                } else {
                    Log.e(decode("336a595843424f446076415c5c"),
                            decode("91307607146732285e342b58331d72221441153b6c19296ade5b") + track.title);
                }
            } else {
                // A non-success status logs the HTTP message and queues nothing.
                Log.e(decode("336a595843424f446076415c5c"),
                        decode("9f0659101672260054181d500b127128375f291e6f320660fa5b") + resp.message());
            }
        } catch (Exception e) {
            Log.e(decode("336a595843424f446076415c5c"),
                    decode("931d7222144114065910167226187f261c41c35b") + track.title, e);
        }
    }

    public final void showDialog() {
        FragmentActivity ctx = activity;
        DialogSelectBinding bind = DialogSelectBinding.inflate(LayoutInflater.from(ctx));
        RecyclerView rv = bind.rv;
        // Each call makes a new adapter over the same items, which replaces the one any earlier
        // dialog used.
        adapter = new BangSelectListAdapter(items);
        adapter.startMultiSelectMode();
        rv.setAdapter(adapter);

        // Every item click toggles the row and refreshes the count shown on the positive button.
        adapter.setOnItemClickListener((view, item, position) -> {
            adapter.toggleSelection(position);
            updateSelectionCount();
        });

        // Both buttons get null listeners here because AlertDialog.getButton returns null until
        // the dialog is shown, so their real handlers can only be set in the show listener.
        dialog = new MaterialAlertDialogBuilder(ctx)
                .setPositiveButton(decode("931d72221441"), null)
                .setNeutralButton(decode("92216c002848"), null)
                .setView(bind.getRoot())
                .create();
        // Wires the Download button (downloadSelection) and the select-all button once shown.
        dialog.setOnShowListener(new DialogShowListener(5, this));
        dialog.show();
    }

    /**
     * The dialog's Download button: each selected song becomes a track whose address is fetched
     * on a pool (BangTaskRunnable 2, fetchDownloadUrl); a waiter (BangTaskRunnable 3) then hands
     * back to the UI, which hides the loading dialog and closes this one.
     */
    @SuppressWarnings("unchecked")
    public static void downloadSelection(DownloadHelper helper) {
        ArrayList<TrackMetadata> tracks = new ArrayList<>();
        // Each selected position is an index into items, which holds the same list the adapter was
        // built from.
        for (Integer position : helper.adapter.getSelectedItems()) {
            Map song = (Map) helper.items.get(position);
            TrackMetadata track = new TrackMetadata();
            track.extras = song;
            // The keys startDownload reads: the id, and for the file name the song's name and
            // singer (the file is named like MusicDownloader.buildFileName's).
            track.id = String.valueOf(song.get(decode("1e4c")));
            track.title = String.valueOf(song.get(decode("194e4d49")));
            track.singer = String.valueOf(song.get(decode("1652475c5b46")));
            // The audio endpoint (the one MediaService plays from; its reply has the same markers)
            // is hidden, so it stays blank.
            track.path = Application.decodeString("") + track.id;
            tracks.add(track);
        }
        // With nothing selected the method returns before showing the loading view or starting any
        // threads.
        if (tracks.isEmpty()) {
            return;
        }
        AppUtils.showLoading(helper.activity);
        // The pool has at most four threads: ten tracks get four threads, two tracks get two.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(Math.min(tracks.size(), 4));
        // The latch starts at one count per track, and the waiter thread below waits on this
        // latch, so it acts only after the pooled tasks have counted down.
        CountDownLatch latch = new CountDownLatch(tracks.size());
        for (TrackMetadata track : tracks) {
            executor.execute(new BangTaskRunnable(helper, track, latch, 2));
        }
        // The waiter runs on its own thread so that waiting on the latch never blocks the UI
        // thread.
        new Thread(new BangTaskRunnable(helper, latch, executor, 3)).start();
    }

    /**
     * Called after every toggle; for three selected rows the decoded format gets 3 in its place on
     * the Download button.
     */
    public final void updateSelectionCount() {
        if (dialog == null) return;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setText(String.format(decode("931d72221441d44c000c"),
                        adapter.getSelectedItems().size()));
    }
}
