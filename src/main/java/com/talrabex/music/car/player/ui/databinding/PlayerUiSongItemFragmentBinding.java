/*
 * Declares the view fields shared by two layout variants of the song item screen, plus the static
 * entry points that inflate or bind them through the data-binding library. The class is abstract:
 * PlayerUiSongItemFragmentBindingImpl and PlayerUiSongItemFragmentBindingPortImpl pass their
 * mapped views up through the protected constructor. Each @Nullable field is set to null by
 * exactly one of those two subclasses, while every @NonNull field is filled by both. Callers must
 * therefore null-check the nullable ones before use.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.FavoriteAnimatorView;
import com.talrabex.music.car.player.widget.SodaTittleContainerView;
import com.talrabex.music.car.player.widget.SongCoverTagView;

public abstract class PlayerUiSongItemFragmentBinding extends ViewDataBinding {
  /**
   * Null in PlayerUiSongItemFragmentBindingImpl. It is filled only by
   * PlayerUiSongItemFragmentBindingPortImpl, as are the two content guidelines, the seekbar and
   * lyric-cover top spaces, and the lyric state cover views.
   */
  @Nullable
  public final Space contentBottomSpace;

  @Nullable
  public final Guideline contentEndLine;

  @Nullable
  public final Guideline contentStartLine;

  @NonNull
  public final FavoriteAnimatorView favFavoriteImg;

  @NonNull
  public final FragmentContainerView fcvPlayControl;

  /**
   * Non-null in both subclasses, and the only view whose value their executeBindings sets.
   */
  @NonNull
  public final Guideline glHomeTopCenter;

  @Nullable
  public final Space immerseLyricStateCoverTopSpace;

  @NonNull
  public final CardView playerUiAudioCover;

  @NonNull
  public final ImageView playerUiAudioCoverIv;

  @NonNull
  public final FrameLayout playerUiLyricContainer;

  /**
   * Filled only by PlayerUiSongItemFragmentBindingImpl, as are the s-prefixed spaces and the
   * sCoverArea layout below. PlayerUiSongItemFragmentBindingPortImpl passes null for all of them.
   */
  @Nullable
  public final FrameLayout playerUiLyricContainerPlaceholder;

  @Nullable
  public final CardView playerUiLyricStateCover;

  @Nullable
  public final ImageView playerUiLyricStateCoverIv;

  @NonNull
  public final FrameLayout playerUiSingleLyricContainer;

  @NonNull
  public final TextView playerUiSongArtist;

  @NonNull
  public final SongCoverTagView playerUiSongCoverTagView;

  @NonNull
  public final SodaTittleContainerView playerUiSongNameBar;

  @Nullable
  public final Space playerUiSongSeekbarTopSpace;

  @Nullable
  public final Space sBottomV;

  @Nullable
  public final Space sCenterRoom;

  @Nullable
  public final ConstraintLayout sCoverArea;

  @Nullable
  public final Space sEndRoom;

  @Nullable
  public final Space sStartRoom;

  @Nullable
  public final Space sTopV;

  @NonNull
  public final TextView txFavoriteAmount;

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; both subclasses pass
   * 0. Views arrive already cast from the subclass's bindings array. The argument order must match
   * the field order exactly, since many arguments share a type and a swap would still compile.
   */
  protected PlayerUiSongItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space contentBottomSpace, Guideline contentEndLine, Guideline contentStartLine,
      FavoriteAnimatorView favFavoriteImg, FragmentContainerView fcvPlayControl,
      Guideline glHomeTopCenter, Space immerseLyricStateCoverTopSpace, CardView playerUiAudioCover,
      ImageView playerUiAudioCoverIv, FrameLayout playerUiLyricContainer,
      FrameLayout playerUiLyricContainerPlaceholder, CardView playerUiLyricStateCover,
      ImageView playerUiLyricStateCoverIv, FrameLayout playerUiSingleLyricContainer,
      TextView playerUiSongArtist, SongCoverTagView playerUiSongCoverTagView,
      SodaTittleContainerView playerUiSongNameBar, Space playerUiSongSeekbarTopSpace,
      Space sBottomV, Space sCenterRoom, ConstraintLayout sCoverArea, Space sEndRoom,
      Space sStartRoom, Space sTopV, TextView txFavoriteAmount, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBottomSpace = contentBottomSpace;
    this.contentEndLine = contentEndLine;
    this.contentStartLine = contentStartLine;
    this.favFavoriteImg = favFavoriteImg;
    this.fcvPlayControl = fcvPlayControl;
    this.glHomeTopCenter = glHomeTopCenter;
    this.immerseLyricStateCoverTopSpace = immerseLyricStateCoverTopSpace;
    this.playerUiAudioCover = playerUiAudioCover;
    this.playerUiAudioCoverIv = playerUiAudioCoverIv;
    this.playerUiLyricContainer = playerUiLyricContainer;
    this.playerUiLyricContainerPlaceholder = playerUiLyricContainerPlaceholder;
    this.playerUiLyricStateCover = playerUiLyricStateCover;
    this.playerUiLyricStateCoverIv = playerUiLyricStateCoverIv;
    this.playerUiSingleLyricContainer = playerUiSingleLyricContainer;
    this.playerUiSongArtist = playerUiSongArtist;
    this.playerUiSongCoverTagView = playerUiSongCoverTagView;
    this.playerUiSongNameBar = playerUiSongNameBar;
    this.playerUiSongSeekbarTopSpace = playerUiSongSeekbarTopSpace;
    this.sBottomV = sBottomV;
    this.sCenterRoom = sCenterRoom;
    this.sCoverArea = sCoverArea;
    this.sEndRoom = sEndRoom;
    this.sStartRoom = sStartRoom;
    this.sTopV = sTopV;
    this.txFavoriteAmount = txFavoriteAmount;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static PlayerUiSongItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil, so callers of this overload need
    // not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerUiSongItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it, a
    // concrete subclass of this class. The generic type argument only fixes the static return
    // type.
    return ViewDataBinding.<PlayerUiSongItemFragmentBinding>inflateInternal(inflater, R.layout.player_ui_song_item_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static PlayerUiSongItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerUiSongItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the inflated root gets no
    // layout params from a parent.
    return ViewDataBinding.<PlayerUiSongItemFragmentBinding>inflateInternal(inflater, R.layout.player_ui_song_item_fragment, null, false, component);
  }

  public static PlayerUiSongItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiSongItemFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library binds the view as this layout, and the result is cast to
    // this type.
    return (PlayerUiSongItemFragmentBinding)bind(component, view, R.layout.player_ui_song_item_fragment);
  }
}
