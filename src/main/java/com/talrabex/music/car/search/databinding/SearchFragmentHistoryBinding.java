/*
 * Gives typed access to the views of the search history layout, among them a title, a clear
 * button, a list, a page-state view and a constraint group, and provides static factories to
 * inflate or bind that layout. The short overloads add the default binding component and forward
 * to deprecated overloads, which pass the history layout resource to the base class. Fields are
 * final and set once by the protected constructor, which the generated subclass calls with views
 * picked out of the mapped tree.
 */
package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.search.R;

public abstract class SearchFragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearchHistoryClear;

  @NonNull
  public final Group gSearchHistoryContent;

  @NonNull
  public final Guideline glHistoryEnd;

  @NonNull
  public final PageStateView psvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  /**
   * Each argument must be the view held at its slot in the mapped array; the subclass passes them
   * in alphabetical field order, which is not the slot order.
   */
  protected SearchFragmentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSearchHistoryClear, Group gSearchHistoryContent,
      Guideline glHistoryEnd, PageStateView psvSearchHistory, RecyclerView rvSearchHistory,
      TextView tvSearchHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchHistoryClear = btnSearchHistoryClear;
    this.gSearchHistoryContent = gSearchHistoryContent;
    this.glHistoryEnd = glHistoryEnd;
    this.psvSearchHistory = psvSearchHistory;
    this.rvSearchHistory = rvSearchHistory;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @NonNull
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentHistoryBinding)bind(component, view, R.layout.search_fragment_history);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentHistoryBinding)inflateInternal(inflater, R.layout.search_fragment_history, container, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentHistoryBinding)inflateInternal(inflater, R.layout.search_fragment_history, null, false, component);
  }
}
