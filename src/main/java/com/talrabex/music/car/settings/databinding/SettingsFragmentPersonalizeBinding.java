/*
 * Typed view holder for the settings_fragment_personalize layout. Besides the back button, the
 * title guideline, the list and the page-title text, it exposes a LinearLayout, a ScrollView and
 * six TextViews named as three title and content pairs. The page title is the only bindable value:
 * it is held in mPageTitle and applied by the subclass's setPageTitle. The static inflate and bind
 * methods all finish in ViewDataBinding calls keyed by the settings_fragment_personalize layout
 * id, and those calls return the concrete binding for that tree.
 */
package com.talrabex.music.car.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.settings.R;

public abstract class SettingsFragmentPersonalizeBinding extends ViewDataBinding {
  @NonNull
  public final BackView btnSettingsBack;

  @NonNull
  public final Guideline glSettingsTitleBarCenter;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final ScrollView svText;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvSettingsPageTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Read by getPageTitle and written by setPageTitle in the subclass; it is null until a title is
   * set.
   */
  @Bindable
  protected String mPageTitle;

  /**
   * The views arrive in the same order as the fields are declared. Because there are seven
   * TextView parameters in a row, swapping two of them still compiles but assigns the wrong view
   * to a field.
   */
  protected SettingsFragmentPersonalizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackView btnSettingsBack, Guideline glSettingsTitleBarCenter,
      LinearLayout llText, RecyclerView rvSettings, ScrollView svText, TextView tvContent1,
      TextView tvContent2, TextView tvContent3, TextView tvSettingsPageTitle, TextView tvTitle1,
      TextView tvTitle2, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingsBack = btnSettingsBack;
    this.glSettingsTitleBarCenter = glSettingsTitleBarCenter;
    this.llText = llText;
    this.rvSettings = rvSettings;
    this.svText = svText;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvSettingsPageTitle = tvSettingsPageTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * An implementation has to store the value in mPageTitle, because getPageTitle reads only that
   * field.
   */
  public abstract void setPageTitle(@Nullable String pageTitle);

  @Nullable
  public String getPageTitle() {
    return mPageTitle;
  }

  @NonNull
  public static SettingsFragmentPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which binding adapters needing a
    // component instance then receive.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsFragmentPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates settings_fragment_personalize and returns the binding for it; the
    // views are added to root only when attachToRoot is true.
    return ViewDataBinding.<SettingsFragmentPersonalizeBinding>inflateInternal(inflater, R.layout.settings_fragment_personalize, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<SettingsFragmentPersonalizeBinding>inflateInternal(inflater, R.layout.settings_fragment_personalize, null, false, component);
  }

  /**
   * Expects a view already inflated from settings_fragment_personalize, because the binding is
   * looked up by that layout id.
   */
  public static SettingsFragmentPersonalizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentPersonalizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on that layout id; the base bind returns the binding created for a view of
    // this layout.
    return (SettingsFragmentPersonalizeBinding) bind(component, view, R.layout.settings_fragment_personalize);
  }
}
