/*
 * Declares the typed view holder for the settings_item_logout layout: a logout TextView inside a
 * ConstraintLayout, plus three bindable values: the UiSettingsLogout item, the row position and an
 * ItemClick handler. Each value is kept in a protected field with a plain getter and an abstract
 * setter, so assignment goes through the concrete class, which can flag the change and request a
 * rebind. The static factories either bind an existing view or inflate the layout anew through the
 * base class. The shorter overloads supply the default binding component, and the one-argument
 * inflate also passes no parent.
 */
package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.adapter.UiSettingsLogout;

@SuppressWarnings("unchecked")
public abstract class SettingsItemLogoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSettingsLogout;

  @NonNull
  public final ConstraintLayout clCustomPlaylistRoot;

  @Bindable
  protected UiSettingsLogout mItem;

  /**
   * Because this is a primitive int, a position that was never set reads as 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * The subclass supplies the views after it has mapped them, and _localFieldCount is how many
   * observable fields it watches.
   */
  protected SettingsItemLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSettingsLogout, ConstraintLayout clCustomPlaylistRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingsLogout = btnSettingsLogout;
    this.clCustomPlaylistRoot = clCustomPlaylistRoot;
  }

  public static SettingsItemLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(@Nullable UiSettingsLogout item);

  @Nullable
  public UiSettingsLogout getItem() {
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

  @Deprecated
  public static SettingsItemLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemLogoutBinding)bind(component, view, R.layout.settings_item_logout);
  }

  @Deprecated
  @NonNull
  public static SettingsItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; either way, the returned binding
    // covers the inflated views.
    return (SettingsItemLogoutBinding)inflateInternal(inflater, R.layout.settings_item_logout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SettingsItemLogoutBinding)inflateInternal(inflater, R.layout.settings_item_logout, null, false, component);
  }
}
