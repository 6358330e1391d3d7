/*
 * View binding for home_fragment. It holds the ConstraintLayout root, a watermark text view and a
 * swipe-control view pager. inflate builds the view tree and hands the root to bind. bind looks up
 * each required child by id and creates the instance only when both are found; otherwise it
 * throws. getRoot returns the exact view that was passed to bind.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.ui.widget.WaterMarkingTextView;
import com.talrabex.music.car.home.core.widget.CustomSwipeControlViewPager;
import com.talrabex.music.car.home_impl.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaterMarkingTextView homeWaterMarkTv;

  @NonNull
  public final CustomSwipeControlViewPager vpContainer;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaterMarkingTextView homeWaterMarkTv,
      @NonNull CustomSwipeControlViewPager vpContainer) {
    this.rootView = rootView;
    this.homeWaterMarkTv = homeWaterMarkTv;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // id that was not found. For example, if home_water_mark_tv is found but vp_container is not,
    // the exception names vp_container.
    missingId: {
      id = R.id.home_water_mark_tv;
      WaterMarkingTextView homeWaterMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (homeWaterMarkTv == null) {
        break missingId;
      }

      id = R.id.vp_container;
      CustomSwipeControlViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeFragmentBinding((ConstraintLayout) rootView, homeWaterMarkTv, vpContainer);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params and the view is never attached here.
    // Inflating with attachment would return the parent instead of the new root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
