/*
 * Handles the confirm click of a single-choice dialog in one of two ways, fixed by the constructor
 * that built the listener. In mode 0 it takes the checked source URL, shows a loading indicator
 * and enqueues an HTTP request whose response MusicDownloadCallback handles. In mode 1 it collects
 * the title, artist and id of each song the adapter has selected. It then queues one
 * FavoriteImportTask per song on a single-thread executor and starts a thread that waits on a
 * shared latch before reporting through ImportCompletionWaiter. The Object fields hold different
 * types in each mode and are cast back in onClick.
 */
package com.dradeza.musicplayer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dradeza.musicplayer.adapter.BangSelectListAdapter;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MultiSelectDialogListener implements DialogInterface.OnClickListener {
  /**
   * 0 for the download constructor and 1 for the playlist-import one; onClick treats any nonzero
   * value as import.
   */
  public final int mode;
  public final Object context;
  public final Object keyword;
  public final ArrayList items;
  public final Object source;
  public final Object layout;

  /**
   * Download mode: items holds the URLs listed in the dialog, and source is the song map passed on
   * to the callback.
   */
  public MultiSelectDialogListener(Context context, String keyword, ArrayList items, HashMap source,
      CoordinatorLayout layout) {
    mode = 0;
    this.context = context;
    this.keyword = keyword;
    this.items = items;
    this.source = source;
    this.layout = layout;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    final Object keywordValue = keyword;
    // Mode 0 requests the download for the checked entry; any other mode imports the selected songs into the checked playlist.
    switch (mode) {
    case 0:
      final ListView listView = ((AlertDialog) dialog).getListView();
      // -1 means no entry is checked, and then the click does nothing.
      final int selectedIdx = listView.getCheckedItemPosition();
      if (selectedIdx != -1) {
        final Context appContext = ((Context) context);
        final String keywordStr = (String) keywordValue;
        final HashMap selectedItem = (HashMap) source;
        // The checked position indexes items directly, so items must be in the same order as the
        // dialog's entries.
        final String baseUrl = (String) items.get(selectedIdx);
        final CoordinatorLayout targetLayout = (CoordinatorLayout) layout;
        AppUtils.showLoading(appContext);
        try {
          final String downloadUrl = MusicDownloader.buildScript(keywordStr, baseUrl);
          final client.HttpClient builder = new client.HttpClient(18, false);
          builder.url = downloadUrl;
          final app.http.call.ClientCall detailCall = builder.build();
          // Mode 1 makes the callback read payload as the song HashMap and pull a download link
          // out of the response.
          final MusicDownloadCallback callback = new MusicDownloadCallback(1);
          callback.context = appContext;
          callback.payload = selectedItem;
          callback.layout = targetLayout;
          detailCall.enqueue(callback);
        } catch (Exception e1) {
          // The loading indicator shown above is dismissed here because no callback will run if
          // building or enqueuing the request throws.
          MusicDownloader.dismissDialog();
          MusicDownloader.showToast(appContext, MusicDownloader.decode("e90566042644043b540432673f26723e3b76"));
          Log.e(MusicDownloader.decode("415f617d6d404c7f7e656469626670"), MusicDownloader.decode("e90566042644043b540432673f3e59003a67"), e1);
        }
      }
      return;
    default:
      final SelectDialogHelper helper = (SelectDialogHelper) context;
      final int selIdx = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
      if (selIdx != -1) {
        // In this mode layout holds the Playlist list shown in the dialog, indexed like its
        // entries.
        final Playlist playlist = (Playlist) ((ArrayList) layout).get(selIdx);
        final String playlistName = playlist.name;
        final ArrayList titles = new ArrayList();
        final ArrayList artists = new ArrayList();
        final ArrayList songIds = new ArrayList();
        final BangSelectListAdapter dataAdapter = ((BangSelectListAdapter) source);
        // Each selected adapter position indexes items, and the three lists are appended together,
        // so they stay aligned index by index.
        for (final Integer pos : dataAdapter.getSelectedItems()) {
          final HashMap<String, Object> song = (HashMap) items.get(pos);
          String title = AppUtils.valueOrFallback(SelectDialogHelper.decodeString("5f191a1e"),
              SelectDialogHelper.decodeString("620a171f1f191a1e"), song);
          String artist = AppUtils.valueOrFallback(SelectDialogHelper.decodeString("5005100b0c11"),
              SelectDialogHelper.decodeString("7005100b0c11"), song);
          String songId = AppUtils.valueOrFallback(SelectDialogHelper.decodeString("581b"),
              SelectDialogHelper.decodeString("430d1b"), song);
          // encodedTags is read with the same index, so it must be at least as long as
          // encodedLabels. The id is not rewritten.
          for (int i = 0; i < SelectDialogHelper.encodedLabels.length; i++) {
            title = title.replace(SelectDialogHelper.encodedLabels[i], SelectDialogHelper.encodedTags[i]);
            artist = artist.replace(SelectDialogHelper.encodedLabels[i], SelectDialogHelper.encodedTags[i]);
          }
          titles.add(title);
          artists.add(artist);
          songIds.add(songId);
        }
        // Selection mode ends before the imports run; the needed values were already copied out.
        dataAdapter.endMultiSelectMode();
        // One thread: PlaylistManager.addSong is not synchronized, so the tasks run one at a time.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        // The latch gets one count per song; with nothing selected it starts at zero and the
        // waiter does not block.
        final CountDownLatch latch = new CountDownLatch(songIds.size());
        final PlaylistManager playlistManager = PlaylistManager.getInstance(helper.activity);
        // A one-element array lets the tasks set a shared error flag that the waiter reads
        // afterwards.
        final boolean[] hasError = new boolean[] { false };
        for (int i = 0; i < songIds.size(); i++) {
          executor.submit(new FavoriteImportTask(playlistManager, playlistName, songIds, i, titles, artists, hasError, latch));
        }
        // The waiter blocks on the latch, so it runs on its own thread, not the main looper.
        new Thread(new ImportCompletionWaiter(helper, latch, executor, hasError, (AlertDialog) keywordValue)).start();
      }
      return;
    }
  }

  /**
   * Import mode: context is the helper, keyword is the dialog handed to the waiter, source is the
   * adapter, and layout is the playlist list.
   */
  public MultiSelectDialogListener(SelectDialogHelper context, AlertDialog keyword,
      BangSelectListAdapter source, ArrayList items, ArrayList layout) {
    mode = 1;
    this.context = context;
    this.keyword = keyword;
    this.source = source;
    this.items = items;
    this.layout = layout;
  }
}
