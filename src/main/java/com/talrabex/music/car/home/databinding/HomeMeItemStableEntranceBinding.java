/*
 * Declares the view handles and bindable state for a stable-entrance row: a BtnPlayCtrl, an
 * ImpressionFrameLayout root, two ImageViews and a name TextView. The concrete subclass provides
 * the four setters, which store item, position, playing state and click handler into the protected
 * fields that the getters read back. Every inflate and bind overload goes through the library with
 * the home_me_item_stable_entrance layout, so callers get the concrete binding typed as this
 * class.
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
import com.talrabex.music.car.home.me.adapter.UiStableEntrance;
import com.talrabex.music.car.home.me.widget.BtnPlayCtrl;

public abstract class HomeMeItemStableEntranceBinding extends ViewDataBinding {
  @NonNull

  public final BtnPlayCtrl btnStableEntrancePlayPause;

  @NonNull

  public final ImpressionFrameLayout imp;

  @NonNull

  public final ImageView ivStableEntranceBg;

  @NonNull

  public final ImageView ivStableEntranceFg;

  @NonNull

  public final TextView tvStableEntranceName;

  @Bindable
  protected UiStableEntrance mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mIsPlaySourcePlaying;

  @Bindable
  protected ItemClick mClick;

  /**
   * Receives views that the subclass has already located and keeps them in final fields;
   * _localFieldCount is the number of observable fields to watch and is passed straight to the
   * library.
   */
  protected HomeMeItemStableEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BtnPlayCtrl btnStableEntrancePlayPause,
      ImpressionFrameLayout imp, ImageView ivStableEntranceBg, ImageView ivStableEntranceFg,
      TextView tvStableEntranceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStableEntrancePlayPause = btnStableEntrancePlayPause;
    this.imp = imp;
    this.ivStableEntranceBg = ivStableEntranceBg;
    this.ivStableEntranceFg = ivStableEntranceFg;
    this.tvStableEntranceName = tvStableEntranceName;
  }

  /**
   * In the shown implementation this stores the value, sets the item dirty bit, notifies BR.item
   * and requests a rebind.
   */
  public abstract void setItem(@Nullable UiStableEntrance item);

  @Nullable
  public UiStableEntrance getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsPlaySourcePlaying(boolean isPlaySourcePlaying);

  public boolean getIsPlaySourcePlaying() {
    return mIsPlaySourcePlaying;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned row view is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeMeItemStableEntranceBinding>inflateInternal(inflater, R.layout.home_me_item_stable_entrance, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeMeItemStableEntranceBinding>inflateInternal(inflater, R.layout.home_me_item_stable_entrance, null, false, bindingComponent);
  }

  /**
   * Binds to a view that is already inflated; the cast relies on the view coming from
   * home_me_item_stable_entrance.
   */
  public static HomeMeItemStableEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMeItemStableEntranceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeMeItemStableEntranceBinding)bind(bindingComponent, view, R.layout.home_me_item_stable_entrance);
  }
}
