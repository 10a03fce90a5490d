/*
 * Runs music playback as a media browser service. onCreate builds a media session, stores it in
 * MediaSessionHolder, routes its callbacks to MediaSessionCallback, then creates the MediaPlayer
 * and the audio focus request. The current track is the map at PlaylistHolder.count in
 * PlaylistHolder.items; play either resumes that track when paused or resets the player and
 * enqueues two HTTP requests, handled by Registry and PlayerPrepareTask. Each state change builds
 * a fresh PlaybackStateCompat from the player position and pushes it to the session, and most also
 * refresh the notification through NotificationHelper.
 */
package com.dradeza.musicplayer.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.dradeza.musicplayer.application.Registry;
import com.dradeza.musicplayer.utils.ApiConfig;

import java.util.HashMap;
import java.util.List;

import compat.AudioCompat;
import app.playback.MediaSessionHolder;
import app.playback.MediaSessionCallback;
import app.playback.NotificationHelper;
import app.playback.PlayerPrepareTask;
import app.playback.PlayerPreparedListener;
import app.playback.PlaylistHolder;

public class MediaService extends MediaBrowserServiceCompat {

    private static final String ROOT_ID = stringDecrypt("",62);
    /**
     * Static so getSharedMediaPlayer can hand it out without a service reference; each onCreate
     * replaces it with a new player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * The last state pushed to the session; play reads it to choose between resuming and loading
     * anew.
     */
    private PlaybackStateCompat playbackState;
    /**
     * Compared by reference in play, so an equal but distinct map still counts as another track.
     */
    private HashMap<String,Object> songinfo=new HashMap<>();
    /**
     * Artwork passed to each notification; play clears it when it loads a new track, and setBitmap
     * fills it.
     */
    private Bitmap bitmap=null;
    private  AudioManager audioManager;
    private AudioFocusRequest audioFocusRequest;
    private StringBuilder lrcString;
    private final MediaPlayer.OnCompletionListener completionListener = player -> {
        // After the queue's last track nothing follows: the finished track shows as paused.
        if (PlaylistHolder.getInstance().count + 1 >= PlaylistHolder.getInstance().items.size()) {
            setPlayState(PlaybackStateCompat.STATE_PAUSED);
            NotificationHelper.getInstance().showNotification(this, getMediaItem(), bitmap, playbackState.getState());
            // Nothing plays now, so a later focus gain has nothing to resume.
            abandonAudioFocus();
        }
        // At the last index next returns without change, so the pause above is all that happens:
        // with three items and count 2, 2 + 1 >= 3.
        next();
    };

    private final MediaPlayer.OnPreparedListener preparedListener =
            new PlayerPreparedListener(this);

    private final MediaSessionCompat.Callback mediaSessionCallback =
            new MediaSessionCallback(this);

    private boolean isAudioFocusGranted = false;

    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: //获取焦点
                // Set before the resume below so a pause issued meanwhile would still give the
                // focus up.
                isAudioFocusGranted = true;
                if (mediaPlayer != null) {
                    // Restores full volume after a duck lowered it.
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    setPlayState(PlaybackStateCompat.STATE_PLAYING);
                    NotificationHelper.getInstance().showNotification(this,getMediaItem(),bitmap,playbackState.getState());
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS: //失去焦点
                isAudioFocusGranted = false;
                pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: //短暂失去焦点，应停止播放
                isAudioFocusGranted = false;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: //暂时失去焦点，可降低音量
                if (mediaPlayer != null) {
                    // Playback goes on at a tenth of the volume and the focus flag stays true.
                    mediaPlayer.setVolume(0.1f, 0.1f);
                }
                break;
        }
    };

    private void abandonAudioFocus() {
        // Also after a loss: the listener stays registered until the request is abandoned.
        if (audioManager != null) {
            // From API 26 the request built in initAudioManager must be abandoned; older versions
            // abandon by listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioCompat.abandonFocus(audioManager,audioFocusRequest);
            } else {
                audioManager.abandonAudioFocus(audioFocusChangeListener);
            }
            isAudioFocusGranted = false;
        }
    }

    public  static void setBitmap(MediaService mediaService, Bitmap bitmap){
        mediaService.bitmap=bitmap;
    }

    public static Bitmap getBitmap(MediaService mediaService) {
        return mediaService.bitmap;
    }

    private HashMap<String,Object> getMediaItem(){
        int current=PlaylistHolder.getInstance().count;
        // Unchecked cast of the list entry; a count outside the list, as with an empty playlist,
        // throws IndexOutOfBoundsException.
        return (HashMap<String, Object>) PlaylistHolder.getInstance().items.get(current);
    }

    public static HashMap<String, Object> getMediaItem(MediaService mediaService) {
        return mediaService.getMediaItem();
    }

    public static PlaybackStateCompat getPlaybackState(MediaService mediaService){return  mediaService.playbackState;}

    public static void setPlayingState(MediaService mediaService) {
        mediaService.setPlayState(PlaybackStateCompat.STATE_PLAYING);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private void initAudioManager() {
        // The focus request is built once with the listener and reused by every request and
        // abandon, so this must run before play.
        audioManager = (AudioManager) getSystemService(stringDecrypt("",62));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioCompat.createFocusRequestBuilder()
                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    .build();
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // Attached once per player; play's reset keeps using this same player.
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
    }

    private boolean requestAudioFocus() {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Any result other than granted leaves the flag false, and play then returns without
        // touching the player.
        isAudioFocusGranted = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        return isAudioFocusGranted;
    }

    private void setPlayState(int state) {
        // Records the player's position at this moment with speed 1 and the elapsedRealtime
        // timestamp, so controllers can project progress from it.
        playbackState = new PlaybackStateCompat.Builder()
                .setState(state, mediaPlayer.getCurrentPosition(), 1f, SystemClock.elapsedRealtime())
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .build();
        // Needs the session stored by onCreate, and the player from initMediaPlayer for the
        // position above.
        MediaSessionHolder.getInstance().session.setPlaybackState(playbackState);
    }

    public static MediaPlayer getSharedMediaPlayer() {
        return mediaPlayer;
    }

    public int getCurrentPosition() {
        // Returns 0 before any player exists.
        if (mediaPlayer != null ) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public static String stringDecrypt(String encrypted, int key) {
        // Decodes the hex text, then undoes the chained XOR.
        try {

            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                int hemibyte = "".indexOf(chars[index]) << 4;
                hemibyte |= "".indexOf(chars[index + 1]);
                data[i] = (byte) hemibyte;
            }
            // With key 62 the mask is 0x3E ^ 0x7C = 0x42 (66); the first byte uses 3 instead.
            byte mask = (byte) (key ^ 0x7c);
            byte previous = (byte) (data[0] ^ 3);
            data[0] = previous;
            for (int i = 1; i < len; i++) {
                previous = (byte) (previous ^ data[i] ^ mask);
                data[i] = previous;
            }

            return new String(data, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void next(){
        PlaylistHolder holder = PlaylistHolder.getInstance();
        // Example: with three items, count 1 moves to 2, while count 2 returns without change.
        if ((holder.count + 1) >= holder.items.size()){
            return;
        }

        holder.count++;
        // A state other than paused makes play load the new track instead of resuming the old one.
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
        play();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MediaSessionCompat mediaSession = new MediaSessionCompat(getApplicationContext(), stringDecrypt("",62));
            mediaSession.setActive(true);
            // Lets the session receive media button and transport control commands.
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Starts at STATE_NONE with position 0 and speed 0 until a track is loaded.
        playbackState = new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f, 0)
                    .setActions(PlaybackStateCompat.ACTION_PLAY
                            | PlaybackStateCompat.ACTION_PAUSE
                            | PlaybackStateCompat.ACTION_STOP
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            | PlaybackStateCompat.ACTION_SEEK_TO
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                    .build();
            mediaSession.setPlaybackState(playbackState);

            // A new Handler uses the looper of the thread running onCreate, so session callbacks
            // arrive on that thread.
            mediaSession.setCallback(mediaSessionCallback, new Handler());
        setSessionToken(mediaSession.getSessionToken());
        MediaSessionHolder.getInstance().session=mediaSession;
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MusicIntentReceiver
        // across service restarts.
        PendingIntent receiver = PendingIntent.getBroadcast(this, 1, new Intent(this,MusicIntentReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            MediaSessionHolder.getInstance().session.setMediaButtonReceiver(receiver);
        // Player and focus setup come after the session, which setPlayState needs along with the
        // player.
        initMediaPlayer();
        initAudioManager();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Returns a root to any caller, whatever its package or uid, with no extras.
        return new BrowserRoot(stringDecrypt("",62), null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No media items are offered for browsing.
        result.sendResult(null);

    }

    public void pause() {
        // Only a playing track pauses: a player still loading (or idle) throws on pause.
        if (!mediaPlayer.isPlaying()) return;
        mediaPlayer.pause();
        setPlayState(PlaybackStateCompat.STATE_PAUSED);
        NotificationHelper.getInstance().showNotification(this,getMediaItem(),bitmap,playbackState.getState());
        // A user's pause gives the focus up, so no focus gain resumes it. A focus loss clears the
        // flag before pausing: the listener stays, and the gain after a transient loss resumes.
        if (isAudioFocusGranted) {
            abandonAudioFocus();
        }
    }

    public void play(){
        if(!requestAudioFocus()){
            return;
        }
        // May throw if PlaylistHolder.count lies outside the list.
        HashMap<String, Object> current= getMediaItem();
        // Paused, it resumes only the track it loaded: another row's track is loaded anew.
        if(playbackState.getState() !=PlaybackStateCompat.STATE_PAUSED || current != songinfo){
            songinfo = current;
            bitmap = null;
            // Returns the player to idle so a new source can be given to it.
            mediaPlayer.reset();
            client.HttpClient lyricRequest = new client.HttpClient(18, false);
            lyricRequest.url = stringDecrypt("",62)+current.get(stringDecrypt("",62));
            // The lyric request's response is handled by Registry, which gets this service and the
            // track map.
            lyricRequest.build().enqueue(new Registry(this, current, 3));
            client.HttpClient audioRequest = new client.HttpClient(18, false);
            String baseUrl = stringDecrypt("",62);
            // Only the path part passes through ApiConfig.encodePath; the base is prepended as is.
            audioRequest.url = baseUrl+ApiConfig.encodePath(stringDecrypt("",62)+current.get(stringDecrypt("",62)));
            // Nothing here starts playback; the state stays as set before play until the response
            // handling goes further.
            audioRequest.build().enqueue(new PlayerPrepareTask());
        }else {
            // Continues from the paused position of the same track.
            mediaPlayer.start();
            setPlayState(PlaybackStateCompat.STATE_PLAYING);
            NotificationHelper.getInstance().showNotification(this,current,bitmap,playbackState.getState());
        }
    }

    public void prev(){
        PlaylistHolder holder = PlaylistHolder.getInstance();
        int targetIndex = holder.count-1;
        // At the first track prev does nothing; from count 2 it moves to 1.
        if (targetIndex < 0){
            return;
        }

        holder.count = targetIndex;
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
        play();
    }


    public void seekTo(long position) {
        // Setting paused first makes play take its resume branch for the same track, so playback
        // restarts at the new position.
        setPlayState(PlaybackStateCompat.STATE_PAUSED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the position goes to AudioCompat as a long; older versions cast it to
            // int.
            AudioCompat.seekMediaPlayer(mediaPlayer,position);
        } else {
            mediaPlayer.seekTo((int) position);
        }
        play();
    }

    public void stop() {
        mediaPlayer.stop();
        // With the state stopped, a later play loads the track again rather than starting the
        // stopped player.
        setPlayState(PlaybackStateCompat.STATE_STOPPED);
        NotificationHelper.foreground=false;
        // True also removes the notification.
        stopForeground(true);
        abandonAudioFocus();
    }

    @Override
    public void onDestroy() {
        abandonAudioFocus();
        mediaPlayer.release();
        // The session is released along with the player, so the service cannot play again after
        // this.
        MediaSessionHolder.getInstance().session.release();
        NotificationHelper.foreground=false;
        super.onDestroy();
    }


}
