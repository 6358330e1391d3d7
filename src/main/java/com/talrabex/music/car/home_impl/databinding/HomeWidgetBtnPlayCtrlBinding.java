/*
 * Typed handle for the home_widget_btn_play_ctrl layout. It exposes the two ImageViews
 * btnPlayCtrlBg and btnPlayCtrlFg and declares no bindable variables. The static inflate overloads
 * go through ViewDataBinding.inflateInternal for that layout, and bind wraps a view that is
 * already inflated. Each overload fills in DataBindingUtil's default component when none is given.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public abstract class HomeWidgetBtnPlayCtrlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayCtrlBg;

  @NonNull
  public final ImageView btnPlayCtrlFg;

  protected HomeWidgetBtnPlayCtrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayCtrlBg, ImageView btnPlayCtrlFg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayCtrlBg = btnPlayCtrlBg;
    this.btnPlayCtrlFg = btnPlayCtrlFg;
  }

  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself and it has
    // no parent layout params until then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params even when attachToRoot is false; the root is added to
    // it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWidgetBtnPlayCtrlBinding>inflateInternal(inflater, R.layout.home_widget_btn_play_ctrl, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeWidgetBtnPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own binding component instead of the default one.
    return ViewDataBinding.<HomeWidgetBtnPlayCtrlBinding>inflateInternal(inflater, R.layout.home_widget_btn_play_ctrl, root, attachToRoot, component);
  }

  public static HomeWidgetBtnPlayCtrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWidgetBtnPlayCtrlBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout id and casts the result to this type; the view is expected to
    // come from that same layout.
    return (HomeWidgetBtnPlayCtrlBinding)bind(component, view, R.layout.home_widget_btn_play_ctrl);
  }
}
