/*
 * Declares the data-binding contract for R.layout.item_empty: three bindable variables, a click
 * handler, an arbitrary item and a position. Getters are defined here and the setters are left to
 * a subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take it as an Object.
 * Those overloads hand the layout id to ViewDataBinding, which produces the concrete binding.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.R;
import com.talrabex.music.car.common.ui.recycler.ItemClick;

public abstract class ItemEmptyBinding extends ViewDataBinding {
  /**
   * Backing field for getClick(), written only by the subclass's setClick.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected Object mItem;

  /**
   * Being a primitive, it reads 0 until a position is set.
   */
  @Bindable
  protected int mPosition;

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding for R.layout.item_empty, then casts
    // the result to this type.
    return (ItemEmptyBinding)bind(component, view, R.layout.item_empty);
  }

  /**
   * Forwards the component, the root view and the count of observable local fields to
   * ViewDataBinding.
   */
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return this.mClick;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return this.mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return this.mPosition;
  }
}
