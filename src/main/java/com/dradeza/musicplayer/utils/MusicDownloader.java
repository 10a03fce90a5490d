/*
 * Static helpers drive a song download from start to finish. startDownload sends an HTTP request
 * for a song id and hands the reply to MusicDownloadCallback. The other helpers support that flow:
 * they build request scripts, JSON bodies and file names, match the source entries in sources
 * against a URL, let the user pick a source in a dialog, and queue the file with Aria. Every
 * literal passes through decode at run time. AppUtils.loadingDialog is shared state: startDownload
 * shows it, and dismissDialog closes it.
 */
package com.dradeza.musicplayer.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.http.call.ClientCall;
import client.HttpClient;
import storage.AppPaths;
import com.dradeza.musicplayer.OwnerClickListener;

/**
 * The class is abstract and has only static members, so it is used without ever being
 * instantiated.
 */
public abstract class MusicDownloader {

    public static final HexXorDecoder sources;

    static {
        decode("647b67632d726725656a6c202279657f262a6a2625656a6c203a");
        decode("647b6763642e7267257f617d6d74767f302279657f262a6a26257f617d6d2a39767f");
        decode("59417170380b41656c7d");
        // sources is filled here once, as the class loads, with five SourceEntry values. Each
        // value is built from four strings passed through HexXorDecoder.decodeWithKey55, and
        // filterSources scans them in the order they are added.
        sources = new HexXorDecoder();
        sources.add(new SourceEntry(
                HexXorDecoder.decodeWithKey55("12362c233d3a35"),
                HexXorDecoder.decodeWithKey55("121673480021"),
                HexXorDecoder.decodeWithKey55("6e3337376c3a3d3a35"),
                HexXorDecoder.decodeWithKey55("383c2a3124222668393337372b7d3e2a283b22796b3d3a3578682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decodeWithKey55("1b3a3d3d3a35"),
                HexXorDecoder.decodeWithKey55("bc4600715c25"),
                HexXorDecoder.decodeWithKey55("683537376c3a3d3a35"),
                HexXorDecoder.decodeWithKey55("383c2a31242226683f3537372b7d3e2a283b22796b3d3a3578682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decodeWithKey55("172a544c"),
                HexXorDecoder.decodeWithKey55("b375044a4125"),
                HexXorDecoder.decodeWithKey55("6936356c312a74"),
                HexXorDecoder.decodeWithKey55("383c2a31242226683e36352b7d3e2a283b2279602a7428682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decodeWithKey55("172a5435343d"),
                HexXorDecoder.decodeWithKey55("bc7110555536"),
                HexXorDecoder.decodeWithKey55("6b343d643d3735"),
                HexXorDecoder.decodeWithKey55("383c2a31242226683c343d237d3e2a283b2279602a7428682d242868")));

        sources.add(new SourceEntry(
                HexXorDecoder.decodeWithKey55("1b3735403b"),
                HexXorDecoder.decodeWithKey55("bc6403514527"),
                HexXorDecoder.decodeWithKey55("6e3b643d3735"),
                HexXorDecoder.decodeWithKey55("383c2a3124222668393b237d3e2a283b22796c373578682d242868")));
    }
    
    public static String buildScript(String urlStr, String baseUrl) {
        // Two decoded pieces are joined around baseUrl and urlStr, and the result goes through
        // ApiConfig.encodePath. Another decoded prefix is then put in front of that result.
        String fullJs = ApiConfig.encodePath(
           decode("786a6e723f396b667f7470614c4d6079544f797a7b504b7d696e2f327b7d6076613f317b607b6a7f7b704a59744a0c7d7d7d7b7b7e0f7a7a567c7d7f756b6a62594e792128767c2a34617170286a71237728") +
               baseUrl +
           decode("2a276e7a786b722e377a2472337c6a3e") +
           urlStr
        );
        return decode("647b67632d726725656a6c202279657f262a6a2625656a6c203a2b3e3c3179657f2e302b") + fullJs;
    }

    public static String buildJsonPayload(HashMap<String, Object> s) {
        HashMap<String, String> requestBody = new HashMap<>();
        // One key gets a fixed decoded value, and four keys are copied from s. String.valueOf
        // turns a missing key into the text "null" rather than failing.
        requestBody.put(decode("786a6e72"), decode("e5114b3d2c54"));
        requestBody.put(decode("62686b6f"), String.valueOf(s.get(decode("62686b6f"))));
        requestBody.put(decode("6d74617a7d60"), String.valueOf(s.get(decode("6d74617a7d60"))));
        requestBody.put(decode("6d6a69707f"), String.valueOf(s.get(decode("6d6a69707f"))));
        // Gson reads JSON numbers into Object maps as Double, so a value like 12345.0 is rounded
        // to "12345". Text that does not parse, including "null", throws NumberFormatException and
        // is kept as it is.
        try {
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
        // The name joins the song, a separator, the singer, another separator, and a piece that
        // AppUtils.textBetween cuts from the name URLUtil.guessFileName derives from songId. The
        // whole name is then passed through FileNameSanitizer.
        String fileName = FileNameSanitizer.sanitizeFileName(songName + decode("2c6a6a") + singerName + decode("22") + AppUtils.textBetween(URLUtil.guessFileName(songId, null, null), decode("22"), ""));
        return fileName;
    }

    public static void filterSources(String url, String fileId, ArrayList<String> resultList, ArrayList<String> urlList) {
        // Both lists are cleared only for a non-empty url. For an empty or null url, the callers'
        // lists keep their old contents and a warning is logged.
        if(!TextUtils.isEmpty(url)) {
            resultList.clear();
            urlList.clear();
            for (SourceEntry entry : (Iterable<SourceEntry>) sources) {
                // Each matching entry adds exactly one item to each list. This keeps resultList[i]
                // and urlList[i] describing the same source, which showChoiceDialog relies on.
                if (url.contains(entry.addressPart)) {
                    String id = entry.idMarker;
                    id = AppUtils.textBetween(fileId, id, decode("6e"));
                    // When fileId has no text between the entry's idMarker and the decoded end
                    // marker, a fixed decoded placeholder is shown instead.
                    if(TextUtils.isEmpty(id)) {
                        id = decode("ea1d512a1f5d");
                    }
                    resultList.add(String.format(decode("29313c6a31762c"), entry.label, id));
                    urlList.add(entry.baseUrl);
                }
            }
        } else {
            Log.w(decode("415f617d6d404c7f7e656469626670"), decode("ea1f7d06396634114b3c3b7b260e6e072f7f3b26723e3b762d3441180d6a031442333b653a2974"));
        }
    }

    public static void dismissDialog() {
        Dialog dialog = AppUtils.loadingDialog;
        // The isShowing check makes the call harmless when no loading dialog was shown or it is
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            AppUtils.loadingDialog.dismiss();
        }
    }
    
    public static void startDownload(Context context, String songId, CoordinatorLayout coordinatorLayout) {
        // showToast itself ignores a null context, so this branch only shows a toast when context
        // is present.
        if(context == null || TextUtils.isEmpty(songId) || coordinatorLayout == null ) {
            showToast(context, decode("e90d6a0314423e1a6a162067"));
            return;
        }
        // The loading dialog is shown before the request is sent. If building or enqueueing the
        // request throws, the catch block closes it again.
        AppUtils.showLoading(context);
        try {
            HttpClient client = new HttpClient(18, false);
            client.url = decode("647b6763642e7267257f617d6d74767f302279657f262a6a26257f617d6d2a39767f2137782a2b6377706c382065707a6166342a7b6a7f38286a7029") + songId;
            client.addHeader(decode("59417170380b41656c7d"), WebSettings.getDefaultUserAgent(context));
            ClientCall clientCall = client.build();
            // The callback receives the context, the layout for snackbars and the song id, because
            // enqueue returns at once and the reply arrives later.
            MusicDownloadCallback downloadCallback = new MusicDownloadCallback(0);
            downloadCallback.context = context;
            downloadCallback.layout = coordinatorLayout;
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
     * produced become HashMap objects. The method returns null when dataMap is null or lacks
     * the key.
     */
    public static ArrayList<HashMap<String, Object>> parseList(HashMap<String, Object> dataMap) {
        if(dataMap != null && dataMap.containsKey(decode("7f7b666e73"))) {
            return GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(dataMap.get(decode("7f7b666e73"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
        }
        return null;
    }
    
    /**
     * Toasts are skipped for a null context instead of throwing.
     */
    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void showChoiceDialog(Context context, ArrayList<String> list, ArrayList<String> urlList, HashMap<String, Object> payload, CoordinatorLayout coordinatorLayout, String fileName) {
        String[] source = list.toArray(new String[0]);
        // Passing a null listener to setSingleChoiceItems still marks item 0 as checked. The
        // positive button's MultiSelectDialogListener receives urlList and payload to act on the
        // chosen row.
        Dialog dialog = new MaterialAlertDialogBuilder(context)
            .setPositiveButton(decode("e83b54043267"),
                new MultiSelectDialogListener(context, fileName, urlList, payload, coordinatorLayout))
            .setNegativeButton(decode("e90d7e173759"), null)
            .setSingleChoiceItems(source, 0, null)
            .setTitle(decode("e5114b3c3b7b260e6e080a45"))
            .create();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer division happens before the multiplication. For example, 1085 pixels gives 108 *
        // 9 = 972.
        params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9; // 设置为屏幕宽度的90%
        dialog.getWindow().setAttributes(params);

        dialog.show();
    }

    public static void downloadAndNotify(Context context, String musicSource, String fileName, String singerName, CoordinatorLayout coordinatorLayout) {
        // The target path is the download directory, then an app string resource, then a decoded
        // subfolder, then fileName. Each part is joined with a decoded separator.
        String musicPath = AppPaths.getDownloadDir() + decode("23") + context.getString(2131820572) + decode("23a1114b3d2c54d9") + fileName;
        // Aria refuses a path whose folder does not exist yet.
        new File(musicPath).getParentFile().mkdirs();
        // create() registers the task with Aria, and the singer name is stored with it in the
        // extend field.
        Aria.download(context)
                .load(musicSource)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(singerName)
                .setFilePath(musicPath)  // 文件保存路径
                .create();

        String text = decode("e9356233366b39084d220a5f333b540432673f0a78182e6e");
        String actionText = decode("e90b630f3c59");
        // The bar's action opens the download manager.
        Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_LONG)
                .setAction(actionText, new OwnerClickListener(12, context))
                .show();
    }

    /**
     * The input is read as lowercase hex pairs. For example, "a3" gives (10 << 4) | 3 = 163,
     * stored as the byte -93. An odd trailing character is ignored.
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
            byte key = (byte) 103;
            // The first byte is XORed with 0xc. Each later byte is XORed with the previous decoded
            // byte and with key, so every output byte depends on all the bytes before it.
            byte xorBytes = (byte) (encodedBytes[0] ^ 0xc);
            encodedBytes[0] = xorBytes;
            for (int i = 1; i < encodedLength; i++) {
                xorBytes = (byte) (xorBytes ^ encodedBytes[i] ^ key);
                encodedBytes[i] = xorBytes;
            }
            return new String(encodedBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
