package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.history.UiSearchHistory;

/**
 * Holds the views of a search history row and its three bound values.
 */
public abstract class SearchItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSearchHistory;

  @NonNull
  public final TextView tvItemSearchHistory;

  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiSearchHistory mItem;

  @Bindable
  protected int mPosition;

  protected SearchItemHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItemSearchHistory, TextView tvItemSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSearchHistory = clItemSearchHistory;
    this.tvItemSearchHistory = tvItemSearchHistory;
  }

  public abstract void setClick(@Nullable ItemClick click);

  public abstract void setItem(@Nullable UiSearchHistory item);

  public abstract void setPosition(int position);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @Nullable
  public UiSearchHistory getItem() {
    return mItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, null, false, component);
  }

  public static SearchItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemHistoryBinding)bind(component, view, R.layout.search_item_history);
  }
}
