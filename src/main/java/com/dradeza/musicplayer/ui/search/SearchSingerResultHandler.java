/*
 * Turns the JSON reply of a singer search into rows of SearchSingerFragment. The refresh flag
 * given at construction chooses the path: a refresh replaces listmap and sets up a fresh
 * four-column grid adapter, while a load-more keeps the page in listmap1 and appends it to
 * listmap. Every parse or view error is sent to onFailure.
 */
package com.dradeza.musicplayer.ui.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import static com.dradeza.musicplayer.utils.AppUtils.dp2px;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.ui.search.adapter.SearchSingerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.dradeza.musicplayer.StatelessListener;


public final class SearchSingerResultHandler extends callback.ResultCallback {
	public final SearchSingerFragment singerFragment;
	/**
	 * True for a first-page request, false for a load-more page.
	 */
	public final boolean refresh;

	public SearchSingerResultHandler(SearchSingerFragment fragment, boolean refresh) {
		singerFragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onFailure(Exception e) {
		// Ends both indicators with failure, because either may be active; a failed page is
		// asked for again by the next load-more.
		SearchSingerFragment fragment = singerFragment;
		// Only a failed load-more moves pageNumber back; a failed refresh leaves it alone.
		if (!refresh) fragment.pageNumber--;
		fragment.binding.srl.finishRefresh(false);
		fragment.binding.srl.finishLoadMore(false);
	}

	@Override
	public final void onSuccess(Object o) {
		String str = (String) o;
		SearchSingerFragment fragment = singerFragment;
		if (refresh) {
			try {
				HashMap<String, Object> map = (HashMap) GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap<String, Object>>() {}.getType());
				// The entry is serialized back to JSON and parsed again to get a list of HashMap;
				// an absent entry turns into null, and requireNonNull then throws into the catch.
				SearchSingerFragment.setListmap(fragment,(ArrayList<HashMap<String, Object>>) Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decodeHexString("3172606e746b76"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())));
				// Begun before the padding, layout manager and adapter change so that those
				// changes animate.
				TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
				BaseAdapter adapter = new SearchSingerAdapter(SearchSingerFragment.getListmap(fragment));
				adapter.setOnItemClickListener(new StatelessListener(24));
				fragment.binding.rv.setPadding(dp2px(fragment.context, 15.0F), dp2px(fragment.context, 15.0F), dp2px(fragment.context, 15.0F), dp2px(fragment.context, 15.0F));
				fragment.binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 4));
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
				// A missing entry leaves listmap1 null, and the addAll below then throws into the
				// catch.
				SearchSingerFragment.setListmap1(fragment,(ArrayList<HashMap<String, Object>>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decodeHexString("3172606e746b76"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
				SearchSingerFragment.getListmap(fragment).addAll(SearchSingerFragment.getListmap1(fragment));
				// Throws when no refresh has set an adapter yet.
				Objects.requireNonNull(fragment.binding.rv.getAdapter());
				// The insert starts at the old size: 20 rows plus 8 new gives 28, so 8 rows from
				// position 20 are announced.
				fragment.binding.rv.getAdapter().notifyItemRangeInserted(SearchSingerFragment.getListmap(fragment).size() - SearchSingerFragment.getListmap1(fragment).size(), SearchSingerFragment.getListmap1(fragment).size());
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
			// A trailing odd digit is ignored; an empty input makes ds[0] throw, so an empty
			// string is returned.
			byte[] bs = new byte[(str.length() / 2)];
			char[] cs = str.toCharArray();
			for (int i = 0; i < bs.length; i++) {
				// Expects lower-case digits, high digit first: "7f" gives 7 << 4 | 15 = 127.
				bs[i] = (byte) ("0123456789abcdef".indexOf(cs[i * 2]) << 4 | "0123456789abcdef".indexOf(cs[(i * 2) + 1]));
			}
			byte[] ds = new byte[bs.length];
			ds[0] = (byte) (bs[0] ^ 80);
			for (int i = 1; i < ds.length; i++) {
				ds[i] = (byte) (ds[i - 1] ^ bs[i] ^ 113);
			}
			return new String(ds, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
