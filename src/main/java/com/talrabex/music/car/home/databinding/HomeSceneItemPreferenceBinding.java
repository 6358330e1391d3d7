/*
 * Declares the typed holder for one scene-preference list row. It exposes the row's frame layout
 * and name text view as public final fields, and keeps the item, click handler and position in
 * protected bindable fields. The setters are abstract, so the subclass decides how a change
 * reaches the views, while the getters simply return what the subclass last wrote. Every inflate
 * and bind overload resolves to the home_scene_item_preference layout, and the overloads without a
 * component argument fill in the library's default component.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.scene.adapter.UiScenePreference;

public abstract class HomeSceneItemPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final TextView tvScenePreferenceName;

  /**
   * These fields are protected so the subclass setters can write them directly; they feed both the
   * row's bindings and its click callback.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiScenePreference mItem;

  /**
   * The row index handed back to the click handler; it stays 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receives the views the subclass has already located and keeps them as final fields;
   * _localFieldCount is passed to the base class unchanged.
   */
  protected HomeSceneItemPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImpressionFrameLayout imp, TextView tvScenePreferenceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imp = imp;
    this.tvScenePreferenceName = tvScenePreferenceName;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable UiScenePreference item);

  @Nullable
  public UiScenePreference getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Same result as the four-argument form called with the default component.
   */
  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<HomeSceneItemPreferenceBinding>inflateInternal(inflater, R.layout.home_scene_item_preference, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemPreferenceBinding>inflateInternal(inflater, R.layout.home_scene_item_preference, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument form requires that the
   * view came from home_scene_item_preference.
   */
  public static HomeSceneItemPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneItemPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSceneItemPreferenceBinding)bind(component, view, R.layout.home_scene_item_preference);
  }
}
