/*
 * Declares the binding for one scene mode cell: typed handles to its seven views plus three
 * bindable variables, which are the item to show, its position and the click callback. The setters
 * are abstract so the concrete binding can set dirty bits and schedule a rebind; the getters just
 * return the protected fields. The static inflate and bind overloads all resolve through the
 * home_scene_item_mode layout, so the library builds the matching subclass.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.scene.adapter.UiSceneMode;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeSceneItemModeBinding extends ViewDataBinding {
  @NonNull
  public final ClipPathFrameLayout clipSceneModeItem;

  @NonNull
  public final FrameLayout flSceneModeIconWrapper;

  /**
   * imp is the cell's root view, slot 0 in the subclass.
   */
  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final ImageView ivSceneModeItemIcon;

  @NonNull
  public final TextView tvSceneModeBadge;

  @NonNull
  public final TextView tvSceneModeItemName;

  /**
   * Background image that gets the click listener, the item's background tint, and the item name
   * as content description.
   */
  @NonNull
  public final ImageView vSceneModeItemBg;

  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiSceneMode mItem;

  /**
   * Stays 0 until setPosition is called; the subclass passes it unchanged to the click callback.
   */
  @Bindable
  protected int mPosition;

  protected HomeSceneItemModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClipPathFrameLayout clipSceneModeItem, FrameLayout flSceneModeIconWrapper,
      ImpressionFrameLayout imp, ImageView ivSceneModeItemIcon, TextView tvSceneModeBadge,
      TextView tvSceneModeItemName, ImageView vSceneModeItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipSceneModeItem = clipSceneModeItem;
    this.flSceneModeIconWrapper = flSceneModeIconWrapper;
    this.imp = imp;
    this.ivSceneModeItemIcon = ivSceneModeItemIcon;
    this.tvSceneModeBadge = tvSceneModeBadge;
    this.tvSceneModeItemName = tvSceneModeItemName;
    this.vSceneModeItemBg = vSceneModeItemBg;
  }

  /**
   * The subclass stores the value, sets a dirty bit, notifies BR.click observers and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  /**
   * The subclass stores the value and marks the item-dependent views for refresh on the next pass.
   */
  public abstract void setItem(@Nullable UiSceneMode item);

  @Nullable
  public UiSceneMode getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the concrete binding registered for home_scene_item_mode.
    return ViewDataBinding.<HomeSceneItemModeBinding>inflateInternal(inflater, R.layout.home_scene_item_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemModeBinding>inflateInternal(inflater, R.layout.home_scene_item_mode, null, false, component);
  }

  public static HomeSceneItemModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneItemModeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_scene_item_mode inflation; the result is cast to this type.
    return (HomeSceneItemModeBinding)bind(component, view, R.layout.home_scene_item_mode);
  }
}
