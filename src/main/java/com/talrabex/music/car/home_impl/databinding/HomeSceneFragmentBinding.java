/*
 * Declares typed handles to the nine views of the home scene screen, plus the factory methods that
 * create a binding for that layout. Every inflate overload ends in inflateInternal with the
 * home_scene_fragment layout, and both bind overloads end in the base bind with the same layout.
 * The library therefore builds the concrete subclass, which passes each view to the protected
 * constructor; the constructor only stores them. Callers then read the public fields instead of
 * looking views up by id.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.widget.gradient.GradientBackgroundView;
import com.talrabex.music.car.home.scene.widget.SvipView;
import com.talrabex.music.car.home_impl.R;

/**
 * The fields are final and set once in the constructor, so a binding instance keeps pointing at
 * the views of the one tree it was created for.
 */
public abstract class HomeSceneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHomeSceneBack;

  @NonNull
  public final ImpressionFrameLayout commercialTextIfl;

  @NonNull
  public final Guideline glHomeSceneTopCenter;

  @NonNull
  public final RecyclerView rvHomeScene;

  @NonNull
  public final TextView tvHomeSceneSubtitle;

  @NonNull
  public final TextView tvHomeSceneTitle;

  @NonNull
  public final GradientBackgroundView vBgGradient;

  @NonNull
  public final View vBgMask;

  @NonNull
  public final SvipView vSvipLogo;

  protected HomeSceneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHomeSceneBack, ImpressionFrameLayout commercialTextIfl,
      Guideline glHomeSceneTopCenter, RecyclerView rvHomeScene, TextView tvHomeSceneSubtitle,
      TextView tvHomeSceneTitle, GradientBackgroundView vBgGradient, View vBgMask,
      SvipView vSvipLogo) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeSceneBack = btnHomeSceneBack;
    this.commercialTextIfl = commercialTextIfl;
    this.glHomeSceneTopCenter = glHomeSceneTopCenter;
    this.rvHomeScene = rvHomeScene;
    this.tvHomeSceneSubtitle = tvHomeSceneSubtitle;
    this.tvHomeSceneTitle = tvHomeSceneTitle;
    this.vBgGradient = vBgGradient;
    this.vBgMask = vBgMask;
    this.vSvipLogo = vSvipLogo;
  }

  @NonNull
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree whose layout params are not
    // resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the binding mapper for the class registered to
    // home_scene_fragment, so this cast type must match that layout.
    return ViewDataBinding.<HomeSceneFragmentBinding>inflateInternal(inflater, R.layout.home_scene_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.<HomeSceneFragmentBinding>inflateInternal(inflater, R.layout.home_scene_fragment, null, false, component);
  }

  public static HomeSceneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_scene_fragment inflation; the mapper's result is cast to
    // this type.
    return (HomeSceneFragmentBinding)bind(component, view, R.layout.home_scene_fragment);
  }
}
