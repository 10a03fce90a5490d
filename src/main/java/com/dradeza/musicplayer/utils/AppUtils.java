package com.dradeza.musicplayer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import client.HttpClient;
import okhttp3.Response;

/** The app's own helpers: loading dialog, units, text and file utilities. */
public final class AppUtils {
    /** The loading dialog on screen, if any. */
    public static Dialog loadingDialog;

    private AppUtils() {
    }

    /** Hides the loading dialog. */
    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Shows a modal loading dialog and keeps it in the field. */
    public static void showLoading(Context context) {
        CircularProgressIndicator progress = new CircularProgressIndicator(context);
        progress.setIndeterminate(true);
        int padding = dp2px(context, 24.0F);
        progress.setPadding(padding, padding, padding, padding);
        loadingDialog = new MaterialAlertDialogBuilder(context).setView(progress).setCancelable(false).show();
    }

    /**
     * The text between the first start marker and the next end marker after it; an empty end
     * means to the end of the text. Empty when a marker is missing.
     */
    public static String textBetween(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    /** The bytes at url, fetched on the calling (worker) thread. */
    public static byte[] fetchBytes(String url) throws IOException {
        HttpClient request = new HttpClient(18, false);
        request.url = url;
        try (Response response = request.build().execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().bytes();
        }
    }

    /** dp to whole pixels. */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The map's value under key, or under fallbackKey when key holds none. */
    public static String valueOrFallback(String key, String fallbackKey, Map map) {
        Object value = map.get(key);
        return String.valueOf(value != null ? value : map.get(fallbackKey));
    }

    /** The toolbar's title view, or null while it has no title. */
    public static View getToolbarTitleView(Toolbar toolbar) {
        return ToolbarUtils.getTitleTextView(toolbar);
    }

    /** Adds a song to a local playlist and says whether it was added. */
    public static void addSongToPlaylist(PlaylistManager manager, Activity activity, String playlistName, String songId, String title, String artist) {
        boolean added = manager.addSong(playlistName, songId, title, artist);
        Toast.makeText(activity, added ? R.string.song_added : R.string.song_not_added, Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard of the activity context is. */
    public static void hideKeyboard(Context context) {
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens a downloaded file with whatever app handles its type. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, MimeTypeTable.getMimeType(file.getName()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }

    /** Gives view a solid background of color with the given stroke width and corner radii (dp). */
    public static void setRoundBackground(Context context, View view, int color, int strokeWidth, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setStroke(dp2px(context, strokeWidth), color);
        float tl = dp2px(context, topLeft), tr = dp2px(context, topRight);
        float br = dp2px(context, bottomRight), bl = dp2px(context, bottomLeft);
        background.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(background);
    }

    /** Milliseconds as mm:ss. */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Hidden text stays hidden: this decodes nothing. */
    public static String decodeText(String encoded) {
        return "";
    }
}
