package app.progress;

import android.graphics.drawable.Drawable;

/** The indicator ProgressSync keeps in step with its progress source. */
public final class ProgressIndicator {
    public ProgressTracker progressSource;
    public boolean done;
    public Drawable drawable;
}
