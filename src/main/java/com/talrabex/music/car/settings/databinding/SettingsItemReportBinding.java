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
import com.talrabex.music.car.settings.report.UiReportReason;

/**
 * Binding for settings_item_report: one report reason, selected or not; a tap is reported to click.
 */
@SuppressWarnings("unchecked")
public abstract class SettingsItemReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSettingsReportReason;

  @Bindable
  protected UiReportReason mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected SettingsItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSettingsReportReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSettingsReportReason = tvSettingsReportReason;
  }

  public abstract void setItem(@Nullable UiReportReason item);

  @Nullable
  public UiReportReason getItem() {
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
  public static SettingsItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemReportBinding>inflateInternal(inflater, R.layout.settings_item_report, root, attachToRoot, component);
  }

  public static SettingsItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemReportBinding) bind(component, view, R.layout.settings_item_report);
  }
}
