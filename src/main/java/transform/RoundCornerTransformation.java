package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The app's cover transformation: the image cropped to fill its view, whose card gives the
 * rounded corners. The constructor's arguments are the shape every caller uses; they choose
 * nothing.
 */
public final class RoundCornerTransformation extends CenterCrop {
    public RoundCornerTransformation(int kind, boolean unused) {
    }
}
