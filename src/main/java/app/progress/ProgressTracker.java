package app.progress;

/** What ProgressSync reads its progress from. */
public interface ProgressTracker {
    float getProgress();

    /** Told when the tracked progress changes. */
    interface ProgressListener {
        void updateState();
    }
}
