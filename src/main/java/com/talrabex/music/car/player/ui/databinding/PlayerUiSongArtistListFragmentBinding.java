/*
 * Declares the binding for the artist list screen, a FrameLayout holding a RecyclerView, with no
 * bindable variables. The inflate and bind overloads resolve the
 * player_ui_song_artist_list_fragment layout through ViewDataBinding's internal helpers. The short
 * forms use the default binding component, and the deprecated ones accept an explicit one. The
 * concrete Impl class supplies the constructor arguments from its view lookups.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.player.ui.R;

public abstract class PlayerUiSongArtistListFragmentBinding extends ViewDataBinding {
  /**
   * List of artists. Nothing in this binding sets its adapter or its contents.
   */
  @NonNull
  public final RecyclerView playingArtists;

  /**
   * Outer container that holds the list.
   */
  @NonNull
  public final FrameLayout root;

  protected PlayerUiSongArtistListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView playingArtists, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playingArtists = playingArtists;
    this.root = root;
  }

  @NonNull
  public static PlayerUiSongArtistListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated screen is added to root at once, or whether root
    // is only used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiSongArtistListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlayerUiSongArtistListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongArtistListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSongArtistListFragmentBinding>inflateInternal(inflater, R.layout.player_ui_song_artist_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongArtistListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSongArtistListFragmentBinding>inflateInternal(inflater, R.layout.player_ui_song_artist_list_fragment, null, false, component);
  }

  @Deprecated
  public static PlayerUiSongArtistListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view holding this layout.
    return (PlayerUiSongArtistListFragmentBinding)bind(component, view, R.layout.player_ui_song_artist_list_fragment);
  }
}
