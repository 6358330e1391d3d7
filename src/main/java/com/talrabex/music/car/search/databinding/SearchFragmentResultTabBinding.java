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
 * Base binding for search_fragment_result_tab; it declares no variables, only the views with ids the page uses.
 */
public abstract class SearchFragmentResultTabBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchResultTab;

  protected SearchFragmentResultTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvSearchResultTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchResultTab = rvSearchResultTab;
  }

  @NonNull
  public static SearchFragmentResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentResultTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentResultTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentResultTabBinding)bind(component, view, R.layout.search_fragment_result_tab);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentResultTabBinding)inflateInternal(inflater, R.layout.search_fragment_result_tab, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentResultTabBinding)inflateInternal(inflater, R.layout.search_fragment_result_tab, null, false, component);
  }
}
