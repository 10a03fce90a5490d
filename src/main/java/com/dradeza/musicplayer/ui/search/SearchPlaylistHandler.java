/*
 * Turns the JSON reply of a playlist search into rows of SearchPlaylistFragment. The refresh flag
 * fixed at construction picks the path: a refresh replaces listmap and installs a new three-column
 * grid adapter, while a load-more stores the page in listmap1 and appends it to listmap. Every
 * parse or view error goes through onFailure.
 */
package com.dradeza.musicplayer.ui.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import static com.dradeza.musicplayer.utils.AppUtils.dp2px;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.ui.search.adapter.SearchPlaylistAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.dradeza.musicplayer.StatelessListener;


public final class SearchPlaylistHandler extends callback.ResultCallback {
	public final SearchPlaylistFragment playlistFragment;
	/**
	 * Set for a first-page request; cleared for a load-more page.
	 */
	public final boolean refresh;

	public SearchPlaylistHandler(SearchPlaylistFragment fragment, boolean refresh) {
		playlistFragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onFailure(Exception e) {
		// Ends both the refresh and the load-more indicator with failure, since either may be the
		// one running; a failed page is asked for again by the next load-more.
		SearchPlaylistFragment fragment = playlistFragment;
		// Only a load-more failure changes pageIndex; a failed refresh leaves it as it is.
		if (!refresh) fragment.pageIndex--;
		fragment.binding.srl.finishRefresh(false);
		fragment.binding.srl.finishLoadMore(false);
	}

	@Override
	public final void onSuccess(Object o) {
		String str = (String) o;
		SearchPlaylistFragment fragment = playlistFragment;
		if (refresh) {
			try {
				HashMap<String, Object> map = (HashMap) GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap<String, Object>>() {}.getType());
				// The entry is written back to JSON and parsed again so that it comes out as a
				// list of HashMap; if the entry is absent, the round trip yields null and
				// requireNonNull throws into the catch.
				SearchPlaylistFragment.setListmap(fragment,(ArrayList<HashMap<String, Object>>) Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decodeHexString("3a4d5f514b5449"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())));
				// Started before the layout changes so that they animate.
				TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
				BaseAdapter adapter = new SearchPlaylistAdapter(SearchPlaylistFragment.getListmap(fragment));
				adapter.setOnItemClickListener(new StatelessListener(23));
				fragment.binding.rv.setPadding(dp2px(fragment.context, 15.0F), dp2px(fragment.context, 15.0F), dp2px(fragment.context, 15.0F), dp2px(fragment.context, 15.0F));
				fragment.binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 3));
				fragment.binding.rv.setAdapter(adapter);
				fragment.binding.srl.finishRefresh(true);
			} catch (Exception e) {
				// A body that does not parse or lacks the list ends the refresh as failed.
				e.printStackTrace();
				onFailure(e);
			}
		} else {
			try {
				HashMap<String, Object> map = (HashMap) GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap<String, Object>>() {}.getType());
				// A missing entry leaves listmap1 null, so the addAll below throws into the catch.
				SearchPlaylistFragment.setListmap1(fragment,(ArrayList<HashMap<String, Object>>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decodeHexString("3a4d5f514b5449"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
				SearchPlaylistFragment.getListmap(fragment).addAll(SearchPlaylistFragment.getListmap1(fragment));
				// Throws if no refresh has installed an adapter yet.
				Objects.requireNonNull(fragment.binding.rv.getAdapter());
				// New rows start where the old list ended: 30 rows plus 10 fetched gives 40, so
				// rows 30 to 39 are announced.
				fragment.binding.rv.getAdapter().notifyItemRangeInserted(SearchPlaylistFragment.getListmap(fragment).size() - SearchPlaylistFragment.getListmap1(fragment).size(), SearchPlaylistFragment.getListmap1(fragment).size());
				fragment.binding.srl.finishLoadMore(true);
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(e);
			}
		}
	}

	// Parses the hex pairs, then undoes the chained XOR over the bytes.
	public static String decodeHexString(String str) {
		try {
			// An odd trailing digit is dropped; empty input makes ds[0] throw, so the catch
			// returns an empty string.
			byte[] bs = new byte[(str.length() / 2)];
			char[] cs = str.toCharArray();
			for (int i = 0; i < bs.length; i++) {
				// Lower-case digits only, high digit first: "7f" gives 7 << 4 | 15 = 127.
				bs[i] = (byte) ("0123456789abcdef".indexOf(cs[i * 2]) << 4 | "0123456789abcdef".indexOf(cs[(i * 2) + 1]));
			}
			byte[] ds = new byte[bs.length];
			ds[0] = (byte) (bs[0] ^ 91);
			for (int i = 1; i < ds.length; i++) {
				ds[i] = (byte) (ds[i - 1] ^ bs[i] ^ 78);
			}
			return new String(ds, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
