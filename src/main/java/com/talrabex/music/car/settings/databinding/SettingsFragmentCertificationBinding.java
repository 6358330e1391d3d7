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
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.settings.R;

/**
 * Typed holder for the views of settings_fragment_certification. The final fields are set once in the
 * constructor. mPageTitle keeps the last value passed to setPageTitle.
 */
public abstract class SettingsFragmentCertificationBinding extends ViewDataBinding {
  @NonNull
  public final BackView btnSettingsBack;

  @NonNull
  public final Guideline glSettingsTitleBarCenter;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvSettingsPageTitle;

  /**
   * This is null until setPageTitle is called. The title TextView is bound with whatever value is
   * stored here, including null.
   */
  @Bindable
  protected String mPageTitle;

  protected SettingsFragmentCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView btnSettingsBack, Guideline glSettingsTitleBarCenter, RecyclerView rvSettings,
      TextView tvSettingsPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingsBack = btnSettingsBack;
    this.glSettingsTitleBarCenter = glSettingsTitleBarCenter;
    this.rvSettings = rvSettings;
    this.tvSettingsPageTitle = tvSettingsPageTitle;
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
  public static SettingsFragmentCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsFragmentCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, root must be non-null. If root is null, the layout's own root layout
   * params are not applied.
   */
  @NonNull
  @Deprecated
  public static SettingsFragmentCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentCertificationBinding>inflateInternal(inflater, R.layout.settings_fragment_certification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentCertificationBinding>inflateInternal(inflater, R.layout.settings_fragment_certification, null, false, component);
  }

  /**
   * The view must be the root of an inflated settings_fragment_certification layout.
   */
  public static SettingsFragmentCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFragmentCertificationBinding) bind(component, view, R.layout.settings_fragment_certification);
  }
}
