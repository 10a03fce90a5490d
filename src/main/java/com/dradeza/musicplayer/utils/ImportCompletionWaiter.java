package com.dradeza.musicplayer.utils;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Waits for a whole import batch, shuts the executor down and reports one summary toast. await
 * blocks, so this runs off the main thread; the toast is posted back to it.
 */
public final class ImportCompletionWaiter implements Runnable {
    public final SelectDialogHelper owner;
    public final CountDownLatch doneLatch;
    public final ExecutorService executor;
    public final boolean[] failed;
    public final AlertDialog progressDialog;

    public ImportCompletionWaiter(SelectDialogHelper owner, CountDownLatch doneLatch, ExecutorService executor, boolean[] failed, AlertDialog progressDialog) {
        this.owner = owner;
        this.doneLatch = doneLatch;
        this.executor = executor;
        this.failed = failed;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.owner.activity;
        try {
            // Returns only after every task has counted down.
            doneLatch.await();
            // No task is pending once the latch is zero, so shutdown rejects no work.
            executor.shutdown();
            // The toast and the dialog belong to the main thread.
            activity.runOnUiThread(() -> {
                // True if at least one task failed. The toast then differs from the all-success one.
                if (failed[0]) {
                    Toast.makeText(activity, SelectDialogHelper.decodeString("d87c3d5b7b18757515765d0149471a48793c5357034f4a07"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, SelectDialogHelper.decodeString("d7471a48793c50780e637903"), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            });
        } catch (InterruptedException e) {
            Log.e(SelectDialogHelper.decodeString("703316262d292a1b0e03130c11"), SelectDialogHelper.decodeString("d5491648793d5f5c1f594a035d662d"), e);
            activity.runOnUiThread(() -> Toast.makeText(activity, SelectDialogHelper.decodeString("d7471a48793c5357034f4a075c452672510e48781c73512c"), Toast.LENGTH_SHORT).show());
            // Restores the interrupt flag that await cleared, so code further up still sees the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
