/*
 * Runs one of three jobs chosen by mode, each taking its input from a Serializable payload and its
 * context from a callback. Mode 0 turns a JSON text into a list of TrackInfo entries. It hands
 * that list to a new mode 2 ScriptHelper posted on the UI thread, which loads it into the lyrics
 * view. Mode 1 turns the start response into the static StartActivity.peizhi map, sometimes after
 * cutting out a section and decoding it from Base64. On success it posts StartRunnable mode 1; on
 * a JSON error it posts mode 0, or opens MainActivity after three failed tries.
 */
package com.dradeza.musicplayer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.utils.LyricsScrollController;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * The cast applied to target in run must match mode: CoverUrlLoader for modes 0 and 2,
 * StartCallback for 1. Otherwise a ClassCastException is thrown.
 */
public final class ScriptHelper implements Runnable {
    public final int mode;
    public final callback.ResultCallback target;
    public final Serializable payload;

    public ScriptHelper(callback.ResultCallback target, Serializable payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    // Mode 0 parses a lyrics response, mode 1 parses the start configuration, any other mode shows parsed lyrics.
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CoverUrlLoader cover = (CoverUrlLoader) target;

                Gson gson = GsonFactory.getSingletonGson();
                Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                // The payload must be a JSON object text. Each nested value is serialised again
                // with toJson and parsed once more to turn Gson's generic value into a typed
                // HashMap.
                HashMap<String, Object> root = gson.fromJson((String) payload, type);

                HashMap<String, Object> data = GsonFactory.getSingletonGson()
                        .fromJson(GsonFactory.getSingletonGson()
                                .toJson(root.get(CoverUrlLoader.decryptString("0b302020"))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());

                // The list stays empty when the list key holds one decoded string value or an
                // empty array, so the view still gets a list that replaces the previous track's
                // lines.
                ArrayList<app.util.TrackInfo> tracks = new ArrayList<>();
                if (!String.valueOf(data.get(CoverUrlLoader.decryptString("032b243a302f32"))).equals(CoverUrlLoader.decryptString("012e2c35"))) {
                    ArrayList<HashMap<String, Object>> items = GsonFactory.getSingletonGson()
                            .fromJson(GsonFactory.getSingletonGson()
                                    .toJson(data.get(CoverUrlLoader.decryptString("032b243a302f32"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                    if (!items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            // Gson reads untyped numbers as Double: seconds, e.g. 12.7 becomes 12700.
                            long position = (long) (Double.parseDouble(String.valueOf(((items.get(i)).get(CoverUrlLoader.decryptString("1b28313d"))))) * 1000);
                            // The text goes through String.valueOf, so a missing entry becomes
                            // "null" rather than failing; a missing time instead makes parseDouble
                            // throw.
                            String value = String.valueOf((items.get(i)).get(CoverUrlLoader.decryptString("0330323e1c003e2e3f")));

                            app.util.TrackInfo trackInfo = new app.util.TrackInfo();
                            trackInfo.position = position;
                            trackInfo.value = value;

                            tracks.add(trackInfo);
                        }
                    }
                }

                // View updates must run on the main thread, so the list is passed on through
                // runOnUiThread.
                cover.host.activity.runOnUiThread(new ScriptHelper(cover, tracks, 2));
            }
            break;
            case 1: {
                StartCallback callback = (StartCallback) target;
                // Content containing the marker is the wrapped form; any other content is handled
                // as the config text itself in the else branch.
                String marker = StartCallback.decodeString("09091211471f1416");
                String content = (String) payload;
                StartActivity activity = callback.activity;
                if (content.contains(marker)) {
                    try {
                        final String key = StartCallback.decodeString("5f531e1308031908223707073e3e03400a");
                        final String iv = StartCallback.decodeString("5f531e1012160f223707073e3e03400a");
                        // The text that textBetween returns for the two decoded strings loses its
                        // last character before parsing, and the inner map is then reached through
                        // two nested keys.
                        String decrypted = AppUtils.textBetween(content, key, iv);
                        HashMap<String, Object> map = GsonFactory.getSingletonGson()
                                .fromJson(decrypted.substring(0, decrypted.length() - 1), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        // This local shadows the payload field, which is not read again in this
                        // branch.
                        HashMap<String, Object> payload = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson()
                                        .toJson(map.get(StartCallback.decodeString("100a140818"))), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        HashMap<String, Object> configMap = GsonFactory.getSingletonGson()
                                .fromJson(GsonFactory.getSingletonGson()
                                        .toJson(payload.get(StartCallback.decodeString("19170707"))), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        Gson gson = GsonFactory.getSingletonGson();
                        String base64Text = String.valueOf(configMap.get(StartCallback.decodeString("1e1e1308031908")));
                        // An empty decoded charset name falls back to a second decoded name; if
                        // the chosen charset is unsupported, raw stays empty and decodeConfig
                        // receives an empty string.
                        String charsetName = StartCallback.decodeString("2813007907");
                        if (TextUtils.isEmpty(charsetName)) {
                            charsetName = AppUtils.decodeText("47283b423c");
                        }
                        byte[] decoded = Base64.decode(base64Text, Base64.DEFAULT);
                        String raw = "";
                        try {
                            raw = new String(decoded, charsetName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String json = CrashReportActivity.decodeConfig(raw.trim());
                        // The parsed result replaces the static StartActivity.peizhi map
                        // wholesale.
                        StartActivity.peizhi = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Failures are counted on the activity. The third opens MainActivity with
                        // a decoded extra, catching and printing any error from starting it;
                        // earlier ones post StartRunnable mode 0, and the return skips the success
                        // post below.
                        StartActivity.setTries(activity, StartActivity.getTries(activity) + 1);
                        if (StartActivity.getTries(activity) >= 3) {
                            try {
                                Context appCtx = activity.getApplicationContext();
                                Intent i = new Intent(appCtx, MainActivity.class);
                                i.putExtra(StartCallback.decodeString("1805120f0f"), StartCallback.decodeString("9b7e29455936744122796137474c26757e1a7848015a620373551059742b40780b6d6f1f6355125241227b5801467d21415d317c4d2778672d587d305f53074b4e035841227a4e217147124a6b3e476a0f7d4134e00e1216115b07124a1214134c501f1d060708104b5f1e10505f4013441d425b061b1f"));
                                activity.startActivity(i);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            activity.runOnUiThread(new StartRunnable(callback, 0));
                        }
                        return;
                    }
                } else {
                    // Content without the marker goes straight to decodeConfig, and a JSON error
                    // here is not caught.
                    StartActivity.peizhi = GsonFactory.getSingletonGson()
                            .fromJson(CrashReportActivity.decodeConfig(content.trim()), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                }
                // Reached only after peizhi was set, through either branch.
                activity.runOnUiThread(new StartRunnable(callback, 1));
            }
            break;
            default: {
                CoverUrlLoader cover = (CoverUrlLoader) target;

                // Unchecked cast: mode 0 above builds this payload as an ArrayList of TrackInfo.
                ArrayList<app.util.TrackInfo> tracks = (ArrayList<app.util.TrackInfo>) payload;
                PlayerControllerCallback protocol = cover.host;
                try {
                    MainActivity.getBinding(protocol.activity).lyricsView.setLyrics(tracks);
                    MainActivity.getBinding(protocol.activity).lyricsView.setOnLyricClickListener(new StatelessListener(13));
                    // One mask controller: the previous track's goes first.
                    MainActivity.getBinding(protocol.activity).lyricsView.clearOnScrollListeners();
                    new LyricsScrollController(MainActivity.getBinding(protocol.activity).lyricsView, MainActivity.getBinding(protocol.activity).topMask, MainActivity.getBinding(protocol.activity).bottomMask);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
