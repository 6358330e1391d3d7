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

/**
 * Binding for home_widget_svip, which holds a background image and a foreground image. It
 * declares no bindable variables.
 */
public abstract class HomeWidgetSvipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSvipBg;

  @NonNull
  public final ImageView ivSvipFg;

  /**
   * The layout has no bindable variables, so the subclass supplies the local field count.
   */
  protected HomeWidgetSvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSvipBg, ImageView ivSvipFg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSvipBg = ivSvipBg;
    this.ivSvipFg = ivSvipFg;
  }

  @NonNull
  public static HomeWidgetSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWidgetSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWidgetSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<HomeWidgetSvipBinding>inflateInternal(inflater, R.layout.home_widget_svip, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeWidgetSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is passed to inflation together with attachToRoot.
    return ViewDataBinding.<HomeWidgetSvipBinding>inflateInternal(inflater, R.layout.home_widget_svip, root, attachToRoot, component);
  }

  public static HomeWidgetSvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWidgetSvipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from home_widget_svip.
    return (HomeWidgetSvipBinding)bind(component, view, R.layout.home_widget_svip);
  }
}
