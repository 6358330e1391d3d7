/*
 * Binds R.layout.ui_animation_loading, a FrameLayout holding a LoadingAnimationView and a TextView
 * for a failure message. inflate builds the tree and passes it to bind, which requires both
 * children. bind returns a binding with them as final fields, or throws naming the one it could
 * not find.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.R;
import com.talrabex.music.car.common.ui.refresh.LoadingAnimationView;

public final class UiAnimationLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingAnimationView archCommonLoadingAnimation;

  @NonNull
  public final TextView archLoadingFailedText;

  private UiAnimationLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingAnimationView archCommonLoadingAnimation,
      @NonNull TextView archLoadingFailedText) {
    this.rootView = rootView;
    this.archCommonLoadingAnimation = archCommonLoadingAnimation;
    this.archLoadingFailedText = archLoadingFailedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAnimationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAnimationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, if asked for, happens in the next step through addView, so a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_animation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAnimationLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The animation is looked up first, so when both children are absent the error names
      // arch_common_loading_animation.
      id = R.id.arch_common_loading_animation;
      LoadingAnimationView archCommonLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (archCommonLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.arch_loading_failed_text;
      TextView archLoadingFailedText = ViewBindings.findChildViewById(rootView, id);
      if (archLoadingFailedText == null) {
        break missingId;
      }

      // The root is cast here, after both lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException only at this point.
      return new UiAnimationLoadingBinding((FrameLayout) rootView, archCommonLoadingAnimation,
          archLoadingFailedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
