/*
 * Declares the typed view holder for the settings_item_app_logo layout: a logo ImageView and a
 * description TextView, both set at construction and marked non-null. Every static factory ends in
 * one of two base-class paths: bind for a view that already exists, or inflateInternal for a new
 * one. The shorter overloads fill in the default binding component, and the one-argument inflate
 * also passes no parent and no attachment. Each path casts its result to this type.
 */
package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.settings.R;

@SuppressWarnings("unchecked")
public abstract class SettingsItemAppLogoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppDesc;

  /**
   * Subclasses pass in the views they have already located, and _localFieldCount is how many
   * observable fields the subclass watches for changes.
   */
  protected SettingsItemAppLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppLogo, TextView tvAppDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.tvAppDesc = tvAppDesc;
  }

  public static SettingsItemAppLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsItemAppLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemAppLogoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemAppLogoBinding)bind(component, view, R.layout.settings_item_app_logo);
  }

  @Deprecated
  @NonNull
  public static SettingsItemAppLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SettingsItemAppLogoBinding)inflateInternal(inflater, R.layout.settings_item_app_logo, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemAppLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemAppLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns a detached root, so the caller must
    // add it to a view hierarchy itself.
    return (SettingsItemAppLogoBinding)inflateInternal(inflater, R.layout.settings_item_app_logo, null, false, component);
  }
}
