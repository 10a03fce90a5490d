package theme;

import android.content.Context;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

/** Theme colours: an attribute's colour in the context's theme, or a colour resource without it. */
public final class ThemeColorHelper {
    private ThemeColorHelper() {
    }

    public static int resolveColor(Context context, @AttrRes int attr, @ColorRes int fallback) {
        Integer color = MaterialColors.getColorOrNull(context, attr);
        return color != null ? color : ContextCompat.getColor(context, fallback);
    }
}
