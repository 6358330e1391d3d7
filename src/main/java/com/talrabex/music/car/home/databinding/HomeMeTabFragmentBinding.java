/*
 * Declares the views of the home_me_tab_fragment layout and one bindable variable, retry, typed as
 * HomeMeTabFragment. Static factories either inflate that layout or attach to a view that was
 * already inflated from it, and return a binding. A subclass supplies setRetry and the binding
 * logic. The view fields are final and set once by the constructor, so they can be read as soon as
 * inflate or bind returns.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.me.HomeMeTabFragment;

public abstract class HomeMeTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glMeTitleBarCenterLine;

  @NonNull
  public final RecyclerView rvMe;

  @NonNull
  public final SmartPreloadRefreshLayout srlMe;

  @NonNull
  public final View vVirtualTitleBar;

  @NonNull
  public final PageStateView vpPsvMask;

  /**
   * Holds the retry target; getRetry returns it unchanged and it is null until set.
   */
  @Bindable
  protected HomeMeTabFragment mRetry;

  /**
   * Stores each view argument as given and passes _localFieldCount on to the base class.
   */
  protected HomeMeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glMeTitleBarCenterLine, RecyclerView rvMe, SmartPreloadRefreshLayout srlMe,
      View vVirtualTitleBar, PageStateView vpPsvMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glMeTitleBarCenterLine = glMeTitleBarCenterLine;
    this.rvMe = rvMe;
    this.srlMe = srlMe;
    this.vVirtualTitleBar = vVirtualTitleBar;
    this.vpPsvMask = vpPsvMask;
  }

  @Nullable
  public HomeMeTabFragment getRetry() {
    return mRetry;
  }

  public abstract void setRetry(@Nullable HomeMeTabFragment retry);

  /**
   * The short forms fill in the default DataBindingComponent and delegate to the longer versions.
   */
  @NonNull
  public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_me_tab_fragment under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<HomeMeTabFragmentBinding>inflateInternal(inflater, R.layout.home_me_tab_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<HomeMeTabFragmentBinding>inflateInternal(inflater, R.layout.home_me_tab_fragment, null, false, component);
  }

  public static HomeMeTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMeTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.home_me_tab_fragment and casts the result to
    // this type.
    return (HomeMeTabFragmentBinding)bind(component, view, R.layout.home_me_tab_fragment);
  }
}
