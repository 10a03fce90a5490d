/*
 * Binds the activity_start layout. inflate builds the view tree, and bind looks up each required
 * child by id. It returns a binding holding typed references to them, or throws with the name of
 * the first id not found. The root itself is the MotionLayout, exposed both through getRoot and as
 * the motionLayout field.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dradeza.musicplayer.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * The inflated root, the same MotionLayout object as the public motionLayout field.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as a plain View, so any view with the id bottom_layout satisfies the lookup.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final MaterialCardView skip;

  @NonNull
  public final AppCompatTextView skipText;

  private ActivityStartBinding(@NonNull MotionLayout rootView, @NonNull View bottomLayout,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView image,
      @NonNull MotionLayout motionLayout, @NonNull AppCompatTextView name,
      @NonNull CircularProgressIndicator progressCircular, @NonNull MaterialCardView skip,
      @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.image = image;
    this.motionLayout = motionLayout;
    this.name = name;
    this.progressCircular = progressCircular;
    this.skip = skip;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against. This
    // is the form BaseActivity calls.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // If content is missing, id still holds R.id.content at the break and that name is reported,
      // even though bottom_layout was found.
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no missing-id check. A root that is not
      // a MotionLayout throws ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialCardView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_text;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ActivityStartBinding((MotionLayout) rootView, bottomLayout, content, image,
          motionLayout, name, progressCircular, skip, skipText);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
