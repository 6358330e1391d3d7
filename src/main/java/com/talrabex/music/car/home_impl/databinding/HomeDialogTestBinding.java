/*
 * Gives data-binding access to the home_dialog_test layout and exposes its single TextView. Each
 * static factory ends in one of two ViewDataBinding helpers: bind(component, view, layoutId) wraps
 * an existing view tree, and inflateInternal builds a new one. Both return a plain ViewDataBinding
 * that is cast to this type. The overloads without a component pass DataBindingUtil's default
 * component, and the deprecated ones let the caller supply their own.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public abstract class HomeDialogTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivSvipBg;

  /**
   * The subclass resolves the view and passes it in; this constructor only stores it, so the field
   * is final and set exactly once.
   */
  protected HomeDialogTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivSvipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSvipBg = ivSvipBg;
  }

  public static HomeDialogTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDialogTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which concrete binding the helper builds, so the cast holds only for
    // views inflated from home_dialog_test.
    return (HomeDialogTestBinding)bind(component, view, R.layout.home_dialog_test);
  }

  @Deprecated
  @NonNull
  public static HomeDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeDialogTestBinding)inflateInternal(inflater, R.layout.home_dialog_test, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout params from a container, and the caller must
    // attach the returned root itself.
    return (HomeDialogTestBinding)inflateInternal(inflater, R.layout.home_dialog_test, null, false, component);
  }
}
