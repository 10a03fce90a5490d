/*
 * Forwards app bar scroll offsets to one of two playlist detail screens, so that one listener
 * class serves both. The type given at construction decides which static handler receives the
 * stored fragment, the binding and each new offset.
 */
package com.dradeza.musicplayer.ui.playlist;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.databinding.FragmentSonglistDetailBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final int type;
    public final BaseFragment fragment;
    public final ViewBinding binding;

    public AppBarOffsetListener(BaseFragment fragment, ViewBinding binding, int type) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Type 0 needs a LovePlaylistDetailFragment with a FragmentBangDetailBinding. Any other
        // value needs a PlaylistDetailFragment with a FragmentSonglistDetailBinding. A mismatched
        // pair throws ClassCastException on the first offset change.
        switch (this.type){
            case 0:
                LovePlaylistDetailFragment.onOffsetChanged(
                        (LovePlaylistDetailFragment) fragment, (FragmentBangDetailBinding) binding, appBarLayout, verticalOffset);
                break;
            default:
                PlaylistDetailFragment.onOffsetChanged(
                        (PlaylistDetailFragment) fragment, (FragmentSonglistDetailBinding) binding, appBarLayout, verticalOffset);
                break;
        }
    }
}
