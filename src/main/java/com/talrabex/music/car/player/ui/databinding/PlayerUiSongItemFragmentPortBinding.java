/*
 * Gives typed, fixed references to the views of the portrait song-item layout, and static ways to
 * get them either by inflating that layout or by attaching to a view already inflated from it.
 * Every overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. As a result, the layout resource is named only in the
 * two inflateInternal calls and the one bind call. The constructor is protected: a concrete
 * subclass finds the views and passes them in, and the fields never change after that.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.FavoriteAnimatorView;
import com.talrabex.music.car.player.widget.SodaTittleContainerView;
import com.talrabex.music.car.player.widget.SongCoverTagView;

/**
 * Callers hold this abstract type and read its public fields. View lookup and the rebind pass live
 * in the subclass, and every field is final and assigned once in the constructor.
 */
public abstract class PlayerUiSongItemFragmentPortBinding extends ViewDataBinding {
  @NonNull
  public final Space contentBottomSpace;

  @NonNull
  public final Guideline contentEndLine;

  @NonNull
  public final Guideline contentStartLine;

  @NonNull
  public final FavoriteAnimatorView favFavoriteImg;

  @NonNull
  public final FragmentContainerView fcvPlayControl;

  /**
   * The subclass applies the titleAnchor binding adapter to this guideline on each pass that
   * follows invalidateAll.
   */
  @NonNull
  public final Guideline glHomeTopCenter;

  @NonNull
  public final Space immerseLyricStateCoverTopSpace;

  @NonNull
  public final CardView playerUiAudioCover;

  @NonNull
  public final ImageView playerUiAudioCoverIv;

  @NonNull
  public final FrameLayout playerUiLyricContainer;

  @NonNull
  public final CardView playerUiLyricStateCover;

  @NonNull
  public final ImageView playerUiLyricStateCoverIv;

  @NonNull
  public final FrameLayout playerUiSingleLyricContainer;

  @NonNull
  public final TextView playerUiSongArtist;

  @NonNull
  public final SongCoverTagView playerUiSongCoverTagView;

  @NonNull
  public final SodaTittleContainerView playerUiSongNameBar;

  @NonNull
  public final Space playerUiSongSeekbarTopSpace;

  @NonNull
  public final TextView txFavoriteAmount;

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * Arguments must arrive in exactly this order. Three parameters are Guidelines and three are
   * Spaces, so swapping two of the same type still compiles but wires a field to the wrong view.
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields.
   */
  protected PlayerUiSongItemFragmentPortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space contentBottomSpace, Guideline contentEndLine,
      Guideline contentStartLine, FavoriteAnimatorView favFavoriteImg,
      FragmentContainerView fcvPlayControl, Guideline glHomeTopCenter,
      Space immerseLyricStateCoverTopSpace, CardView playerUiAudioCover,
      ImageView playerUiAudioCoverIv, FrameLayout playerUiLyricContainer,
      CardView playerUiLyricStateCover, ImageView playerUiLyricStateCoverIv,
      FrameLayout playerUiSingleLyricContainer, TextView playerUiSongArtist,
      SongCoverTagView playerUiSongCoverTagView, SodaTittleContainerView playerUiSongNameBar,
      Space playerUiSongSeekbarTopSpace, TextView txFavoriteAmount, View vVirtualTitleBar) {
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
    this.playerUiLyricStateCover = playerUiLyricStateCover;
    this.playerUiLyricStateCoverIv = playerUiLyricStateCoverIv;
    this.playerUiSingleLyricContainer = playerUiSingleLyricContainer;
    this.playerUiSongArtist = playerUiSongArtist;
    this.playerUiSongCoverTagView = playerUiSongCoverTagView;
    this.playerUiSongNameBar = playerUiSongNameBar;
    this.playerUiSongSeekbarTopSpace = playerUiSongSeekbarTopSpace;
    this.txFavoriteAmount = txFavoriteAmount;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static PlayerUiSongItemFragmentPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters to the inflated tree but does
    // not receive it. With a null root there are no parent parameters at all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongItemFragmentPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through to inflateInternal unchanged, together with this layout's
    // resource id.
    return ViewDataBinding.<PlayerUiSongItemFragmentPortBinding>inflateInternal(inflater, R.layout.player_ui_song_item_fragment_port, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerUiSongItemFragmentPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongItemFragmentPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSongItemFragmentPortBinding>inflateInternal(inflater, R.layout.player_ui_song_item_fragment_port, null, false, component);
  }

  public static PlayerUiSongItemFragmentPortBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere, for example by a fragment, this binds the already
    // existing tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiSongItemFragmentPortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast below means a non-null binding of any other type fails here with ClassCastException
    // rather than later at a field access.
    return (PlayerUiSongItemFragmentPortBinding)bind(component, view, R.layout.player_ui_song_item_fragment_port);
  }
}
