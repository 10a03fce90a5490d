/*
 * Handles taps on rows of the favourites playlist screen. A plain tap makes the fragment's current
 * rows the play queue and starts playback at the tapped row. The "more" tap opens a popup menu
 * whose choices go to PlaylistMenuListener, which is given the same holder.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.ItemListener;

import java.util.HashMap;

public final class PlaylistItemCallback implements ItemListener, listener.OnMoreClickListener {
    public final LovePlaylistCallback holder;

    public PlaylistItemCallback(LovePlaylistCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, Object itemData, int position) {
        HashMap item = (HashMap) itemData;
        LovePlaylistCallback holder = this.holder;
        MainActivity.musicAdapter.refreshData(LovePlaylistDetailFragment.getListmap(holder.fragment));
        app.playback.PlaylistHolder.getInstance().items = LovePlaylistDetailFragment.getData(holder.fragment);
        // The queue and the index are both set before play(), so the controller starts at the
        // tapped row of the freshly loaded list rather than of an older queue. For example,
        // position 3 selects the fourth entry of the data list.
        app.playback.PlaylistHolder.getInstance().count = position;
        ((android.support.v4.media.session.MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller).getTransportControls().play();
    }

    @Override
    public void onMoreClick(View view, HashMap songMap) {
        LovePlaylistCallback holder = this.holder;
        PopupMenu menu = new PopupMenu(view.getContext(), view, GravityCompat.END, 0, R.style.LovePopupMenu);
        menu.inflate(R.menu.love_popup_menu);
        Menu menu2 = menu.getMenu();
        // setOptionalIconsVisible exists only on MenuBuilder, so icons are shown and padded only
        // when the popup's menu is that type.
        if (menu2 instanceof MenuBuilder) {
            MenuBuilder menu1 = (MenuBuilder) menu2;
            menu1.setOptionalIconsVisible(true);
            for (MenuItem item : menu1.getVisibleItems()) {
                // 12dp is converted to pixels for the current screen, giving 24px at density 2.0.
                // It is applied on both the left and right of each icon. Items without an icon are
                // left alone.
                int iconMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, holder.fragment.getResources().getDisplayMetrics());
                if (item.getIcon() != null) {
                    item.setIcon(new InsetDrawable(item.getIcon(), iconMarginPx, 0, iconMarginPx, 0));
                }
            }
        }
        // listenerId 0 selects the LovePlaylistCallback branch of PlaylistMenuListener.
        menu.setOnMenuItemClickListener(new PlaylistMenuListener(holder, songMap, 0));
        menu.show();
    }
}
