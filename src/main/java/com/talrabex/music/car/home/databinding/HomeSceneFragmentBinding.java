/*
 * Declares the typed view handles and the one bindable state for the home scene fragment layout,
 * along with the static factories that build a binding from that layout. Each inflate overload
 * that takes no component fetches the default component from DataBindingUtil and delegates to a
 * deprecated overload, which passes R.layout.home_scene_fragment to inflateInternal. bind follows
 * the same path for a view that is already inflated. The view fields are final and filled once by
 * the constructor, while the state is stored by the subclass setter, so the colors change only
 * through setUiCommercialEntranceState.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.widget.gradient.GradientBackgroundView;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.scene.data.UiCommercialEntranceState;
import com.talrabex.music.car.home.scene.widget.SvipView;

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

  /**
   * Holds the last state passed to the setter; the getter returns it unchanged, so it is null
   * until a state is set.
   */
  @Bindable
  protected UiCommercialEntranceState mUiCommercialEntranceState;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given, so
   * each one must be the matching view of home_scene_fragment.
   */
  protected HomeSceneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHomeSceneBack, ImpressionFrameLayout commercialTextIfl,
      Guideline glHomeSceneTopCenter, RecyclerView rvHomeScene, TextView tvHomeSceneSubtitle,
      TextView tvHomeSceneTitle, GradientBackgroundView vBgGradient, View vBgMask,
      SvipView vSvipLogo) {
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

  /**
   * The subclass stores the state, marks it dirty and requests a rebind; null is accepted and is
   * shown as zero colors.
   */
  public abstract void setUiCommercialEntranceState(
      @Nullable UiCommercialEntranceState uiCommercialEntranceState);

  @Nullable
  public UiCommercialEntranceState getUiCommercialEntranceState() {
    return mUiCommercialEntranceState;
  }

  @NonNull
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with a null root and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSceneFragmentBinding>inflateInternal(inflater, R.layout.home_scene_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout is returned unattached and the
    // caller adds it to a container.
    return ViewDataBinding.<HomeSceneFragmentBinding>inflateInternal(inflater, R.layout.home_scene_fragment, null, false, component);
  }

  public static HomeSceneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSceneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_scene_fragment.
    return (HomeSceneFragmentBinding)bind(component, view, R.layout.home_scene_fragment);
  }
}
