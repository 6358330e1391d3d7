package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.settings.R;

/**
 * Typed holder for the views of settings_fragment_web. The final fields are set once in the
 * constructor. mPageTitle keeps the last value passed to setPageTitle.
 */
public abstract class SettingsFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final BackView btnSettingsBack;

  @NonNull
  public final Guideline glSettingsTitleBarCenter;

  @NonNull
  public final FrameLayout flSettings;

  @NonNull
  public final TextView tvSettingsWebTitle;

  /**
   * This is null until setPageTitle is called. The title TextView is bound with whatever value is
   * stored here, including null.
   */
  @Bindable
  protected String mPageTitle;

  protected SettingsFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView btnSettingsBack, Guideline glSettingsTitleBarCenter, FrameLayout flSettings,
      TextView tvSettingsWebTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingsBack = btnSettingsBack;
    this.glSettingsTitleBarCenter = glSettingsTitleBarCenter;
    this.flSettings = flSettings;
    this.tvSettingsWebTitle = tvSettingsWebTitle;
  }

  /**
   * The implementation stores the value, marks the title dirty and schedules a rebind. The
   * on-screen text changes on the next binding pass, not when this call returns.
   */
  public abstract void setPageTitle(@Nullable String pageTitle);

  @Nullable
  public String getPageTitle() {
    return mPageTitle;
  }

  @NonNull
  public static SettingsFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, root must be non-null. If root is null, the layout's own root layout
   * params are not applied.
   */
  @NonNull
  @Deprecated
  public static SettingsFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentWebBinding>inflateInternal(inflater, R.layout.settings_fragment_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentWebBinding>inflateInternal(inflater, R.layout.settings_fragment_web, null, false, component);
  }

  /**
   * The view must be the root of an inflated settings_fragment_web layout.
   */
  public static SettingsFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFragmentWebBinding) bind(component, view, R.layout.settings_fragment_web);
  }
}
