/*
 * Declares the typed handle for the home_tab_item_view layout. It exposes five view references (a
 * card, the clickable container, two images and a title) plus bindable click, UiTab item and
 * position values that the concrete subclass applies. Every inflate and bind overload reaches
 * ViewDataBinding with that layout id, using DataBindingUtil's default component when none is
 * passed. Callers inflate first and then set item, position and click. The getters return whatever
 * was stored last, or null and 0 before that.
 */
package com.talrabex.music.car.home_impl.databinding;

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
import com.talrabex.music.car.home.core.model.UiTab;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeTabItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTabIcon;

  /**
   * Root of the layout and slot 0 in the subclass's binding array. It receives the tap listener
   * and the content description.
   */
  @NonNull
  public final ConstraintLayout flSearchEntrance;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivTabMask;

  @NonNull
  public final TextView tvTabName;

  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiTab mItem;

  /**
   * Written only through the abstract setPosition; it stays 0 until set.
   */
  @Bindable
  protected int mPosition;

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

  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attaching, so the returned root gets no parent layout
    // params until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; a non-null root supplies layout params even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTabItemViewBinding>inflateInternal(inflater, R.layout.home_tab_item_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own binding component instead of the default one.
    return ViewDataBinding.<HomeTabItemViewBinding>inflateInternal(inflater, R.layout.home_tab_item_view, root, attachToRoot, component);
  }

  public static HomeTabItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding.bind result for this layout id to this type.
    return (HomeTabItemViewBinding)bind(component, view, R.layout.home_tab_item_view);
  }
}
