/*
 * Declares the binding for a parent row that holds a nested RecyclerView of scene modes, with
 * bindable item and position variables. The static inflate and bind overloads resolve the default
 * component through DataBindingUtil and end in inflateInternal or bind with
 * R.layout.home_scene_item_mode_parent. The getters only return what the subclass setters stored.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.scene.adapter.UiSceneModeParent;

public abstract class HomeSceneItemModeParentBinding extends ViewDataBinding {
  /**
   * The nested list and the only child view exposed by this binding.
   */
  @NonNull
  public final RecyclerView rvSceneModeParent;

  /**
   * Never pushed into the views by the binding itself; callers read it back with getItem.
   */
  @Bindable
  protected UiSceneModeParent mItem;

  @Bindable
  protected int mPosition;

  /**
   * The RecyclerView is stored as given and must be the one from home_scene_item_mode_parent.
   */
  protected HomeSceneItemModeParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSceneModeParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSceneModeParent = rvSceneModeParent;
  }

  public abstract void setItem(@Nullable UiSceneModeParent item);

  @Nullable
  public UiSceneModeParent getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemModeParentBinding>inflateInternal(inflater, R.layout.home_scene_item_mode_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemModeParentBinding>inflateInternal(inflater, R.layout.home_scene_item_mode_parent, null, false, component);
  }

  public static HomeSceneItemModeParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneItemModeParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_scene_item_mode_parent.
    return (HomeSceneItemModeParentBinding)bind(component, view, R.layout.home_scene_item_mode_parent);
  }
}
