/*
 * Binds the item_load_more row, whose LinearLayout root holds a retry button, a progress bar and a
 * status text view. inflate creates the views from that layout and passes the root to bind. bind
 * resolves the three children in order and builds the binding when all exist. Otherwise it throws
 * a NullPointerException ending with the missing view's resource name, with a prefix from
 * stringDecrypt.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradeza.musicplayer.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  private ItemLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups share this block; id is updated before each, so on break it holds whichever
    // one returned null.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemLoadMoreBinding((LinearLayout) rootView, btnRetry, progressBar, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                34).concat(missingId));
  }

      public static String stringDecrypt(String hexString, int key) {
        try {
            // Two hex characters make one byte, so the array length is half the input length,
            // rounded down.
            byte[] encrypted = new byte[hexString.length() / 2];
            char[] hexChars = hexString.toCharArray();
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }
            
            byte decryptKey = (byte) (key ^ 0x13);
            
            // Декрипт
            byte[] decrypted = new byte[encrypted.length];
            byte prevDecrypted = (byte) (encrypted[0] ^ 0x26);
            decrypted[0] = prevDecrypted;
            // The loop starts at index 1 because index 0 was handled with its own constant. Each
            // step feeds the previous output back in, so the bytes must be processed in order.
            for (int i = 1; i < encrypted.length; i++) {
                prevDecrypted = (byte) (encrypted[i] ^ prevDecrypted ^ decryptKey);
                decrypted[i] = prevDecrypted;
            }
            
            // Преобразуем в строку
            return new String(decrypted, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
      }
}
