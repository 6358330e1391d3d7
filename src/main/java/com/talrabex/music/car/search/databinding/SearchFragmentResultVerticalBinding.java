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
 * Base binding for search_fragment_result_vertical; it declares no variables, only the views with ids the page uses.
 */
public abstract class SearchFragmentResultVerticalBinding extends ViewDataBinding {
  @NonNull
  public final com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchResultVertical;

  @NonNull
  public final com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchStartPlayVertical;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchResultVertical;

  @NonNull
  public final com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout srl;

  protected SearchFragmentResultVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchResultVertical, com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchStartPlayVertical, androidx.recyclerview.widget.RecyclerView rvSearchResultVertical, com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psvSearchResultVertical = psvSearchResultVertical;
    this.psvSearchStartPlayVertical = psvSearchStartPlayVertical;
    this.rvSearchResultVertical = rvSearchResultVertical;
    this.srl = srl;
  }

  @NonNull
  public static SearchFragmentResultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentResultVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentResultVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentResultVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentResultVerticalBinding)bind(component, view, R.layout.search_fragment_result_vertical);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentResultVerticalBinding)inflateInternal(inflater, R.layout.search_fragment_result_vertical, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentResultVerticalBinding)inflateInternal(inflater, R.layout.search_fragment_result_vertical, null, false, component);
  }
}
