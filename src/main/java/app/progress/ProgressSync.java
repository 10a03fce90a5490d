/*
 * Listens for progress updates, keeps the indicator's done flag matching its source and
 * invalidates its drawable when that flag changes.
 */
package app.progress;

import app.progress.ProgressTracker.ProgressListener;

public final class ProgressSync implements ProgressListener {
    public final ProgressIndicator indicator;

    public ProgressSync(final ProgressIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void updateState() {
        // Only a progress of exactly 1.0 counts as done, so 0.999 does not.
        final var done = (indicator.progressSource.getProgress() == 1.0F);

        // Redraw only when the finished state flips.
        if (done != indicator.done) {
            indicator.done = done;
            indicator.drawable.invalidateSelf();
        }
    }
}
