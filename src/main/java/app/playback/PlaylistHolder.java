/*
 * Process-wide holder of a raw list and a counter. It is created on the first getInstance call,
 * under the shared SingletonLock, with an empty list and a count of 0.
 */
package app.playback;

import java.util.ArrayList;

public final class PlaylistHolder {

    public static PlaylistHolder instance;

    public ArrayList items;
    public int count;

    public static PlaylistHolder getInstance() {
        synchronized (SingletonLock.class) {
            if (instance == null) {
                PlaylistHolder holder = new PlaylistHolder();
                holder.items = new ArrayList<>();
                holder.count = 0;
                instance = holder;
            }
        }
        return instance;
    }
}
