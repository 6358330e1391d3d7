package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.settings.R;

/**
 * Typed holder for the views of settings_fragment_ppe_selector; the environment buttons are added
 * to personalPpeListLl at run time.
 */
public abstract class SettingsFragmentPpeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout personalPpeListLl;

  @NonNull
  public final TextView personalPpeTitle;

  protected SettingsFragmentPpeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout personalPpeListLl, TextView personalPpeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalPpeListLl = personalPpeListLl;
    this.personalPpeTitle = personalPpeTitle;
  }

  @NonNull
  public static SettingsFragmentPpeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentPpeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentPpeSelectorBinding>inflateInternal(inflater, R.layout.settings_fragment_ppe_selector, root, attachToRoot, component);
  }

  public static SettingsFragmentPpeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentPpeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFragmentPpeSelectorBinding) bind(component, view, R.layout.settings_fragment_ppe_selector);
  }
}
