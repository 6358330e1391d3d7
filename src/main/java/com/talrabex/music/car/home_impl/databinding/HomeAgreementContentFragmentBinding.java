/*
 * Declares the data-binding base type for home_agreement_content_fragment, exposing a ScrollView
 * and two TextViews as fields; the data-binding runtime supplies the concrete class. Every inflate
 * overload ends in inflateInternal with this layout id, and both bind overloads go through the
 * base class's bind. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public abstract class HomeAgreementContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView svAgreementContent;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvAgreementTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The views arrive already looked up by
   * the subclass, so this constructor only stores them.
   */
  protected HomeAgreementContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView svAgreementContent, TextView tvAgreementContent,
      TextView tvAgreementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svAgreementContent = svAgreementContent;
    this.tvAgreementContent = tvAgreementContent;
    this.tvAgreementTitle = tvAgreementTitle;
  }

  @NonNull
  public static HomeAgreementContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAgreementContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is inflated detached, and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<HomeAgreementContentFragmentBinding>inflateInternal(inflater, R.layout.home_agreement_content_fragment, null, false, component);
  }

  @NonNull
  public static HomeAgreementContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAgreementContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAgreementContentFragmentBinding>inflateInternal(inflater, R.layout.home_agreement_content_fragment, root, attachToRoot, component);
  }

  public static HomeAgreementContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAgreementContentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the implementation for this layout id; the cast relies on it producing
    // this type for the given view.
    return (HomeAgreementContentFragmentBinding)bind(component, view, R.layout.home_agreement_content_fragment);
  }
}
