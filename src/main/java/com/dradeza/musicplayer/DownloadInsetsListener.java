package com.dradeza.musicplayer;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4;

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
    int i = u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛲᛱ(localDownloadActivity.context, 15.0F);
    int j = u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛲᛱ(localDownloadActivity.context, 15.0F);
    int k = u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛲᛱ(localDownloadActivity.context, 15.0F);
    paramView.setPadding(i, j, k, u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛲᛱ(localDownloadActivity.context, 15.0F) + localInsets.bottom);
    return paramWindowInsetsCompat;
  }
}
