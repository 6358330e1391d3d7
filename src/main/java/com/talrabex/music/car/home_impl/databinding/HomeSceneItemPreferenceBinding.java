/*
 * Declares the typed handle for the home_scene_item_preference layout. It holds two view
 * references and three bindable values: a click handler, a UiScenePreference item and a position,
 * which a concrete subclass pushes into the views. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * passes no component, DataBindingUtil's default component is used. Callers set item, position and
 * click after inflating; the getters return the last stored values, which are null, null and 0
 * before any set.
 */
package com.talrabex.music.car.home_impl.databinding;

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
import com.talrabex.music.car.home.scene.adapter.UiScenePreference;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeSceneItemPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final TextView tvScenePreferenceName;

  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiScenePreference mItem;

  /**
   * Written only through the abstract setPosition; it keeps the int default 0 until a caller sets
   * it.
   */
  @Bindable
  protected int mPosition;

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

  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent, so it delegates to the component variant, which inflates with a null root and
    // no attaching. The returned root has no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; a non-null root supplies layout params even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemPreferenceBinding>inflateInternal(inflater, R.layout.home_scene_item_preference, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemPreferenceBinding>inflateInternal(inflater, R.layout.home_scene_item_preference, root, attachToRoot, component);
  }

  public static HomeSceneItemPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneItemPreferenceBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    return (HomeSceneItemPreferenceBinding)bind(component, view, R.layout.home_scene_item_preference);
  }
}
