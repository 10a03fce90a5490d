/*
 * Handles taps on rows of the playlist detail list and on each row's more button. A row tap loads
 * the fragment's songs into the main music adapter, then puts the fragment's data and the tapped
 * position into the shared PlaylistHolder. It then sends play through the media controller. The
 * more button opens a popup menu with icons, and PlaylistMenuListener handles the choice for that
 * row.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.ItemListener;

import java.util.HashMap;

public final class PlaylistItemClickListener implements ItemListener, listener.OnMoreClickListener {
    public final PlaylistDetailCallback callback;

    public PlaylistItemClickListener(PlaylistDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View itemView, Object object, int pos) {
        PlaylistDetailFragment fragment = callback.fragment;
        MainActivity.musicAdapter.refreshData(PlaylistDetailFragment.getSongs(fragment));

        // The holder is filled before play() is sent, with count set to the tapped position pos.
        app.playback.PlaylistHolder.getInstance().items = PlaylistDetailFragment.getData(fragment);
        app.playback.PlaylistHolder.getInstance().count = pos;

        ((android.support.v4.media.session.MediaControllerCompat) com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller)
                .getTransportControls().play();
    }

    @Override
    public void onMoreClick(View itemView, HashMap item) {
        final PopupMenu popupMenu = new PopupMenu(itemView.getContext(), itemView, Gravity.END, 0, 2131886430);
        popupMenu.inflate(2131558403);
        final Menu menu = popupMenu.getMenu();
        // Icon visibility is set through MenuBuilder, so a menu of any other type is shown without
        // it.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            // Enable icons
            menuBuilder.setOptionalIconsVisible(true);
            // Add some margin between title & icon
            for (MenuItem item2 : menuBuilder.getVisibleItems()) {
                // Each icon is wrapped in an InsetDrawable with 12dp on both sides, for example
                // 36px at density 3. Items with no icon are left unchanged.
                final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        12.0f, callback.fragment.getResources().getDisplayMetrics());
                if (item2.getIcon() != null) {
                    item2.setIcon(new InsetDrawable(item2.getIcon(), px, 0, px, 0));
                }
            }
        }
        popupMenu.setOnMenuItemClickListener(new PlaylistMenuListener(callback, item, 1));
        popupMenu.show();
    }
}
