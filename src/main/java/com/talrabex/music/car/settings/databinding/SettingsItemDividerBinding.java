/*
 * Declares the typed view holder for the settings_item_divider layout: one divider View plus a
 * bindable UiSettingsDivider item that drives it. The item is stored in mItem and read back
 * through getItem. Setting it goes through the abstract setItem, so the concrete class can mark
 * the binding dirty and schedule a rebind. The static factories follow the same two paths as the
 * other item bindings, bind for an existing view and inflateInternal for a new one, with the
 * shorter overloads supplying the default component.
 */
package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.adapter.UiSettingsDivider;

@SuppressWarnings("unchecked")
public abstract class SettingsItemDividerBinding extends ViewDataBinding {

  @NonNull
  public final View vSettingsDivider;

  /**
   * Write this only through setItem: assigning mItem directly sets no dirty bit, so the divider
   * keeps its old visibility.
   */
  @Bindable
  protected UiSettingsDivider mItem;

  protected SettingsItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vSettingsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vSettingsDivider = vSettingsDivider;
  }

  public static SettingsItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(@Nullable UiSettingsDivider item);

  @Nullable
  public UiSettingsDivider getItem() {
    return mItem;
  }

  @Deprecated
  public static SettingsItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemDividerBinding)bind(component, view, R.layout.settings_item_divider);
  }

  @Deprecated
  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SettingsItemDividerBinding)inflateInternal(inflater, R.layout.settings_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate reaches here with a null parent, so the returned root is not
    // attached to anything.
    return (SettingsItemDividerBinding)inflateInternal(inflater, R.layout.settings_item_divider, null, false, component);
  }
}
