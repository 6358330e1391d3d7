/*
 * Declares the view handles and three bindable variables for one scene mode item: the item data,
 * its position and a click handler. Static inflate and bind overloads that take no component fetch
 * the default component from DataBindingUtil and delegate to deprecated overloads that name
 * R.layout.home_scene_item_mode. The subclass implements the setters, and the getters only return
 * the stored fields.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.scene.adapter.UiSceneMode;

public abstract class HomeSceneItemModeBinding extends ViewDataBinding {
  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final ImageView ivSceneModeItemIcon;

  @NonNull
  public final TextView tvSceneModeItemName;

  @NonNull
  public final ImageView vSceneModeItemBg;

  /**
   * May be null; with no handler, a tap on the item background does nothing.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiSceneMode mItem;

  /**
   * Stays 0 until setPosition is called; it is handed to the click handler together with the item.
   */
  @Bindable
  protected int mPosition;

  /**
   * The four views are stored as given, so each must be the matching view of home_scene_item_mode.
   */
  protected HomeSceneItemModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImpressionFrameLayout imp, ImageView ivSceneModeItemIcon, TextView tvSceneModeItemName,
      ImageView vSceneModeItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imp = imp;
    this.ivSceneModeItemIcon = ivSceneModeItemIcon;
    this.tvSceneModeItemName = tvSceneModeItemName;
    this.vSceneModeItemBg = vSceneModeItemBg;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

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
    // Goes through the two-argument overload with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemModeBinding>inflateInternal(inflater, R.layout.home_scene_item_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeSceneItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSceneItemModeBinding>inflateInternal(inflater, R.layout.home_scene_item_mode, null, false, component);
  }

  public static HomeSceneItemModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneItemModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_scene_item_mode.
    return (HomeSceneItemModeBinding)bind(component, view, R.layout.home_scene_item_mode);
  }
}
