/*
 * Gives typed, fixed references to the views of the wide song-item layout, and static ways to get
 * them by inflating that layout or by attaching to a view already inflated from it. Besides the
 * player views, it exposes a ConstraintLayout cover area, a lyric placeholder container and five
 * Space views. Each overload without a component uses DataBindingUtil's default component and
 * forwards, so only the two inflateInternal calls and the one bind call name the layout resource.
 * The protected constructor takes the views from a subclass and fixes them.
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

/**
 * Callers hold this abstract type. The subclass performs view lookup and rebinding, and every
 * public field is final and set once.
 */
public abstract class PlayerUiSongItemFragmentWideBinding extends ViewDataBinding {
  @NonNull
  public final FavoriteAnimatorView favFavoriteImg;

  @NonNull
  public final FragmentContainerView fcvPlayControl;

  /**
   * The subclass applies the titleAnchor adapter to this guideline whenever a pass runs after
   * invalidateAll.
   */
  @NonNull
  public final Guideline glHomeTopCenter;

  @NonNull
  public final CardView playerUiAudioCover;

  @NonNull
  public final ImageView playerUiAudioCoverIv;

  @NonNull
  public final FrameLayout playerUiLyricContainer;

  @NonNull
  public final FrameLayout playerUiLyricContainerPlaceholder;

  @NonNull
  public final FrameLayout playerUiSingleLyricContainer;

  @NonNull
  public final TextView playerUiSongArtist;

  @NonNull
  public final SongCoverTagView playerUiSongCoverTagView;

  @NonNull
  public final SodaTittleContainerView playerUiSongNameBar;

  @NonNull
  public final Space sBottomV;

  @NonNull
  public final Space sCenterRoom;

  /**
   * Typed as ConstraintLayout rather than Space, so it is a container that callers can treat as a
   * view group.
   */
  @NonNull
  public final ConstraintLayout sCoverArea;

  @NonNull
  public final Space sEndRoom;

  @NonNull
  public final Space sStartRoom;

  @NonNull
  public final Space sTopV;

  @NonNull
  public final TextView txFavoriteAmount;

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * Arguments must follow this exact order. The five Space parameters and the three FrameLayouts
   * each share a type, so swapping two of them compiles yet binds the wrong view. _localFieldCount
   * goes to ViewDataBinding as the observed-field count.
   */
  protected PlayerUiSongItemFragmentWideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FavoriteAnimatorView favFavoriteImg, FragmentContainerView fcvPlayControl,
      Guideline glHomeTopCenter, CardView playerUiAudioCover, ImageView playerUiAudioCoverIv,
      FrameLayout playerUiLyricContainer, FrameLayout playerUiLyricContainerPlaceholder,
      FrameLayout playerUiSingleLyricContainer, TextView playerUiSongArtist,
      SongCoverTagView playerUiSongCoverTagView, SodaTittleContainerView playerUiSongNameBar,
      Space sBottomV, Space sCenterRoom, ConstraintLayout sCoverArea, Space sEndRoom, Space sStartRoom,
      Space sTopV, TextView txFavoriteAmount, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favFavoriteImg = favFavoriteImg;
    this.fcvPlayControl = fcvPlayControl;
    this.glHomeTopCenter = glHomeTopCenter;
    this.playerUiAudioCover = playerUiAudioCover;
    this.playerUiAudioCoverIv = playerUiAudioCoverIv;
    this.playerUiLyricContainer = playerUiLyricContainer;
    this.playerUiLyricContainerPlaceholder = playerUiLyricContainerPlaceholder;
    this.playerUiSingleLyricContainer = playerUiSingleLyricContainer;
    this.playerUiSongArtist = playerUiSongArtist;
    this.playerUiSongCoverTagView = playerUiSongCoverTagView;
    this.playerUiSongNameBar = playerUiSongNameBar;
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
  public static PlayerUiSongItemFragmentWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the tree is not added to it.
    // A null root gives no parent parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongItemFragmentWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is forwarded to inflateInternal unchanged, along with the wide layout's
    // resource id.
    return ViewDataBinding.<PlayerUiSongItemFragmentWideBinding>inflateInternal(inflater, R.layout.player_ui_song_item_fragment_wide, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerUiSongItemFragmentWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongItemFragmentWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSongItemFragmentWideBinding>inflateInternal(inflater, R.layout.player_ui_song_item_fragment_wide, null, false, component);
  }

  public static PlayerUiSongItemFragmentWideBinding bind(@NonNull View view) {
    // Binds an already inflated tree, for example a fragment's root view, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiSongItemFragmentWideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast makes a non-null binding of another type fail here with ClassCastException.
    return (PlayerUiSongItemFragmentWideBinding)bind(component, view, R.layout.player_ui_song_item_fragment_wide);
  }
}
