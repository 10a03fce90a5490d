/*
 * Click handler bound to one download entity and the adapter that shows it. Each click reads the
 * entity's current state and either starts, resumes or stops the task through static
 * DownloadAdapter helpers, or opens the finished download. States not listed in the switch do
 * nothing.
 */
package app.download;

import android.content.Context;
import android.view.View;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.dradeza.musicplayer.adapter.DownloadAdapter;
import com.dradeza.musicplayer.utils.AppUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadAdapter downloadAdapter;
    public final AbsEntity absEntity;

    public DownloadClickListener(DownloadAdapter downloadAdapter, AbsEntity absEntity) {
        this.downloadAdapter = downloadAdapter;
        this.absEntity = absEntity;
    }

    @Override
    public final void onClick(View view) {
        DownloadAdapter adapter = downloadAdapter;
        AbsEntity getAbsEntity = absEntity;
        int state = getAbsEntity.getState();
        // The state is read when the click happens, not when the listener is built, so the action
        // follows the entity's latest state.
        switch (state) {
            case 3:
            case 5:
            case 6:
            case -1:
            case 0:
            case 2: {
                // Entities with a negative id go through startTask rather than resumeTask.
                if (getAbsEntity.getId() < 0) {
                    DownloadAdapter.startTask(adapter, getAbsEntity);
                } else {
                    DownloadAdapter.resumeTask(adapter, getAbsEntity);
                }
                break;
            }
            case 4: {
                DownloadAdapter.stopTask(adapter, getAbsEntity);
                break;
            }
            case 1: {
                Context context = adapter.context;
                // Single tasks open their file path, and group entities open their alias. The
                // choice depends on isSingleTask being right, because the wrong cast throws
                // ClassCastException.
                String filePath = (DownloadAdapter.isSingleTask(adapter, getAbsEntity) ?
                                ((DownloadEntity) getAbsEntity).getFilePath() :
                                ((DownloadGroupEntity) getAbsEntity).getAlias());
                AppUtils.openFile(context, filePath);
                break;
            }
        }
    }

}
