/*
 * Declares the view handles and bindable state for a user row: nine views, among them an avatar
 * ImageView, a name TextView, two ImpressionFrameLayouts and an ImpressionLinearLayout. The
 * concrete subclass provides the three setters, which store item, position and click handler into
 * the protected fields that the getters read back. Every inflate and bind overload goes through
 * the library with the home_me_item_user layout and returns the concrete binding typed as this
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
import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.me.adapter.UiUser;

public abstract class HomeMeItemUserBinding extends ViewDataBinding {
  @NonNull

  public final ImpressionFrameLayout iflBuySvipEntrance;

  @NonNull

  public final ImpressionFrameLayout iflSvipEntrance;

  @NonNull

  public final ImageView ivSvipEntrance;

  @NonNull

  public final ImageView ivUserAvatar;

  @NonNull

  public final ImpressionLinearLayout llCommercialEntrance;

  @NonNull

  public final TextView tvCommercialEntranceSubtitle;

  @NonNull

  public final TextView tvCommercialEntranceTitle;

  @NonNull

  public final TextView tvSvipEntrance;

  @NonNull

  public final TextView tvUserName;

  /**
   * These fields hold the last values passed to the setters. The getters return them unchanged, so
   * mItem and mClick are null and mPosition is 0 until the setters run.
   */
  @Bindable
  protected UiUser mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Views arrive already located and are kept in final fields. The argument order must match the
   * subclass's call: four TextViews share one type, so a swap would still compile.
   */
  protected HomeMeItemUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImpressionFrameLayout iflBuySvipEntrance,
      ImpressionFrameLayout iflSvipEntrance, ImageView ivSvipEntrance, ImageView ivUserAvatar,
      ImpressionLinearLayout llCommercialEntrance, TextView tvCommercialEntranceSubtitle,
      TextView tvCommercialEntranceTitle, TextView tvSvipEntrance, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iflBuySvipEntrance = iflBuySvipEntrance;
    this.iflSvipEntrance = iflSvipEntrance;
    this.ivSvipEntrance = ivSvipEntrance;
    this.ivUserAvatar = ivUserAvatar;
    this.llCommercialEntrance = llCommercialEntrance;
    this.tvCommercialEntranceSubtitle = tvCommercialEntranceSubtitle;
    this.tvCommercialEntranceTitle = tvCommercialEntranceTitle;
    this.tvSvipEntrance = tvSvipEntrance;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the concrete binding, which decides what storing the value triggers in the
   * views.
   */
  public abstract void setItem(@Nullable UiUser item);

  @Nullable
  public UiUser getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the view is not added
   * to it. Both non-deprecated inflate paths use the default binding component.
   */
  @NonNull
  public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeMeItemUserBinding>inflateInternal(inflater, R.layout.home_me_item_user, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and false, so the inflated view is returned detached.
   */
  @Deprecated
  @NonNull
  public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeMeItemUserBinding>inflateInternal(inflater, R.layout.home_me_item_user, null, false, bindingComponent);
  }

  public static HomeMeItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the home_me_item_user layout id; the cast relies on the view having
   * been inflated from that layout.
   */
  @Deprecated
  public static HomeMeItemUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HomeMeItemUserBinding)bind(bindingComponent, view, R.layout.home_me_item_user);
  }
}
