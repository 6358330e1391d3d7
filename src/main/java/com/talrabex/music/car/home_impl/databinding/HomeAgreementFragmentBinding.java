/*
 * Declares the data-binding base type for home_agreement_fragment, exposing two TextView buttons,
 * a FragmentContainerView, a ConstraintLayout container, a FrameLayout container and a
 * PageStateView. The concrete subclass fills these fields; the static factories here only route to
 * the runtime. Each inflate overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent and forwards to the overload that takes one, which calls
 * inflateInternal with this layout id. bind follows the same pattern through the base class.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeAgreementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreementAgree;

  @NonNull
  public final TextView btnAgreementUnused;

  @NonNull
  public final FragmentContainerView fcvHomeAgreeRoot;

  @NonNull
  public final ConstraintLayout homeAgreeContainer;

  @NonNull
  public final FrameLayout homeAgreeContainerRoot;

  @NonNull
  public final PageStateView psvAgreementLoading;

  /**
   * Arguments arrive in the order the subclass passes them from its mapped slots, not in layout
   * order. Changing this signature means updating that call too.
   */
  protected HomeAgreementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreementAgree, TextView btnAgreementUnused,
      FragmentContainerView fcvHomeAgreeRoot, ConstraintLayout homeAgreeContainer,
      FrameLayout homeAgreeContainerRoot, PageStateView psvAgreementLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreementAgree = btnAgreementAgree;
    this.btnAgreementUnused = btnAgreementUnused;
    this.fcvHomeAgreeRoot = fcvHomeAgreeRoot;
    this.homeAgreeContainer = homeAgreeContainer;
    this.homeAgreeContainerRoot = homeAgreeContainerRoot;
    this.psvAgreementLoading = psvAgreementLoading;
  }

  @NonNull
  public static HomeAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates a detached tree, so the caller must add the root
    // itself.
    return ViewDataBinding.<HomeAgreementFragmentBinding>inflateInternal(inflater, R.layout.home_agreement_fragment, null, false, component);
  }

  @NonNull
  public static HomeAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only when root is non-null. With a null root, the tree comes back
    // detached and the binding is still returned.
    return ViewDataBinding.<HomeAgreementFragmentBinding>inflateInternal(inflater, R.layout.home_agreement_fragment, root, attachToRoot, component);
  }

  public static HomeAgreementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAgreementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (HomeAgreementFragmentBinding)bind(component, view, R.layout.home_agreement_fragment);
  }
}
