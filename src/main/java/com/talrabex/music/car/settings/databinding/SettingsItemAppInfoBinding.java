package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.adapter.UiSettingsAppInfo;

/**
 * Binding for settings_item_app_info: the version row, plus the hidden extra info text.
 */
@SuppressWarnings("unchecked")
public abstract class SettingsItemAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppInfoExtra;

  @Bindable
  protected UiSettingsAppInfo mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected SettingsItemAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAppDesc, TextView tvAppInfoExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppDesc = tvAppDesc;
    this.tvAppInfoExtra = tvAppInfoExtra;
  }

  public abstract void setItem(@Nullable UiSettingsAppInfo item);

  @Nullable
  public UiSettingsAppInfo getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static SettingsItemAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemAppInfoBinding>inflateInternal(inflater, R.layout.settings_item_app_info, root, attachToRoot, component);
  }

  public static SettingsItemAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemAppInfoBinding) bind(component, view, R.layout.settings_item_app_info);
  }
}
