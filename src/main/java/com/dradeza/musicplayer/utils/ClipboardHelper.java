package com.dradeza.musicplayer.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import app.http.call.ClientCall;
import client.HttpClient;
import notice.MessageBar;
import notice.MessageBarCallback;
import notice.MessageBarManager;
import notice.MessageBarRecord;
import storage.AppPaths;

public abstract class ClipboardHelper {

    public static final HexXorDecoder sources;

    static {
        decode("647b67632d726725656a6c202279657f262a6a2625656a6c203a");
        decode("647b6763642e7267257f617d6d74767f302279657f262a6a26257f617d6d2a39767f");
        decode("59417170380b41656c7d");
        sources = new HexXorDecoder();
        sources.add(new SourceEntry(
                HexXorDecoder.decode("12362c233d3a35"),
                HexXorDecoder.decode("121673480021"),
                HexXorDecoder.decode("6e3337376c3a3d3a35"),
                HexXorDecoder.decode("383c2a3124222668393337372b7d3e2a283b22796b3d3a3578682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decode("1b3a3d3d3a35"),
                HexXorDecoder.decode("bc4600715c25"),
                HexXorDecoder.decode("683537376c3a3d3a35"),
                HexXorDecoder.decode("383c2a31242226683f3537372b7d3e2a283b22796b3d3a3578682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decode("172a544c"),
                HexXorDecoder.decode("b375044a4125"),
                HexXorDecoder.decode("6936356c312a74"),
                HexXorDecoder.decode("383c2a31242226683e36352b7d3e2a283b2279602a7428682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decode("172a5435343d"),
                HexXorDecoder.decode("bc7110555536"),
                HexXorDecoder.decode("6b343d643d3735"),
                HexXorDecoder.decode("383c2a31242226683c343d237d3e2a283b2279602a7428682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decode("1b3735403b"),
                HexXorDecoder.decode("bc6403514527"),
                HexXorDecoder.decode("6e3b643d3735"),
                HexXorDecoder.decode("383c2a3124222668393b237d3e2a283b22796c373578682d242868")));
    }
    
    public static String buildScript(String urlStr, String baseUrl) {
        String fullJs = ScriptHelper.buildEvaluateScript(
           decode("786a6e723f396b667f7470614c4d6079544f797a7b504b7d696e2f327b7d6076613f317b607b6a7f7b704a59744a0c7d7d7d7b7b7e0f7a7a567c7d7f756b6a62594e792128767c2a34617170286a71237728") +
               baseUrl +
           decode("2a276e7a786b722e377a2472337c6a3e") +
           urlStr
        );
        return decode("647b67632d726725656a6c202279657f262a6a2625656a6c203a2b3e3c3179657f2e302b") + fullJs;
    }

    /**
     * A missing key becomes the text "null" through String.valueOf, and the value is sent as is.
     */
    public static String buildJsonPayload(HashMap<String, Object> s) {
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put(decode("786a6e72"), decode("e5114b3d2c54"));
        requestBody.put(decode("62686b6f"), String.valueOf(s.get(decode("62686b6f"))));
        requestBody.put(decode("6d74617a7d60"), String.valueOf(s.get(decode("6d74617a7d60"))));
        requestBody.put(decode("6d6a69707f"), String.valueOf(s.get(decode("6d6a69707f"))));
        try {
            // A numeric value is rounded to a whole number, so "3.6" is sent as "4". Text that is
            // not a number, including "null", throws NumberFormatException and is kept unchanged.
            double dValue = Double.parseDouble(String.valueOf(s.get(decode("656a"))));
            requestBody.put(decode("656a"), String.valueOf(Math.round(dValue)));
        } catch (NumberFormatException e) {
            requestBody.put(decode("656a"), String.valueOf(s.get(decode("656a"))));
        }
        return GsonFactory.getSingletonGson().toJson(requestBody);
    }

    public static String buildFileName(HashMap<String, Object> s, String songId) {
        String songName = String.valueOf(s.get(decode("62686b6f")));
        String singerName = String.valueOf(s.get(decode("6d74617a7d60")));
        String fileName = FileNameSanitizer.sanitizeFileName(songName + decode("2c6a6a") + singerName + decode("22") + com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛲ(URLUtil.guessFileName(songId, null, null), decode("22"), ""));
        return fileName;
    }

    /**
     * Both lists are cleared and refilled in step, so resultList.get(i) is the label for
     * urlList.get(i). An empty url leaves both lists untouched.
     */
    public static void filterSources(String url, String fileId, ArrayList<String> resultList, ArrayList<String> urlList) {
        if(!TextUtils.isEmpty(url)) {
            resultList.clear();
            urlList.clear();
            for (SourceEntry entry : (Iterable<SourceEntry>) sources) {
                String t_url = entry.title;
                if (url.contains(t_url)) {
                    String n = entry.name;
                    n = com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛲ(fileId, n, decode("6e"));
                    // Falls back to a fixed label when the lookup yields nothing, so every matched
                    // entry still shows a label.
                    if(TextUtils.isEmpty(n)) {
                        n = decode("ea1d512a1f5d");
                    }
                    resultList.add(String.format(decode("29313c6a31762c"), entry.label, n));
                    urlList.add(entry.album);
                }
            }
        } else {
            Log.w(decode("415f617d6d404c7f7e656469626670"), decode("ea1f7d06396634114b3c3b7b260e6e072f7f3b26723e3b762d3441180d6a031442333b653a2974"));
        }
    }

    public static void dismissDialog() {
        Dialog dialog = com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛱ;
        if (dialog != null && dialog.isShowing()) {
            com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛱ.dismiss();
        }
    }
    
    public static void startDownload(Context context, String songId, CoordinatorLayout coordinatorLayout) {
        // A null context also reaches showToast, which then does nothing.
        if(context == null || TextUtils.isEmpty(songId) || coordinatorLayout == null ) {
            showToast(context, decode("e90d6a0314423e1a6a162067"));
            return;
        }
        com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛳ(context);
        try {
            HttpClient client = new HttpClient(18, false);
            client.url = decode("647b6763642e7267257f617d6d74767f302279657f262a6a26257f617d6d2a39767f2137782a2b6377706c382065707a6166342a7b6a7f38286a7029") + songId;
            client.addHeader(decode("59417170380b41656c7d"), WebSettings.getDefaultUserAgent(context));
            ClientCall clientCall = client.build();
            MusicDownloadCallback downloadCallback = new MusicDownloadCallback(0);
            downloadCallback.context = context;
            downloadCallback.coordinatorLayout = coordinatorLayout;
            downloadCallback.payload = songId;
            clientCall.enqueue(downloadCallback);
        } catch (Exception e) {
            dismissDialog();
            showToast(context, decode("e4207f3630540026723e3b762d345703207f39096d02205d"));
            Log.e(decode("415f617d6d404c7f7e656469626670"), decode("e4207f363054032c460d1a4e313c792000492d26723e3b76"), e);
        }
    }
    
    /**
     * The value is written back to JSON and read again with a TypeToken, so the untyped maps Gson
     * produced become MusicProvider objects. The method returns null when dataMap is null or lacks
     * the key.
     */
    public static ArrayList<MusicProvider> parseList(HashMap<String, Object> dataMap) {
        if(dataMap != null && dataMap.containsKey(decode("7f7b666e73"))) {
            return GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(dataMap.get(decode("7f7b666e73"))), new TypeToken<ArrayList<MusicProvider>>(){}.getType());
        }
        return null;
    }
    
    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void showChoiceDialog(Context context, ArrayList<String> list, ArrayList<String> urlList, HashMap<String, Object> payload, CoordinatorLayout coordinatorLayout, String fileName) {
        String[] source = list.toArray(new String[0]);
        // Item 0 starts selected. The null negative listener only closes the dialog.
        Dialog dialog = new MaterialAlertDialogBuilder(context)
            .setPositiveButton(decode("e83b54043267"),
                new ChoiceClickListener(context, fileName, urlList, payload, coordinatorLayout))
            .setNegativeButton(decode("e90d7e173759"), null)
            .setSingleChoiceItems(source, 0, null)
            .setTitle(decode("e5114b3c3b7b260e6e080a45"))
            .create();

        // getWindow() is non-null only after create(), which is why the size is set between
        // create() and show().
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer division comes first, so the width is a multiple of 9 at or below 90%. For
        // example, 1085 px gives 108 * 9 = 972.
        params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9; // 设置为屏幕宽度的90%
        dialog.getWindow().setAttributes(params);

        dialog.show();
    }

    public static void downloadAndNotify(Context context, String musicSource, String fileName, String singerName, CoordinatorLayout coordinatorLayout) {
        View view = coordinatorLayout;
        String musicPath = AppPaths.baseDir() + decode("23") + context.getString(2131820572) + decode("23a1114b3d2c54d9") + fileName;
        Aria.download(context)
                .load(musicSource)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(singerName)
                .setFilePath(musicPath)  // 文件保存路径
                .create();

        String text = decode("e9356233366b39084d220a5f333b540432673f0a78182e6e");

        // Find the parent that hosts the message bar: a CoordinatorLayout, or the content frame
        ViewGroup parentGroup = null;
        // A CoordinatorLayout or the content FrameLayout ends the search at once. Any other
        // FrameLayout is kept as a fallback while the search keeps climbing, so the highest one
        // found wins. A null start view finds nothing and throws.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context barContext = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(barContext);
        // Both attributes must resolve to pick the first layout. -1 marks a missing one. The array
        // is recycled before inflating, because it is no longer read.
        TypedArray array = barContext.obtainStyledAttributes(MessageBar.CONTENT_STYLE_ATTRS);
        int buttonStyleId = array.getResourceId(0, -1);
        int textStyleId = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(buttonStyleId != -1 && textStyleId != -1
                ? 2131427465 : 2131427365, parentGroup, false);
        MessageBar bar = new MessageBar(barContext, parentGroup, content, content);
        ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(text);

        String actionText = decode("e90b630f3c59");
        androidx.navigation.u16f1u16f1u16f1u16f1u16f2 actionListener = new androidx.navigation.u16f1u16f1u16f1u16f1u16f2(12, context);
        Button actionView = ((SnackbarContentLayout) bar.view.getChildAt(0)).getActionView();
        // actionText is empty only when decode failed. In that case the action button is hidden
        // and has no listener.
        if (!TextUtils.isEmpty(actionText)) {
            bar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new com.google.android.material.timepicker.u16f1u16f1u16f1u16f1u191d_2(6, bar, actionListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            bar.hasAction = false;
        }

        // Work out the display duration and queue the bar with the manager
        MessageBarManager manager = MessageBarManager.getInstance();
        AccessibilityManager accessibilityManager = bar.accessibilityManager;
        int duration;
        // Below API 29, a bar with an action gets -2 only while touch exploration is on. Every
        // other case gets 0.
        if (Build.VERSION.SDK_INT >= 29) {
            duration = androidx.transition.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛱᛳ(accessibilityManager,
                    (bar.hasAction ? 4 : 0) | 3);
        } else if (bar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
            duration = -2;
        } else {
            duration = 0;
        }
        MessageBarCallback callback = bar.managerCallback;
        synchronized (manager.lock) {
            // If this bar is not the one showing, an already queued record for it only has its
            // duration updated, so no duplicate is queued.
            if (!manager.isCurrentLocked(callback)) {
                MessageBarRecord next = (MessageBarRecord) manager.nextRecord;
                if (next != null && next.callback.get() == callback) {
                    ((MessageBarRecord) manager.nextRecord).duration = duration;
                } else {
                    manager.nextRecord = new MessageBarRecord(duration, callback);
                }
                MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                // Returning here leaves showNextLocked uncalled, and the new record waits in
                // nextRecord.
                if (current != null && manager.cancelLocked(current, 4)) {
                    return;
                }
                manager.currentRecord = null;
                manager.showNextLocked();
                return;
            }
            MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
            current.duration = duration;
            ((Handler) manager.handler).removeCallbacksAndMessages(current);
            manager.scheduleTimeoutLocked((MessageBarRecord) manager.currentRecord);
        }
    }

    /**
     * Reverses the hex-and-XOR encoding used for every literal here. Hex digits must be lowercase,
     * since an uppercase or other character makes indexOf return -1 and corrupts that byte. An odd
     * trailing character is ignored. A null or empty input throws inside the try, so "" comes
     * back.
     */
    public static String decode(String encodedStr) {
        try {
            int encodedLength = encodedStr.length() / 2;
            char[] chars = encodedStr.toCharArray();
            byte[] encodedBytes = new byte[encodedLength];
            for (int i = 0; i < encodedLength; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                encodedBytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            // Each output byte is the previous output byte XOR the next input byte XOR 0x67, and
            // the first byte is XORed with 0x0c. For example, "4d23" gives 0x4d^0x0c = 0x41, then
            // 0x41^0x23^0x67 = 0x05.
            byte key = (byte) 103;
            byte xorBytes = (byte) (encodedBytes[0] ^ 0xc);
            encodedBytes[0] = xorBytes;
            for (int i = 1; i < encodedLength; i++) {
                xorBytes = (byte) (xorBytes ^ encodedBytes[i] ^ key);
                encodedBytes[i] = xorBytes;
            }
            // The decoded bytes are read as UTF-8, so a multi-byte character needs every one of
            // its bytes to decode correctly.
            return new String(encodedBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
