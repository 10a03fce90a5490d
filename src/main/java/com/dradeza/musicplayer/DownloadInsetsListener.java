/*
 * Pads the download screen's root view by a fixed 15 dp on every side and adds the system-bar
 * bottom inset to the bottom padding, so content clears the navigation bar. The insets are
 * returned unconsumed.
 */
package com.dradeza.musicplayer;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.dradeza.musicplayer.utils.AppUtils;


public final class DownloadInsetsListener
implements OnApplyWindowInsetsListener
{
  public final DownloadActivity activity;
  
  public DownloadInsetsListener(DownloadActivity paramDownloadActivity)
  {
    this.activity = paramDownloadActivity;
  }
  
  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat paramWindowInsetsCompat)
  {
    Insets localInsets = paramWindowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
    DownloadActivity localDownloadActivity = this.activity;
    // Each side is converted separately with the activity's context. For example, if 15 dp comes
    // out as 30 px and the bottom inset is 48 px, the bottom padding becomes 78 px.
    int i = AppUtils.dp2px(localDownloadActivity.context, 15.0F);
    int j = AppUtils.dp2px(localDownloadActivity.context, 15.0F);
    int k = AppUtils.dp2px(localDownloadActivity.context, 15.0F);
    paramView.setPadding(i, j, k, AppUtils.dp2px(localDownloadActivity.context, 15.0F) + localInsets.bottom);
    return paramWindowInsetsCompat;
  }
}
