package storage;

import android.os.Environment;

import com.dradeza.musicplayer.application.Application;

import java.io.File;

/** Where downloads are saved: the app's own music folder on external storage (no permission). */
public final class AppPaths {
    private AppPaths() {
    }

    public static String getDownloadDir() {
        File dir = Application.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Without mounted external storage the app's internal files folder takes its place.
        return (dir != null ? dir : Application.context.getFilesDir()).getAbsolutePath();
    }
}
