/*
 * Binds R.layout.dialog_arrow_container, a FrameLayout root holding an arrowContainer FrameLayout,
 * an ArrowView, a contentWrapper LinearLayout, a dialogContentContainer FrameLayout and a plain
 * View windowBgView. inflate creates the tree and hands it to bind. bind looks up the five
 * children in a fixed order and either builds the binding or throws with the resource name of the
 * first one it could not find.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.R;
import com.talrabex.music.car.common.ui.widget.dialog.ArrowView;

public final class DialogArrowContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout arrowContainer;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final FrameLayout dialogContentContainer;

  /**
   * Typed only as View, so callers must cast to reach any subclass methods.
   */
  @NonNull
  public final View windowBgView;

  private DialogArrowContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout arrowContainer, @NonNull ArrowView arrowView,
      @NonNull LinearLayout contentWrapper, @NonNull FrameLayout dialogContentContainer,
      @NonNull View windowBgView) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.arrowView = arrowView;
    this.contentWrapper = contentWrapper;
    this.dialogContentContainer = dialogContentContainer;
    this.windowBgView = windowBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArrowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams, which the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArrowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach the root; when attachToParent is true, addView does
    // it, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_arrow_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArrowContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The five lookups run in the order arrow_container, arrow_view, content_wrapper,
      // dialog_content_container, window_bg_view. id is reassigned before each one, so after a
      // break it holds the one that was null.
      id = R.id.arrow_container;
      FrameLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      FrameLayout dialogContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.window_bg_view;
      View windowBgView = ViewBindings.findChildViewById(rootView, id);
      if (windowBgView == null) {
        break missingId;
      }

      // Casting here means a root that is not a FrameLayout fails with ClassCastException only
      // after all five children were found.
      return new DialogArrowContainerBinding((FrameLayout) rootView, arrowContainer, arrowView,
          contentWrapper, dialogContentContainer, windowBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
