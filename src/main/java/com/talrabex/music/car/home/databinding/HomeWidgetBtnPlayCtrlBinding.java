/*
 * Declares the typed holder for the play-control button layout, which has a background image view
 * and a foreground image view and declares no bindable variables. The inflate overloads create
 * home_widget_btn_play_ctrl through the library, and the bind overloads wrap a view that already
 * exists. The overloads without a component pass the library default.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home.R;

public abstract class HomeWidgetBtnPlayCtrlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayCtrlBg;

  @NonNull
  public final ImageView btnPlayCtrlFg;

  /**
   * Stores the two image views found by the subclass; there are no variables, so nothing else is
   * set up here.
   */
  protected HomeWidgetBtnPlayCtrlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnPlayCtrlBg, ImageView btnPlayCtrlFg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayCtrlBg = btnPlayCtrlBg;
    this.btnPlayCtrlFg = btnPlayCtrlFg;
  }

  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attachment, so the caller places the root.
    return ViewDataBinding.<HomeWidgetBtnPlayCtrlBinding>inflateInternal(inflater, R.layout.home_widget_btn_play_ctrl, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed through unchanged with this layout id.
    return ViewDataBinding.<HomeWidgetBtnPlayCtrlBinding>inflateInternal(inflater, R.layout.home_widget_btn_play_ctrl, root, attachToRoot, component);
  }

  /**
   * The cast in the two-argument bind requires that the view was inflated from this layout.
   */
  public static HomeWidgetBtnPlayCtrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWidgetBtnPlayCtrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeWidgetBtnPlayCtrlBinding)bind(component, view, R.layout.home_widget_btn_play_ctrl);
  }
}
