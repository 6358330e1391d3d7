/*
 * Exposes the views of the search body layout as typed fields and offers static factories that
 * inflate that layout or bind an already inflated view. Each short overload fills in the default
 * binding component and calls a deprecated overload that takes the component as Object. That
 * overload hands the layout resource to the base class. The concrete subclass created there
 * supplies the fields through the protected constructor.
 */
package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.search.R;

public abstract class SearchFragmentBodyBinding extends ViewDataBinding {
  /**
   * Holds the navigation host container of the body layout; it is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final FragmentContainerView fcvSearchBodyNavHost;

  protected SearchFragmentBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvSearchBodyNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvSearchBodyNavHost = fcvSearchBodyNavHost;
  }

  @NonNull
  public static SearchFragmentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchFragmentBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentBodyBinding)bind(component, view, R.layout.search_fragment_body);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (SearchFragmentBodyBinding)inflateInternal(inflater, R.layout.search_fragment_body, container, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchFragmentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root layout parameters from the XML are not applied until the view
    // is added somewhere.
    return (SearchFragmentBodyBinding)inflateInternal(inflater, R.layout.search_fragment_body, null, false, component);
  }
}
