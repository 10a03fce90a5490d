/*
 * Shows the download manager's task list and drives Aria for it. Each row binds one AbsEntity,
 * either a single file or a group, and hands it to listener objects on its buttons. The static
 * methods then create, resume, stop or cancel that task through Aria, choosing load or loadGroup
 * by isSingleTask. updateState and setProgress take task updates, find the row by task id, and
 * change the shared list in place before notifying the RecyclerView.
 */
package com.dradeza.musicplayer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.dradeza.musicplayer.AdapterClickListener;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemDownBinding;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadClickListener;

/**
 * The download manager's rows: one Aria task each (name, size, speed, progress), a start/stop
 * button and a "more" button. The list is the activity's own, so its changes show here.
 */
public class DownloadAdapter extends BaseAdapter<AbsEntity> {
    /**
     * The same list object that BaseAdapter holds. It is kept here because BaseAdapter's list
     * field is private and this class inserts and replaces rows itself.
     */
    private final List<AbsEntity> data;

    public DownloadAdapter(List<AbsEntity> data) {
        // The cast throws ClassCastException unless the caller passes an ArrayList. The list is
        // not copied, so both classes read the same rows.
        super((ArrayList<AbsEntity>) data);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position, AbsEntity item) {
        // Every row uses the one ItemDownBinding layout, so a single view type 0 is enough.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity item, int position, int viewType, ArrayList<AbsEntity> list) {
        ItemDownBinding binding = (ItemDownBinding) viewBinding;
        // A single task shows its file name and a group shows its alias. Any other AbsEntity type
        // would fail the group cast.
        binding.name.setText(item instanceof DownloadEntity ? ((DownloadEntity) item).getFileName() : ((DownloadGroupEntity) item).getAlias());
        binding.fileSize.setText(item.getConvertFileSize());
        // Rows are recycled, so a row that is not running gets its speed text cleared instead of
        // keeping an earlier value.
        binding.speed.setText(item.getState() == IEntity.STATE_RUNNING ? item.getConvertSpeed() : "");
        binding.progressBar.setProgress(item.getPercent());
        // The icon shows what a tap would do: pause while the task runs, play otherwise.
        binding.button.setIconResource(item.getState() == IEntity.STATE_RUNNING ? R.drawable.pause : R.drawable.play_arrow);
        binding.button.setOnClickListener(new DownloadClickListener(this, item));
        // Kind 3 selects AdapterClickListener's action. The entity and the position are captured
        // when the row is bound.
        binding.more.setOnClickListener(new AdapterClickListener(this, item, position, 3));
    }

    /** A task changed state: its row is refreshed, a new task is put first, a cancelled one goes. */
    public void updateState(AbsEntity entity) {
        // The lookup is by task id, so an update object that is not the stored one still finds its
        // row.
        int index = indexOf(entity);
        // A cancelled task loses its row if it has one. A cancelled task that has no row is
        // ignored, not inserted.
        if (entity.getState() == IEntity.STATE_CANCEL) {
            if (index != -1) {
                removeData(index);
            }
        } else if (index == -1) {
            // New tasks go to the top. Because data is the adapter's backing list, adding to it
            // before the insert notice is enough.
            data.add(0, entity);
            notifyItemInserted(0);
        } else {
            // Replacing the stored object lets the next bind read the new state and percent.
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    /** A running task reported progress: its row shows the new size, speed and percent. */
    public void setProgress(AbsEntity entity) {
        // Unlike updateState, this skips a task it cannot find, so progress updates never add a
        // row.
        int index = indexOf(entity);
        if (index != -1) {
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            // This is a linear scan. A result of -1 means no row has this id, and every caller
            // checks for that before touching the list.
            if (data.get(i).getId() == entity.getId()) {
                return i;
            }
        }
        return -1;
    }

    /** The row's "more" button: a menu whose one item removes the task (the file stays). */
    public static void onMoreClick(DownloadAdapter adapter, AbsEntity entity, int position, View view) {
        PopupMenu menu = new PopupMenu(adapter.context, view);
        menu.getMenu().add(0, 0, 0, R.string.remove);
        menu.setOnMenuItemClickListener(item -> {
            // The index is looked up again when the menu item is clicked, because the position
            // bound earlier may be out of date after inserts or removals.
            int index = adapter.indexOf(entity);
            if (index != -1) {
                adapter.removeData(index);
            }
            // A single task is cancelled by id through load, a group through loadGroup. The row is
            // already gone by the time Aria is called.
            if (isSingleTask(adapter, entity)) {
                Aria.download(adapter.context).load(entity.getId()).ignoreCheckPermissions().cancel(false);
            } else {
                Aria.download(adapter.context).loadGroup(entity.getId()).ignoreCheckPermissions().cancel(false);
            }
            // Returning true marks the menu click as handled.
            return true;
        });
        menu.show();
    }

    /** Creates the task again from the entity's own address and path (it has no record yet). */
    public static void startTask(DownloadAdapter adapter, AbsEntity entity) {
        // A single task is reloaded by its URL with its extend field and file path kept.
        // ignoreFilePathOccupy lets it take that path even if another record holds it.
        if (isSingleTask(adapter, entity)) {
            DownloadEntity single = (DownloadEntity) entity;
            Aria.download(adapter.context)
                    .load(single.getUrl())
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(single.getStr())
                    .setFilePath(single.getFilePath())
                    .create();
        } else {
            // A group is rebuilt from its URL list, its alias and its directory.
            DownloadGroupEntity group = (DownloadGroupEntity) entity;
            Aria.download(adapter.context)
                    .loadGroup(group.getUrls())
                    .ignoreCheckPermissions()
                    .setGroupAlias(group.getAlias())
                    .setDirPath(group.getDirPath())
                    .create();
        }
    }

    /**
     * Resumes an existing task by its id, using load for a single task and loadGroup for a group.
     */
    public static void resumeTask(DownloadAdapter adapter, AbsEntity entity) {
        if (isSingleTask(adapter, entity)) {
            Aria.download(adapter.context).load(entity.getId()).ignoreCheckPermissions().resume();
        } else {
            Aria.download(adapter.context).loadGroup(entity.getId()).ignoreCheckPermissions().resume();
        }
    }

    /**
     * Stops an existing task by its id, choosing load or loadGroup the same way resumeTask does.
     */
    public static void stopTask(DownloadAdapter adapter, AbsEntity entity) {
        if (isSingleTask(adapter, entity)) {
            Aria.download(adapter.context).load(entity.getId()).ignoreCheckPermissions().stop();
        } else {
            Aria.download(adapter.context).loadGroup(entity.getId()).ignoreCheckPermissions().stop();
        }
    }

    /** A single-file task (a DownloadEntity), as opposed to a group of files. */
    public static boolean isSingleTask(DownloadAdapter adapter, AbsEntity entity) {
        // Any AbsEntity that is not a DownloadEntity counts as a group, and the callers then cast
        // it to DownloadGroupEntity.
        return entity instanceof DownloadEntity;
    }
}
