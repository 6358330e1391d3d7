/*
 * Declares the typed view holder for a settings function row: a root ConstraintLayout, an enter
 * arrow, a toggle icon, and message and title texts. Three bindable values feed it: the
 * UiSettingsFunction item whose fields fill the views, the row position, and an ItemClick handler
 * that receives clicks together with the position and item. Each value has a plain getter here and
 * an abstract setter, which the concrete class implements to flag the change and schedule a
 * rebind. The static factories reach the base bind or inflateInternal with the
 * settings_item_function layout, and the shorter overloads fill in the default component.
 */
package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.data.UiSettingsFunction;

@SuppressWarnings("unchecked")
public abstract class SettingsItemFunctionBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clItemSettingsFunctionRoot;

  @NonNull
  public final ImageView ivItemSettingsFunctionEnter;

  @NonNull
  public final ImageView ivItemSettingsFunctionToggle;

  @NonNull
  public final TextView tvItemSettingsFunctionMsg;

  @NonNull
  public final TextView tvItemSettingsFunctionTitle;

  @Bindable
  protected UiSettingsFunction mItem;

  /**
   * This is the row index handed to the click handler; it is read when a click fires, not when the
   * views are bound.
   */
  @Bindable
  protected int mPosition;

  /**
   * This handler receives both row clicks and toggle clicks, along with the position and item;
   * while it is null, clicks do nothing.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * The root ConstraintLayout is also the layout root, so clItemSettingsFunctionRoot and the
   * binding root are the same view.
   */
  protected SettingsItemFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSettingsFunctionRoot, ImageView ivItemSettingsFunctionEnter,
      ImageView ivItemSettingsFunctionToggle, TextView tvItemSettingsFunctionMsg,
      TextView tvItemSettingsFunctionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSettingsFunctionRoot = clItemSettingsFunctionRoot;
    this.ivItemSettingsFunctionEnter = ivItemSettingsFunctionEnter;
    this.ivItemSettingsFunctionToggle = ivItemSettingsFunctionToggle;
    this.tvItemSettingsFunctionMsg = tvItemSettingsFunctionMsg;
    this.tvItemSettingsFunctionTitle = tvItemSettingsFunctionTitle;
  }

  public static SettingsItemFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(@Nullable UiSettingsFunction item);

  @Nullable
  public UiSettingsFunction getItem() {
    return mItem;
  }

  /**
   * Unlike the other two setters, this one takes a primitive int, so the position can never be
   * null.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @Deprecated
  public static SettingsItemFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemFunctionBinding)bind(component, view, R.layout.settings_item_function);
  }

  @Deprecated
  @NonNull
  public static SettingsItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SettingsItemFunctionBinding)inflateInternal(inflater, R.layout.settings_item_function, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SettingsItemFunctionBinding)inflateInternal(inflater, R.layout.settings_item_function, null, false, component);
  }
}
