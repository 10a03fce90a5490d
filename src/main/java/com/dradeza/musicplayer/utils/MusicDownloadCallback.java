/*
 * Receives the result of an HTTP request and drives the next step of a song download, with mode
 * choosing between two flows. Mode 0 parses a JSON search response, takes the first song, builds
 * its source choices and opens a choice dialog. Any other mode pulls a download link out of the
 * response and starts the download. Callers set context, layout and payload after construction and
 * before the request completes, because both handlers read them. Toast and log texts come from hex
 * strings decoded at call time.
 */
package com.dradeza.musicplayer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class MusicDownloadCallback extends callback.ResultCallback
{
  public Context context;
  public CoordinatorLayout layout;
  /**
   * A keyword String in mode 0 and the song HashMap otherwise; onSuccess casts it without checks.
   */
  public Serializable payload;
  // 0: the payload is a keyword string; otherwise it is the song's HashMap
  public final int mode;

  public MusicDownloadCallback(int mode)
  {
    this.mode = mode;
  }

  // Decodes a hex string whose bytes are chained together with XOR.
  public static String decodeWithKey67(String encoded)
  {
    try
    {
      int i = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[i];
      for (int j = 0; j < i; j++) {
        bytes[j] = (byte) ("0123456789abcdef".indexOf(chars[(j * 2)]) << 4 | "0123456789abcdef".indexOf(chars[(j * 2 + 1)]));
      }
      // Same scheme as HexXorDecoder, with first-byte key 0x2B and chaining key 0x43; strings
      // encoded for another key decode to different bytes.
      bytes[0] = ((byte) (bytes[0] ^ 0x2B));
      for (int j = 1; j < i; j++) {
        bytes[j] = ((byte) (bytes[(j - 1)] ^ bytes[j] ^ 0x43));
      }
      return new String(bytes, "UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return "";
  }

  // Decodes a hex string whose bytes are chained together with XOR.
  public static String decodeWithKey80(String encoded)
  {
    try
    {
      int i = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[i];
      for (int j = 0; j < i; j++) {
        bytes[j] = (byte) ("0123456789abcdef".indexOf(chars[(j * 2)]) << 4 | "0123456789abcdef".indexOf(chars[(j * 2 + 1)]));
      }
      // Differs from decodeWithKey67 only in the chaining key, 0x50.
      bytes[0] = ((byte) (bytes[0] ^ 0x2B));
      for (int j = 1; j < i; j++) {
        bytes[j] = ((byte) (bytes[(j - 1)] ^ bytes[j] ^ 0x50));
      }
      return new String(bytes, "UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public final void onFailure(Exception e)
  {
    // Both branches close the loading dialog, show a toast and log e; only the message strings
    // differ by mode.
    switch (mode)
    {
    case 0:
    {
      MusicDownloader.dismissDialog();
      String str = decodeWithKey67("c3257a11295a330862293e6a15185d04246d0902561a1f52");
      MusicDownloader.showToast(context, str);
      Log.e(decodeWithKey67("667b45594964685b5a41404d464254"), decodeWithKey67("c3045b121470270862293e6a15185d04246d053e4e320443"), e);
      return;
    }
    default:
    {
      MusicDownloader.dismissDialog();
      String str = decodeWithKey80("c33669023a49220c63330550042a7d08387b101145090c41");
      MusicDownloader.showToast(context, str);
      Log.e(decodeWithKey80("6668564a5a777b484952535e555147"), decodeWithKey80("c31748010763360c63330550042a7d08387b1c2d5d211750"), e);
      return;
    }
    }
  }

  @Override
  public final void onSuccess(Object result)
  {
    switch (mode)
    {
    case 0:
    {
      String response = (String)result;
      // The dialog is closed before parsing, so every return path below leaves it closed.
      MusicDownloader.dismissDialog();
      Context ctx = context;
      CoordinatorLayout targetLayout = layout;
      String keyword = (String)payload;
      try
      {
        // The response is read as a string-keyed map and parseList extracts the song list from it;
        // a null or empty list stops here with a toast.
        ArrayList songs = MusicDownloader.parseList((HashMap)GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType()));
        if ((songs == null) || (songs.isEmpty()))
        {
          MusicDownloader.showToast(ctx, MusicDownloader.decode("ea1d512b08503c0a5f312c460d1a4e313c79200049"));
          return;
        }
        // Only the first result is used.
        HashMap song = (HashMap)songs.get(0);
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        String primaryField = String.valueOf(song.get(MusicDownloader.decode("6a6e7a786b7260")));
        String secondaryField = String.valueOf(song.get(MusicDownloader.decode("42767563606f6e")));
        ArrayList choices = new ArrayList();
        ArrayList choiceValues = new ArrayList();
        // filterSources fills the two lists in parallel, labels and matching values, and
        // showChoiceDialog takes them together.
        MusicDownloader.filterSources(primaryField, secondaryField, choices, choiceValues);
        if (choices.isEmpty())
        {
          MusicDownloader.showToast(ctx, MusicDownloader.decode("ea1d512b08503c0a5f320d472f145b26114b3c3b7b"));
          return;
        }
        MusicDownloader.showChoiceDialog(ctx, choices, choiceValues, song, targetLayout, keyword);
        return;
      }
      catch (JsonSyntaxException e)
      {
        // This catch must stay above the general Exception one, which would otherwise make it
        // unreachable and stop compilation.
        Log.e(MusicDownloader.decode("415f617d6d404c7f7e656469626670"), MusicDownloader.decode("e42863221f69112c460d1a4e313c792000492d26723e3b76"), e);
        MusicDownloader.showToast(ctx, MusicDownloader.decode("e42863221f69111442310c442c26723e3b76"));
        return;
      }
      catch (Exception e)
      {
        Log.e(MusicDownloader.decode("415f617d6d404c7f7e656469626670"), MusicDownloader.decode("e92647041071072c460d1a4e313c792000492d3e59003a67"), e);
        MusicDownloader.showToast(ctx, MusicDownloader.decode("e92647041071071442310c442c26723e3b76"));
        return;
      }
    }
    default:
    {
      String response = (String)result;
      Context ctx = context;
      HashMap song = (HashMap)payload;
      CoordinatorLayout targetLayout = layout;
      try
      {
        // textBetween takes the text between the two decoded markers; an empty result means no
        // link was found.
        String downloadUrl = AppUtils.textBetween(response, MusicDownloader.decode("2e306079297f7f"), MusicDownloader.decode("2e"));
        if (TextUtils.isEmpty(downloadUrl))
        {
          MusicDownloader.showToast(ctx, MusicDownloader.decode("e4015e350d7e153b54043267331d4a3f0f4c2726723e3b76"));
        }
        else
        {
          // The file name and the JSON payload are both built from the song map, and the name also
          // uses the link.
          MusicDownloader.downloadAndNotify(ctx, downloadUrl, MusicDownloader.buildFileName(song, downloadUrl), MusicDownloader.buildJsonPayload(song), targetLayout);
        }
      }
      catch (Exception e)
      {
        Log.e(MusicDownloader.decode("415f617d6d404c7f7e656469626670"), MusicDownloader.decode("e92647041071053b54043267331d4a3f0f4c273e59003a67"), e);
        MusicDownloader.showToast(ctx, MusicDownloader.decode("e92647041071053b540432673e3c792000492d26723e3b76"));
      }
      finally
      {
        // Unlike mode 0, the dialog is closed in finally, so it closes whether the download
        // starts, the link is missing or an exception occurs.
        MusicDownloader.dismissDialog();
      }
      return;
    }
    }
  }

}
