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
 * Base binding for search_fragment_main; it declares no variables, only the views with ids the page uses.
 */
public abstract class SearchFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fcvSearchBody;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fcvSearchTitle;

  protected SearchFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fcvSearchBody, androidx.fragment.app.FragmentContainerView fcvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvSearchBody = fcvSearchBody;
    this.fcvSearchTitle = fcvSearchTitle;
  }

  @NonNull
  public static SearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentMainBinding)bind(component, view, R.layout.search_fragment_main);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentMainBinding)inflateInternal(inflater, R.layout.search_fragment_main, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentMainBinding)inflateInternal(inflater, R.layout.search_fragment_main, null, false, component);
  }
}
