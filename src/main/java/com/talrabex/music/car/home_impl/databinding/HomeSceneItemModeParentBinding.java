/*
 * Declares the binding for a scene mode parent row, which wraps one RecyclerView and holds two
 * bindable variables, the parent item and its position. The subclass implements the abstract
 * setters, and the getters return the protected fields. The static inflate and bind overloads
 * resolve through the home_scene_item_mode_parent layout, so the library builds the matching
 * subclass.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.home.scene.adapter.UiSceneModeParent;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeSceneItemModeParentBinding extends ViewDataBinding {
  /**
   * The only public view handle; the subclass keeps the root ConstraintLayout private.
   */
  @NonNull
  public final RecyclerView rvSceneModeParent;

  /**
   * item and position each get a BR id, which the subclass's setVariable compares against.
   */
  @Bindable
  protected UiSceneModeParent mItem;

  @Bindable
  protected int mPosition;

  protected HomeSceneItemModeParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSceneModeParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSceneModeParent = rvSceneModeParent;
  }

  /**
   * The subclass only stores the value; executeBindings reads no variable.
   */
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
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the binding class registered for home_scene_item_mode_parent.
    return ViewDataBinding.<HomeSceneItemModeParentBinding>inflateInternal(inflater, R.layout.home_scene_item_mode_parent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemModeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemModeParentBinding>inflateInternal(inflater, R.layout.home_scene_item_mode_parent, null, false, component);
  }

  public static HomeSceneItemModeParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneItemModeParentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_scene_item_mode_parent inflation; the result is cast to this
    // type.
    return (HomeSceneItemModeParentBinding)bind(component, view, R.layout.home_scene_item_mode_parent);
  }
}
