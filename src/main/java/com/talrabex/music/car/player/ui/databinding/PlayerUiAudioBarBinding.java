/*
 * Declares the typed view handles and two bindable variables for the player_ui_audio_bar layout.
 * The concrete binding reads the ui state for close-button and background visibility. The view
 * model supplies the cover URL and the root visibility as LiveData. All static inflate and bind
 * overloads resolve to this layout id, using the default binding component when none is passed.
 * Setting either variable only schedules a rebind; the views change when the concrete subclass
 * runs its bindings.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.bar.AudioBarUiState;
import com.talrabex.music.car.player.bar.AudioBarViewModel;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;

public abstract class PlayerUiAudioBarBinding extends ViewDataBinding {
  @NonNull
  public final MusicFuncBtnView btnCloseLeft;

  @NonNull
  public final MusicFuncBtnView btnCloseRight;

  @NonNull
  public final ConstraintLayout clAudioBarRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverDisk;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final ImageView vCoverCircle;

  /**
   * When this is null, the concrete binding gives both close buttons and the background visibility
   * 0 and sets no background drawable.
   */
  @Bindable
  protected AudioBarUiState mUiState;

  /**
   * Its two LiveData fields are observed through the binding's registration slots, so replacing
   * the vm moves both observations to the new instance.
   */
  @Bindable
  protected AudioBarViewModel mVm;

  protected PlayerUiAudioBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MusicFuncBtnView btnCloseLeft, MusicFuncBtnView btnCloseRight,
      ConstraintLayout clAudioBarRoot, ImageView ivCover, ImageView ivCoverDisk,
      ImageView ivPlayState, ImageView vBg, ImageView vCoverCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseLeft = btnCloseLeft;
    this.btnCloseRight = btnCloseRight;
    this.clAudioBarRoot = clAudioBarRoot;
    this.ivCover = ivCover;
    this.ivCoverDisk = ivCoverDisk;
    this.ivPlayState = ivPlayState;
    this.vBg = vBg;
    this.vCoverCircle = vCoverCircle;
  }

  /**
   * The concrete binding marks only the ui-state bit dirty here, which re-applies just the views
   * that depend on the ui state.
   */
  public abstract void setUiState(@Nullable AudioBarUiState uiState);

  @Nullable
  public AudioBarUiState getUiState() {
    return mUiState;
  }

  public abstract void setVm(@Nullable AudioBarViewModel vm);

  @Nullable
  public AudioBarViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PlayerUiAudioBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiAudioBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerUiAudioBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<PlayerUiAudioBarBinding>inflateInternal(inflater, R.layout.player_ui_audio_bar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlayerUiAudioBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerUiAudioBarBinding>inflateInternal(inflater, R.layout.player_ui_audio_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerUiAudioBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiAudioBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id, so the view must come from
    // player_ui_audio_bar.
    return (PlayerUiAudioBarBinding)bind(component, view, R.layout.player_ui_audio_bar);
  }
}
