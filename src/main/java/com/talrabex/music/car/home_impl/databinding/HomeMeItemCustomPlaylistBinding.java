/*
 * Data-binding base for the home_me_item_custom_playlist item layout. It exposes six views and
 * four bindable variables: a click handler, a playing flag, a playlist item and a position.
 * Setters are abstract and left to the concrete binding, while the getters read the protected
 * fields directly. As in the other data-binding bases, every static factory resolves to
 * ViewDataBinding.bind or inflateInternal with this layout's id and casts the result. Overloads
 * without a component use DataBindingUtil's default component.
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

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.me.adapter.UiCustomPlaylist;
import com.talrabex.music.car.home.me.widget.BtnPlayCtrl;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeMeItemCustomPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final BtnPlayCtrl btnCustomPlaylistPlayPause;

  @NonNull
  public final ConstraintLayout clCustomPlaylistRoot;

  @NonNull
  public final CardView cvCustomPlaylistBg;

  /**
   * The view is exposed as given and none of its members are used here.
   */
  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final ImageView ivCustomPlaylistBg;

  @NonNull
  public final TextView tvCustomPlaylistName;

  /**
   * Stays null until a subclass setter writes it, so getClick returns null before the first
   * setClick.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * Defaults to false until setIsPlaySourcePlaying is handled by the subclass.
   */
  @Bindable
  protected boolean mIsPlaySourcePlaying;

  /**
   * Stays null until setItem is handled by the subclass; getItem may return null.
   */
  @Bindable
  protected UiCustomPlaylist mItem;

  /**
   * Defaults to 0; it is stored separately from the item and not derived from it.
   */
  @Bindable
  protected int mPosition;

  /**
   * The views arrive already resolved from the layout; this constructor performs no lookups and
   * only stores them.
   */
  protected HomeMeItemCustomPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BtnPlayCtrl btnCustomPlaylistPlayPause,
      ConstraintLayout clCustomPlaylistRoot, CardView cvCustomPlaylistBg,
      ImpressionFrameLayout imp, ImageView ivCustomPlaylistBg, TextView tvCustomPlaylistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomPlaylistPlayPause = btnCustomPlaylistPlayPause;
    this.clCustomPlaylistRoot = clCustomPlaylistRoot;
    this.cvCustomPlaylistBg = cvCustomPlaylistBg;
    this.imp = imp;
    this.ivCustomPlaylistBg = ivCustomPlaylistBg;
    this.tvCustomPlaylistName = tvCustomPlaylistName;
  }

  /**
   * Abstract so the concrete binding decides how a new value is stored and applied. Each getter
   * below reflects a value only after a subclass writes the matching field.
   */
  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setIsPlaySourcePlaying(boolean isPlaySourcePlaying);

  public boolean getIsPlaySourcePlaying() {
    return mIsPlaySourcePlaying;
  }

  public abstract void setItem(@Nullable UiCustomPlaylist item);

  @Nullable
  public UiCustomPlaylist getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public static HomeMeItemCustomPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMeItemCustomPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMeItemCustomPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree came from home_me_item_custom_playlist, because the
    // layout id selects the binding class.
    return (HomeMeItemCustomPlaylistBinding)bind(component, view, R.layout.home_me_item_custom_playlist);
  }

  @Deprecated
  @NonNull
  public static HomeMeItemCustomPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true attaches the item to root during inflation; list adapters
    // usually pass false and let the list attach it.
    return (HomeMeItemCustomPlaylistBinding)inflateInternal(inflater, R.layout.home_me_item_custom_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMeItemCustomPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMeItemCustomPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the item root gets no layout params from a container until the caller
    // attaches it.
    return (HomeMeItemCustomPlaylistBinding)inflateInternal(inflater, R.layout.home_me_item_custom_playlist, null, false, component);
  }
}
