/*
 * Declares typed handles for the player_ui_audio_bar_container layout: a draggable container, a
 * fragment container, a guideline and a plain View. It has no bindable variables, so callers only
 * inflate or bind it and then use the view fields. The single binding expression lives in the
 * concrete subclass and runs on the first rebind. Every inflate overload reaches inflateInternal
 * with this layout id, and uses the default binding component when none is given.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.player.bar.DraggableViewContainer;
import com.talrabex.music.car.player.ui.R;

public abstract class PlayerUiAudioBarContainerBinding extends ViewDataBinding {
  @NonNull
  public final DraggableViewContainer dvc;

  @NonNull
  public final FragmentContainerView fcvAudioBar;

  /**
   * The only view the concrete binding writes to; titleAnchor is applied to it on a full refresh.
   */
  @NonNull
  public final Guideline glDragContainerTitleCenterLine;

  @NonNull
  public final View vVirtualTitleBar;

  protected PlayerUiAudioBarContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DraggableViewContainer dvc, FragmentContainerView fcvAudioBar,
      Guideline glDragContainerTitleCenterLine, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvc = dvc;
    this.fcvAudioBar = fcvAudioBar;
    this.glDragContainerTitleCenterLine = glDragContainerTitleCenterLine;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static PlayerUiAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing attachToRoot true adds the inflated tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerUiAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiAudioBarContainerBinding>inflateInternal(inflater, R.layout.player_ui_audio_bar_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlayerUiAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerUiAudioBarContainerBinding>inflateInternal(inflater, R.layout.player_ui_audio_bar_container, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerUiAudioBarContainerBinding bind(@NonNull View view) {
    // The view must be the root of a player_ui_audio_bar_container inflation, because the returned
    // binding is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiAudioBarContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlayerUiAudioBarContainerBinding)bind(component, view, R.layout.player_ui_audio_bar_container);
  }
}
