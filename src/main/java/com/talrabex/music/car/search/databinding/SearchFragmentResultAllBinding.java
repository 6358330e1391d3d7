package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.search.R;

/**
 * Base binding for search_fragment_result_all; it declares no variables, only the views with ids the page uses.
 */
public abstract class SearchFragmentResultAllBinding extends ViewDataBinding {
  @NonNull
  public final com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchResultAll;

  @NonNull
  public final com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchStartPlayVertical;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchResultAll;

  protected SearchFragmentResultAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchResultAll, com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchStartPlayVertical, androidx.recyclerview.widget.RecyclerView rvSearchResultAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psvSearchResultAll = psvSearchResultAll;
    this.psvSearchStartPlayVertical = psvSearchStartPlayVertical;
    this.rvSearchResultAll = rvSearchResultAll;
  }

  @NonNull
  public static SearchFragmentResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentResultAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentResultAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentResultAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentResultAllBinding)bind(component, view, R.layout.search_fragment_result_all);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentResultAllBinding)inflateInternal(inflater, R.layout.search_fragment_result_all, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentResultAllBinding)inflateInternal(inflater, R.layout.search_fragment_result_all, null, false, component);
  }
}
