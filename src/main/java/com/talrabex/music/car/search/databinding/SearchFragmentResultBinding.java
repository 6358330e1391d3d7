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
 * Base binding for search_fragment_result; it declares no variables, only the views with ids the page uses.
 */
public abstract class SearchFragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fcvSearchResultContainer;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fcvSearchResultTab;

  @NonNull
  public final androidx.constraintlayout.widget.Group gSearchResultContent;

  @NonNull
  public final com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchResultRoot;

  protected SearchFragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fcvSearchResultContainer, androidx.fragment.app.FragmentContainerView fcvSearchResultTab, androidx.constraintlayout.widget.Group gSearchResultContent, com.talrabex.music.car.common.ui.pagestate.PageStateView psvSearchResultRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvSearchResultContainer = fcvSearchResultContainer;
    this.fcvSearchResultTab = fcvSearchResultTab;
    this.gSearchResultContent = gSearchResultContent;
    this.psvSearchResultRoot = psvSearchResultRoot;
  }

  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentResultBinding)bind(component, view, R.layout.search_fragment_result);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentResultBinding)inflateInternal(inflater, R.layout.search_fragment_result, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentResultBinding)inflateInternal(inflater, R.layout.search_fragment_result, null, false, component);
  }
}
