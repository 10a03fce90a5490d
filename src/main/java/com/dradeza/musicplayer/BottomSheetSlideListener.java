/*
 * Drives two bottom sheets of the host activity, with the type given at construction choosing the
 * behaviour. For type 0, dragging does nothing, while state changes hide the list sheet once this
 * sheet collapses and block dragging of the main sheet while this one is expanded or being
 * dragged. For any other type, the slide offset (0 collapsed, 1 expanded) fades the header out and
 * fades the player content in over the upper half of the drag. It also reshapes the bottom bar
 * background and, when the activity allows it, pushes the bottom navigation down.
 */
package com.dradeza.musicplayer;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dradeza.musicplayer.utils.AppUtils;

/** Animates child panels while a bottom sheet is dragged and reacts to its state changes. */
public final class BottomSheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {
	
	public final int type;
    public final MainActivity activity;

    public BottomSheetSlideListener(MainActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    private final void onSlideEmpty(View view, float slideOffset) {}

    @Override
    public final void onSlide(View view, float slideOffset) {
    	MainActivity activity = this.activity;
        switch (this.type) {
            case 0:
        		break;
            default:
                // Falls linearly from 16 at offset 0 to 0 at offset 1 and is passed twice to
                // setRoundBackground; the int cast truncates, so offset 0.3 gives 11.
                int alpha = (int) ((1.0F - slideOffset) * 16.0F);
                AppUtils.setRoundBackground(
                        MainActivity.getContext(activity),
                		MainActivity.getBinding(activity).bottomBar,
                        theme.ThemeColorHelper.resolveColor(MainActivity.getContext(activity), R.attr.colorSurfaceContainer, R.color.surface_container),
                		0, alpha, alpha, 0, 0);
                // The header fades ten times faster than the drag and is fully transparent by
                // offset 0.1; offset 0.05 gives alpha 0.5.
                MainActivity.getBinding(activity).headerLayout.setAlpha(1.0F - 10.0F * slideOffset);
                if (slideOffset > 0.5F) {
                    // Maps the upper half of the drag onto the full alpha range: offset 0.75 gives
                    // 0.5 and offset 1 gives 1.
                    float contentAlpha = (slideOffset - 0.5F) * 2.0F;
                    MainActivity.getBinding(activity).content.setAlpha(contentAlpha);
                    MainActivity.getBinding(activity).iconCard.setAlpha(contentAlpha);
                    MainActivity.getBinding(activity).lyricsView.setAlpha(contentAlpha);
                    MainActivity.getBinding(activity).toggle.setAlpha(contentAlpha);
                    MainActivity.getBinding(activity).topMask.setAlpha(contentAlpha);
                    MainActivity.getBinding(activity).bottomMask.setAlpha(contentAlpha);
                } else {
                    // Forcing 0 below halfway means a fast drag past 0.5 cannot leave a partial
                    // alpha from an earlier callback.
                    MainActivity.getBinding(activity).content.setAlpha(0.0F);
                    MainActivity.getBinding(activity).iconCard.setAlpha(0.0F);
                    MainActivity.getBinding(activity).lyricsView.setAlpha(0.0F);
                    MainActivity.getBinding(activity).toggle.setAlpha(0.0F);
                    MainActivity.getBinding(activity).topMask.setAlpha(0.0F);
                    MainActivity.getBinding(activity).bottomMask.setAlpha(0.0F);
                }
                if (MainActivity.shouldTranslateBottomNav(activity)) {
                    // Moves the bottom navigation down by up to 400 dp as the sheet opens, 200 dp
                    // at offset 0.5.
                    MainActivity.getBinding(activity).bottomNav.setTranslationY(AppUtils.dp2px(MainActivity.getContext(activity), 400.0F) * slideOffset);
                }
                break;
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        switch (this.type) {
            case 0:
            	MainActivity activity = this.activity;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Collapsing this sheet also hides the list sheet.
                    activity.listBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                // Recomputed on every state change, so the main sheet becomes draggable again as
                // soon as this sheet settles in any state other than expanded or dragging.
                activity.behavior.setDraggable(newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_DRAGGING);
                break;
            default:
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // When this sheet collapses, the toggle group is set back to a fixed checked
                    // button.
                    MainActivity.getBinding(this.activity).toggle.check(2131230823);
            	}
                break;
        }
    }
}
