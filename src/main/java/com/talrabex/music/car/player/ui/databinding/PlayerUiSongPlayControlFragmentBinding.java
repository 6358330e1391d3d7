/*
 * Holds typed references to the views of the play-control layout and offers static factories that
 * inflate or bind that layout through the data binding library. The class is abstract: the two
 * implementations below fill the fields from their own view maps, and the library builds whichever
 * one matches the layout variant that was inflated. The two guidelines and the play placeholder
 * exist in only one variant, so they are nullable, while every other view is set by both. Neither
 * implementation stores a variable or observes a field, so the binding only holds view references.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;
import com.talrabex.music.car.player.widget.seekbar.SeekBar;

public abstract class PlayerUiSongPlayControlFragmentBinding extends ViewDataBinding {
  /**
   * Both guidelines are filled only by the Port implementation, and the other implementation
   * passes null for them.
   */
  @Nullable
  public final Guideline btnEndLine;

  @Nullable
  public final Guideline btnStartLine;

  @NonNull
  public final LottieAnimationView playerUiAnimSeekbarBuffering;

  @NonNull
  public final MusicFuncBtnView playerUiImgLoopMode;

  @NonNull
  public final MusicFuncBtnView playerUiImgNext;

  @NonNull
  public final MusicFuncBtnView playerUiImgPlay;

  /**
   * Null with the Impl variant and set from slot 8 with the Port variant.
   */
  @Nullable
  public final View playerUiImgPlayPlaceholder;

  @NonNull
  public final MusicFuncBtnView playerUiImgPlaylist;

  @NonNull
  public final MusicFuncBtnView playerUiImgPre;

  @NonNull
  public final SeekBar playerUiSeekBar;

  @NonNull
  public final TextView playerUiSeekProgressTx;

  @NonNull
  public final View vFastBackwardView;

  @NonNull
  public final View vFastForwardView;

  /**
   * Stores views that a subclass has already found. _localFieldCount tells the base class how many
   * observable fields it tracks, and both subclasses pass 0.
   */
  protected PlayerUiSongPlayControlFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline btnEndLine, Guideline btnStartLine,
      LottieAnimationView playerUiAnimSeekbarBuffering, MusicFuncBtnView playerUiImgLoopMode,
      MusicFuncBtnView playerUiImgNext, MusicFuncBtnView playerUiImgPlay,
      View playerUiImgPlayPlaceholder, MusicFuncBtnView playerUiImgPlaylist,
      MusicFuncBtnView playerUiImgPre, SeekBar playerUiSeekBar, TextView playerUiSeekProgressTx,
      View vFastBackwardView, View vFastForwardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndLine = btnEndLine;
    this.btnStartLine = btnStartLine;
    this.playerUiAnimSeekbarBuffering = playerUiAnimSeekbarBuffering;
    this.playerUiImgLoopMode = playerUiImgLoopMode;
    this.playerUiImgNext = playerUiImgNext;
    this.playerUiImgPlay = playerUiImgPlay;
    this.playerUiImgPlayPlaceholder = playerUiImgPlayPlaceholder;
    this.playerUiImgPlaylist = playerUiImgPlaylist;
    this.playerUiImgPre = playerUiImgPre;
    this.playerUiSeekBar = playerUiSeekBar;
    this.playerUiSeekProgressTx = playerUiSeekProgressTx;
    this.vFastBackwardView = vFastBackwardView;
    this.vFastForwardView = vFastForwardView;
  }

  @NonNull
  public static PlayerUiSongPlayControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so a component set globally through DataBindingUtil
    // still applies here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiSongPlayControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongPlayControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for the variant that
    // was inflated. attachToParent is passed straight through, so with true the root is added to
    // parent.
    return ViewDataBinding.<PlayerUiSongPlayControlFragmentBinding>inflateInternal(inflater, R.layout.player_ui_song_play_control_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongPlayControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return ViewDataBinding.<PlayerUiSongPlayControlFragmentBinding>inflateInternal(inflater, R.layout.player_ui_song_play_control_fragment, null, false, component);
  }

  public static PlayerUiSongPlayControlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiSongPlayControlFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout id passed here decides the binding type,
    // which is why the cast holds.
    return (PlayerUiSongPlayControlFragmentBinding)bind(component, view, R.layout.player_ui_song_play_control_fragment);
  }
}
