/*
 * Holds typed references to the views of a search suggestion row and its three bindable values:
 * the suggestion, its adapter position and a click handler. The getters return the protected
 * fields, and the abstract setters are left to the Impl subclass, which marks each change dirty
 * and schedules a rebind. All inflate overloads end in inflateInternal with the
 * search_item_suggestion layout, and bind casts the binding for a view already inflated from it.
 */
package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.suggestion.UiSearchSuggestion;

public abstract class SearchItemSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSearchSuggestion;

  @NonNull
  public final ImpressionFrameLayout imp;

  /**
   * Has an id but no binding expression; the Impl looks it up by id and never changes it.
   */
  @NonNull
  public final ImageView ivSearchSuggestionIcon;

  /**
   * The Impl fills it with the suggestion's spanned text.
   */
  @NonNull
  public final TextView tvItemSettingsFunctionTitle;

  /**
   * Read only when the row is clicked; null makes clicks do nothing.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected UiSearchSuggestion mItem;

  /**
   * Passed to the click handler; changing it updates no view.
   */
  @Bindable
  protected int mPosition;

  protected SearchItemSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItemSearchSuggestion, ImpressionFrameLayout imp,
      ImageView ivSearchSuggestionIcon, TextView tvItemSettingsFunctionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSearchSuggestion = clItemSearchSuggestion;
    this.imp = imp;
    this.ivSearchSuggestionIcon = ivSearchSuggestionIcon;
    this.tvItemSettingsFunctionTitle = tvItemSettingsFunctionTitle;
  }

  public abstract void setClick(@Nullable ItemClick click);

  /**
   * The Impl stores the value, sets its dirty bit and requests a rebind; assigning mItem directly
   * would leave the text stale.
   */
  public abstract void setItem(@Nullable UiSearchSuggestion item);

  public abstract void setPosition(int position);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @Nullable
  public UiSearchSuggestion getItem() {
    return mItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static SearchItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemSuggestionBinding>inflateInternal(inflater, R.layout.search_item_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is not attached and gets no parent layout params.
    return ViewDataBinding.<SearchItemSuggestionBinding>inflateInternal(inflater, R.layout.search_item_suggestion, null, false, component);
  }

  /**
   * Expects a view inflated from search_item_suggestion.
   */
  public static SearchItemSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemSuggestionBinding)bind(component, view, R.layout.search_item_suggestion);
  }
}
