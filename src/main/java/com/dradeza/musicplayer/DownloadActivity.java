/*
 * Shows every Aria download task in a RecyclerView and keeps each row current as download events
 * arrive. initActivity registers with Aria, copies the full task list into mData in reversed order
 * and builds the adapter on it. The listener proxy then calls the on* and task* methods, which
 * hand the task's entity to the adapter. The single menu item removes all tasks and empties the
 * list.
 */
package com.dradeza.musicplayer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.dradeza.musicplayer.adapter.DownloadAdapter;
import com.dradeza.musicplayer.base.BaseActivity;
import com.dradeza.musicplayer.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {
    private DownloadAdapter mAdapter;
    /**
     * Passed to the adapter at construction and cleared by the remove-all menu item before the
     * adapter is notified.
     */
    private final List<AbsEntity> mData = new ArrayList<>();

    /**
     * Static entry point that lets another object trigger the activity's back navigation.
     */
    public static void handleBackClick(DownloadActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    // Decodes a hex string, then undoes a chained XOR keyed by xorKey.
    public static String stringDecrypt(String hexInput, int xorKey) {
        try {
            int buffSize = hexInput.length() / 2;
            char[] chars = hexInput.toCharArray();
            byte[] buff = new byte[buffSize];
            for (int k = 0; k < buff.length; k++) {
                // Each pair of characters becomes one byte, with the first character as the high
                // four bits.
                buff[k] = (byte) ("".indexOf(chars[k * 2]) << 4 | "".indexOf(chars[k * 2 + 1]));
            }
            // Every byte after the first is XORed with the previously decoded byte and this key,
            // so decoding must run left to right.
            byte payloadKey = (byte) (xorKey ^ 0x2A);
            byte prevByte = (byte) (buff[0] ^ 0x20);
            buff[0] = prevByte;
            for (int k = 1; k < buffSize; k++) {
                byte curByte = (byte) (buff[k] ^ prevByte ^ payloadKey);
                buff[k] = curByte;
                prevByte = curByte;
            }
            return new String(buff, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @SuppressLint("ResourceAsColor") @Override public void initActivity(Bundle savedInstanceState) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new DownloadInsetsListener(this));
        this.setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 35));
        binding.ctl.setSubtitle(stringDecrypt("", 35));
        binding.toolbar.setNavigationOnClickListener(new OwnerClickListener(4, this));
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context, 2131165362));
        // Registering before the task list is read lets the listener proxy receive events for the
        // rows about to be shown.
        Aria.download(context).register();
        // A large cache keeps row views alive instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> data = Aria.download(this).getTotalTaskList();
        // A null or empty task list leaves mData empty, and the adapter is still created.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        Collections.reverse(mData);
        mAdapter = new DownloadAdapter(mData);
        binding.rv.setAdapter(mAdapter);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, stringDecrypt("", 35)).setShowAsAction(0);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NotifyDataSetChanged") @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            Aria.download(this).removeAllTask(false);
            mData.clear();
            // Throws NullPointerException if the RecyclerView has no adapter.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // Only this callback checks for a null task or entity. A failure without an entity is
        // ignored instead of reaching the adapter.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events update progress; every other event goes through updateState.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
}
