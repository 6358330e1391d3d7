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
 * Base binding for search_fragment_input; it declares no variables, only the views with ids the page uses.
 */
public abstract class SearchFragmentInputBinding extends ViewDataBinding {
  @NonNull
  public final com.talrabex.music.car.common.ui.widget.BackView btnSearchBack;

  @NonNull
  public final android.widget.ImageView btnSearchBack2;

  @NonNull
  public final android.widget.ImageView btnSearchClearInput;

  @NonNull
  public final android.widget.EditText etSearchEditInput;

  protected SearchFragmentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.talrabex.music.car.common.ui.widget.BackView btnSearchBack, android.widget.ImageView btnSearchBack2, android.widget.ImageView btnSearchClearInput, android.widget.EditText etSearchEditInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchBack = btnSearchBack;
    this.btnSearchBack2 = btnSearchBack2;
    this.btnSearchClearInput = btnSearchClearInput;
    this.etSearchEditInput = etSearchEditInput;
  }

  @NonNull
  public static SearchFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentInputBinding)bind(component, view, R.layout.search_fragment_input);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentInputBinding)inflateInternal(inflater, R.layout.search_fragment_input, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentInputBinding)inflateInternal(inflater, R.layout.search_fragment_input, null, false, component);
  }
}
