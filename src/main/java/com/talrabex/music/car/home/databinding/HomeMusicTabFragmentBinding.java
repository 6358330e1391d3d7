/*
 * Declares the nine views of the home_music_tab_fragment layout: a fragment container, a
 * guideline, a constraint layout, an impression linear layout, two text views, two image views and
 * a page state view. There are no bindable variables. Static inflate and bind factories produce an
 * instance, and the subclass maps each view in its constructor, so every field is final and set
 * once a factory returns.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.home.R;

public abstract class HomeMusicTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvMainFeed;

  @NonNull
  public final Guideline glHomeRootTopCenter;

  @NonNull
  public final ConstraintLayout homeMusicModeSelectDisable;

  @NonNull
  public final ImpressionLinearLayout homeMusicModeSelectLayout;

  @NonNull
  public final TextView homeTxMusicModeDisableTips;

  @NonNull
  public final TextView homeTxMusicModeSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMusicModeSelect;

  @NonNull
  public final PageStateView psvMask;

  /**
   * Stores each view argument as given and passes _localFieldCount to the base class; the subclass
   * passes 0.
   */
  protected HomeMusicTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvMainFeed, Guideline glHomeRootTopCenter,
      ConstraintLayout homeMusicModeSelectDisable,
      ImpressionLinearLayout homeMusicModeSelectLayout, TextView homeTxMusicModeDisableTips,
      TextView homeTxMusicModeSelect, ImageView ivArrow, ImageView ivMusicModeSelect,
      PageStateView psvMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvMainFeed = fcvMainFeed;
    this.glHomeRootTopCenter = glHomeRootTopCenter;
    this.homeMusicModeSelectDisable = homeMusicModeSelectDisable;
    this.homeMusicModeSelectLayout = homeMusicModeSelectLayout;
    this.homeTxMusicModeDisableTips = homeTxMusicModeDisableTips;
    this.homeTxMusicModeSelect = homeTxMusicModeSelect;
    this.ivArrow = ivArrow;
    this.ivMusicModeSelect = ivMusicModeSelect;
    this.psvMask = psvMask;
  }

  /**
   * Fills in the default DataBindingComponent and delegates to the four-argument version.
   */
  @NonNull
  public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_music_tab_fragment under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeMusicTabFragmentBinding>inflateInternal(inflater, R.layout.home_music_tab_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<HomeMusicTabFragmentBinding>inflateInternal(inflater, R.layout.home_music_tab_fragment, null, false, component);
  }

  public static HomeMusicTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMusicTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.home_music_tab_fragment and casts the result to
    // this type.
    return (HomeMusicTabFragmentBinding)bind(component, view, R.layout.home_music_tab_fragment);
  }
}
