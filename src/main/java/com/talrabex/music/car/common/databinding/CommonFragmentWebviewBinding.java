/*
 * Binds R.layout.common_fragment_webview. inflate creates the tree, and bind collects the
 * FrameLayouts container and frameLayout and the PageStateView psvMask from beneath the root. The
 * resulting object exposes them as final fields, with the root FrameLayout returned by getRoot().
 * Every lookup must succeed, since one absent child aborts the whole bind with an exception.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.R;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;

public final class CommonFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PageStateView psvMask;

  private CommonFragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout frameLayout,
      @NonNull PageStateView psvMask) {
    this.rootView = rootView;
    this.container = container;
    this.frameLayout = frameLayout;
    this.psvMask = psvMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its LayoutParams, but addView below does the attaching, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order container, frameLayout, psv_mask, and the first null breaks out
      // with id still set to that child; with frameLayout and psv_mask both missing, the message
      // names frameLayout.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.psv_mask;
      PageStateView psvMask = ViewBindings.findChildViewById(rootView, id);
      if (psvMask == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root of the wrong type fails
      // with ClassCastException only when every child was found.
      return new CommonFragmentWebviewBinding((FrameLayout) rootView, container, frameLayout,
          psvMask);
    }
    // Only reachable through a break, and id then holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
