/*
 * Forwards each download-task callback from the Aria scheduler to the DownloadActivity given to
 * setListener, so setListener must run before any callback arrives. Most callbacks go to activity
 * methods with different names.
 */
package com.dradeza.musicplayer;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private DownloadActivity activity;

    public void setListener(Object o) {
        // The cast throws ClassCastException if the object is not a DownloadActivity, and the
        // proxy keeps only the latest one.
        activity = (DownloadActivity) o;
    }

    public void onPre(DownloadTask task) {
        activity.onPre(task);
    }

    public void onTaskCancel(DownloadTask task) {
        activity.taskCancel(task);
    }

    public void onTaskComplete(DownloadTask task) {
        activity.taskComplete(task);
    }

    public void onTaskFail(DownloadTask task, Exception e) {
        // The exception is dropped; the activity gets only the task.
        activity.taskFail(task);
    }

    public void onTaskResume(DownloadTask task) {
        activity.taskResume(task);
    }

    public void onTaskRunning(DownloadTask task) {
        activity.taskRunning(task);
    }

    public void onTaskStart(DownloadTask task) {
        activity.taskStart(task);
    }

    public void onTaskStop(DownloadTask task) {
        activity.taskStop(task);
    }

    @Override public void onWait(DownloadTask task) {
        activity.onWait(task);
    }
}
