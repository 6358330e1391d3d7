/*
 * Declares the typed holder for one tab row. The five views of home_tab_item_view become public
 * final fields, and the tab item, click handler and position sit in protected bindable fields that
 * the subclass setters fill. Reading goes through plain getters. Writing must go through the
 * abstract setters so that the subclass can schedule a rebind. Every inflate and bind overload
 * ends at the same layout id, and the overloads without a component use the library default.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.core.model.UiTab;

public abstract class HomeTabItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTabIcon;

  /**
   * The view the subclass makes tappable and gives the tab name as its content description.
   */
  @NonNull
  public final ConstraintLayout flSearchEntrance;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivTabMask;

  @NonNull
  public final TextView tvTabName;

  /**
   * Protected so the subclass setters can assign them directly; the click handler and position are
   * read only when a tap arrives.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiTab mItem;

  @Bindable
  protected int mPosition;

  /**
   * Receives the five views, already located and cast by the subclass, and stores them unchanged.
   */
  protected HomeTabItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTabIcon, ConstraintLayout flSearchEntrance, ImageView ivTabIcon,
      ImageView ivTabMask, TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTabIcon = cvTabIcon;
    this.flSearchEntrance = flSearchEntrance;
    this.ivTabIcon = ivTabIcon;
    this.ivTabMask = ivTabMask;
    this.tvTabName = tvTabName;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable UiTab item);

  @Nullable
  public UiTab getItem() {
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
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so placing the root is left to the caller.
    return ViewDataBinding.<HomeTabItemViewBinding>inflateInternal(inflater, R.layout.home_tab_item_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabItemViewBinding>inflateInternal(inflater, R.layout.home_tab_item_view, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view; the cast in the two-argument form requires that the view was inflated
   * from home_tab_item_view.
   */
  public static HomeTabItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTabItemViewBinding)bind(component, view, R.layout.home_tab_item_view);
  }
}
