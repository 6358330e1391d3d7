/*
 * Data-binding base for home_main_fragment. It exposes two FragmentContainerView hosts and a
 * Guideline. The static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with this layout's id, and the result is cast to this type. Overloads without a
 * component use DataBindingUtil's default one. The concrete subclass supplies the three views to
 * the constructor and applies the Guideline's binding when it runs its bindings.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.home_impl.R;

public abstract class HomeMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvHomeRoot;

  @NonNull
  public final FragmentContainerView fcvHomeRootTitle;

  /**
   * Set once at construction; the subclass passes it to titleAnchor whenever its full-invalidation
   * flag is set.
   */
  @NonNull
  public final Guideline glHomeRootTopCenter;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected HomeMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvHomeRoot, FragmentContainerView fcvHomeRootTitle,
      Guideline glHomeRootTopCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvHomeRoot = fcvHomeRoot;
    this.fcvHomeRootTitle = fcvHomeRootTitle;
    this.glHomeRootTopCenter = glHomeRootTopCenter;
  }

  public static HomeMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding is built, so the cast holds only for a view
    // tree from home_main_fragment.
    return (HomeMainFragmentBinding)bind(component, view, R.layout.home_main_fragment);
  }

  @Deprecated
  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns a plain ViewDataBinding chosen by the
    // layout id passed in.
    return (HomeMainFragmentBinding)inflateInternal(inflater, R.layout.home_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must place the returned root into a
    // container or window.
    return (HomeMainFragmentBinding)inflateInternal(inflater, R.layout.home_main_fragment, null, false, component);
  }
}
