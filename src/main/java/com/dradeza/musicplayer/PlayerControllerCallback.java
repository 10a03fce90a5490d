/*
 * Keeps the player screen in step with a media session. On each metadata change it fills the
 * header and sheet labels and starts two HTTP requests keyed by the media id, whose answers go to
 * CoverUrlLoader. It also resets the seekbar range and listeners, rebinds the buttons and moves
 * the playlist selection. On each playback-state change it starts or stops the activity's progress
 * runnable on the activity handler and swaps the play and pause icons. It shares that binding,
 * handler and runnable with the slider listeners it installs.
 */
package com.dradeza.musicplayer;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;


import app.playback.PlaylistHolder;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * The activity field is public so that objects given this callback can reach the activity through
 * it, as SliderTouchListener does directly and ScriptHelper does through a CoverUrlLoader's host.
 */
public final class PlayerControllerCallback extends MediaControllerCompat.Callback {
    public final MainActivity activity;

    public PlayerControllerCallback(MainActivity activity) {
        this.activity = activity;
    }

    // Decodes a hex string whose bytes are XOR-chained with the previously decoded byte.
    public static String decodeHexXor(String hex) {
        try {
            // Two hex digits make one byte, so an odd trailing character is ignored. Only
            // lowercase digits are found; any other character makes indexOf return -1 and corrupts
            // that byte.
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                int index = i * 2;
                data[i] = (byte) (("0123456789abcdef".indexOf(hexChars[index]) << 4) |
                        "0123456789abcdef".indexOf(hexChars[index + 1]));
            }

            byte xorKey = 0x17;
            byte dynamicXor = 0x10;

            // Each later byte is XORed with the already decoded byte before it and the constant,
            // so decoding must run left to right; stored bytes 17 00 give 00, then 00^00^10 = 10.
            data[0] ^= xorKey;
            for (int i = 1; i < len; i++) {
                data[i] ^= data[i - 1] ^ dynamicXor;
            }

            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat metadata) {
        // A null metadata leaves the whole screen as it was.
        if (metadata == null) return;

        MainActivity activity = this.activity;
        // The header labels and the songName and songSinger labels below read the same two
        // metadata keys, so both places show the same text.
        MainActivity.getBinding(activity).headerSong.setText(metadata.getString(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f6a0d0d0819")));
        MainActivity.getBinding(activity).headerSinger.setText(metadata.getString(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7f03160d0a17")));
        // Each request appends the media id to its own decoded base URL, and each answer goes to a
        // CoverUrlLoader told apart only by its index, 0 or 1.
        client.HttpClient listRequest = new client.HttpClient(18, false);
        listRequest.url = decodeHexXor("7f0c10145a05105e03160d0a1714091a0006071403074c550e1208515d1d514f091a5d4902174d5b1d1905485f0b1d2b3f091a5546091a071d19054858170e5a551c110a011b0a5941150a1742450a030f481a171006440b1d49") + metadata.getDescription().getMediaId();
        listRequest.build().enqueue(new CoverUrlLoader(this, 0));
        client.HttpClient listRequest2 = new client.HttpClient(18, false);
        listRequest2.url = decodeHexXor("7f0c101413590510540e1208515d1d51500f051b1f01095649570e4810104853051b0b1a5c58120108051b0b1a4c4208160a1a3a3d49") + metadata.getDescription().getMediaId();
        listRequest2.build().enqueue(new CoverUrlLoader(this, 1));
        // The same long metadata value sets this bar's max, the seekbar upper bound and the max
        // label; the int cast truncates values beyond int range.
        MainActivity.getBinding(activity).headerProgress.setMax(
                (int) metadata.getLong(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7a011703050d1611"))
        );
        // Buttons are rebound on every metadata change, and setOnClickListener replaces the
        // earlier listener, so none pile up.
        MainActivity.getBinding(activity).headerPlayButton.setOnClickListener(new StatelessClickListener(0));
        MainActivity.getBinding(activity).songName.setText(metadata.getString(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f6a0d0d0819")));
        MainActivity.getBinding(activity).songSinger
                .setText(metadata.getString(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7f03160d0a17")));
        MainActivity.getBinding(activity).playFab.setOnClickListener(new StatelessClickListener(1));

        MainActivity.getBinding(activity).nextButton.setOnClickListener(new StatelessClickListener(2));

        MainActivity.getBinding(activity).prevButton.setOnClickListener(new StatelessClickListener(3));

        // These two listeners capture this track's metadata, so they must be rebuilt for each
        // track, unlike the stateless ones.
        MainActivity.getBinding(activity).switchButton.setOnClickListener(new SongActionClickListener(this, metadata, 0));

        MainActivity.getBinding(activity).sheetListButton.setOnClickListener(new SongActionClickListener(this, metadata, 1));

        MainActivity.getBinding(activity).listButton.setOnClickListener(new OwnerClickListener(5, this));

        // The slider is set in order: lower bound, then value, then upper bound. The catch keeps a
        // Material slider IllegalStateException from aborting the rest of the update.
        try {
            MainActivity.getBinding(activity).seekbar.setValueFrom(0f);
            MainActivity.getBinding(activity).seekbar.setValue(0f);
            // At least 1: a track without a known duration (0 or -1) would leave the slider no
            // range, and it throws when it draws.
            MainActivity.getBinding(activity).seekbar.setValueTo(
                    (float) Math.max(1, metadata.getLong(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7a011703050d1611")))
            );

            MainActivity.getBinding(activity).seekbar.setLabelFormatter(new StatelessListener(12));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        MainActivity.getBinding(activity).max.setText(AppUtils.formatTime(
                (int) metadata.getLong(decodeHexXor("761f1a060d161d5a5318111d185f53180105151505055f7a011703050d1611"))
        ));

        SliderChangeListener sliderChangeListener = new SliderChangeListener(this);
        // One listener of each kind: the ones the previous track added go first.
        MainActivity.getBinding(activity).seekbar.clearOnChangeListeners();
        MainActivity.getBinding(activity).seekbar.addOnChangeListener(sliderChangeListener);

        // Like the change listener, the touch listener holds this callback and replaces the
        // previous one rather than being added, so a seek fires once.
        SliderTouchListener sliderTouchListener = new SliderTouchListener(this);
        MainActivity.getBinding(activity).seekbar.clearOnSliderTouchListeners();
        MainActivity.getBinding(activity).seekbar.addOnSliderTouchListener(sliderTouchListener);

        // PlaylistHolder's count serves as the current list position for both the adapter
        // highlight and the scroll.
        MainActivity.musicAdapter.setSelection(PlaylistHolder.getInstance().count);
        MainActivity.getBinding(activity).listRv.smoothScrollToPosition(PlaylistHolder.getInstance().count);
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) return;
        MainActivity activity = this.activity;
        // Only these three states change the UI; buffering, stopped and any other state leave the
        // progress runnable and icons as they are.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING: {
                // One progress chain: a running one is stopped before the new one starts.
                MainActivity.getHandler(activity).removeCallbacks(MainActivity.getProgressRunnable(activity));
                MainActivity.getHandler(activity).post(MainActivity.getProgressRunnable(activity));
                MainActivity.getBinding(activity).headerPlayButton.setIconResource(R.drawable.pause);
                MainActivity.getBinding(activity).playFab.setImageResource(R.drawable.pause);
            }
            break;
            case PlaybackStateCompat.STATE_PAUSED: {
                // Paused and none both stop the progress chain and show the play icon.
                MainActivity.getHandler(activity).removeCallbacks(MainActivity.getProgressRunnable(activity));
                MainActivity.getBinding(activity).headerPlayButton.setIconResource(R.drawable.play_arrow);
                MainActivity.getBinding(activity).playFab.setImageResource(R.drawable.play_arrow);
            }
            break;
            case PlaybackStateCompat.STATE_NONE: {
                MainActivity.getHandler(activity).removeCallbacks(MainActivity.getProgressRunnable(activity));
                MainActivity.getBinding(activity).headerPlayButton.setIconResource(R.drawable.play_arrow);
                MainActivity.getBinding(activity).playFab.setImageResource(R.drawable.play_arrow);
            }
            break;
        }
    }
}
