/*
 * Builds and posts the media-playback notification for a service. It is a MediaStyle notification
 * tied to the shared media session, carrying previous, play-or-pause and next actions that send
 * media-button intents. The first post promotes the service to the foreground and sets the static
 * foreground flag, and later posts only replace the notification under the same id. The channel
 * id, map keys and labels are stored as encoded strings and turned into text by decode at run
 * time.
 */
package app.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.session.PlaybackState;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.dradeza.musicplayer.application.Application;

import java.util.HashMap;

public final class NotificationHelper {

    /**
     * Shared by all callers. Once startForeground has run it is true, and later calls then use a
     * plain notify instead.
     */
    public static boolean foreground;
    private static final int NOTIFICATION_ID;

    public static NotificationHelper instance;

    /**
     * Parses the input as pairs of lowercase hex digits into bytes, unscrambles them with a
     * chained XOR, and reads the result as UTF-8. Any exception is printed and an empty string is
     * returned.
     */
    public static String decode(String content) {
        try {
            // An odd trailing character is dropped by the integer division. An empty input makes
            // bytes[0] fail, and the catch then returns an empty string.
            int len = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[len];
            for (int e = 0, u = 0; u < len; u++) {
                int pos = e * 2;
                // e advances in step with u, so output byte u comes from characters 2u and 2u+1. A
                // non-hex character gives indexOf -1 and corrupts that byte rather than throwing.
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                e++;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                bytes[u] = (byte) (high | low);
            }

            int m = bytes[0] ^ 72;
            bytes[0] = (byte) m;

            // Each later byte is XORed with the previous decoded byte and a constant, so one bad
            // input byte changes every byte after it.
            for (int n = 1; n < len; n++) {
                m = m ^ bytes[n] ^ 63;
                bytes[n] = (byte) m;
            }

            content = new String(bytes, "UTF-8");
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Creates the single instance lazily under a class-level lock. PlaylistHolder.getInstance
     * takes the same lock, so the two never run their creation at the same time.
     */
    public static NotificationHelper getInstance() {
        synchronized (SingletonLock.class) {
            if (instance == null) {
                instance = new NotificationHelper();
            }
        }
        return instance;
    }

    /**
     * state is compared with PlaybackState.STATE_PLAYING to choose the pause or the play action.
     * Title and text come from the track map through String.valueOf, so a missing key shows the
     * text null.
     */
    public static void showNotification(Service service, HashMap track, Bitmap bitmap, int state) {
        Context context = Application.instance;

        Bitmap bitmap1 = bitmap;
        // Without artwork, a bundled resource is decoded and used as the large icon.
        if (bitmap1 == null) {
            Resources resources = context.getResources();
            bitmap1 = BitmapFactory.decodeResource(resources, 2131623936);
        }

        // Actions are numbered in the order they are added: previous is 0, play or pause is 1,
        // next is 2. The compact view shows all three.
        NotificationCompat.Builder builder =
                (new NotificationCompat.Builder(context,
                        decode("0527392535232e3e24223030353d2a22393e2e2932")))
                        .setContentTitle(String.valueOf(track.get(decode("3c22222736"))))
                        .setContentText(String.valueOf(track.get(decode("292c39222538"))))
                        .setLargeIcon(bitmap1).setSmallIcon(2131623936)
                        .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                                PlaybackState.ACTION_STOP))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(false)
                        .setOnlyAlertOnce(false)
                        .setPriority(1)
                        .setShowWhen(false)
                        .setCategory(decode("383d22372a28293f"))
                        .setSilent(true)
                        .setOngoing(true)
            .setStyle((new androidx.media.app.NotificationCompat.MediaStyle())
                        .setMediaSession(((MediaSessionCompat)
                                MediaSessionHolder.getInstance().session)
                                .getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2)
                        .setShowCancelButton(true))
                .addAction(new NotificationCompat.Action.Builder(2131165371,
                        decode("ac630d51630756700f"),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                                PlaybackState.ACTION_SKIP_TO_PREVIOUS)).build());

        // while playing offer pause, otherwise play
        if (state == PlaybackState.STATE_PLAYING) {
            builder.addAction(new NotificationCompat.Action.Builder(2131165364,
                    decode("ae4327585b22"),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                            PlaybackState.ACTION_PAUSE)).build());
        } else {
            builder.addAction(new NotificationCompat.Action.Builder(2131165365,
                    decode("ae4b00744d15"),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                            PlaybackState.ACTION_PLAY)).build());
        }
        builder.addAction(new NotificationCompat.Action.Builder(2131165370,
                decode("ac630c50630756700f"),
                MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                        PlaybackState.ACTION_SKIP_TO_NEXT)).build());

        Notification notification = builder.build();
        // The flags are set on the built Notification and add no-clear and foreground-service
        // marking on top of setOngoing.
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;

        // When already in the foreground, the notification is posted again under the same id,
        // which replaces the shown one instead of calling startForeground again.
        if (foreground) {
            Object systemService = service.getSystemService(decode("263e24223030353d2a22393e"));
            NotificationManager getNotificationManager = (NotificationManager) systemService;
            getNotificationManager.notify(NOTIFICATION_ID, notification);
            return;
        }

        // From API 29, startForeground is also given the media-playback service type; older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
        }

        // This static flag is shared by every caller and is never cleared in this class:
        // MediaService clears it when it stops or is destroyed.
        foreground = true;
    }

    /**
     * Creates the low-importance channel showNotification posts to; the app calls it once at
     * start.
     */
    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26. The id decoded here comes from the same
        // encoded string the builder uses, so both refer to one channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(
                    decode("0527392535232e3e24223030353d2a22393e2e2932"),
                    decode("a14913686216494b00744d15"), NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    static {
        // One fixed id serves both startForeground and notify, so each update replaces the same
        // notification.
        NOTIFICATION_ID = 1602965165;
        decode("0527392535232e3e24223030353d2a22393e2e2932");
        decode("a14913686216494b00744d15");
        foreground = false;
    }

}
