/*
 * Binds the track-playing layout: a FrameLayout root holding a ShortLyricsContainerView. The flow
 * matches the other bindings here: inflate without attaching, add to the parent on request, then
 * bind. bind locates the required child by id and either builds the binding or throws.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.lyrics_impl.R;
import com.talrabex.music.car.lyrics_impl.shortlyrics.ShortLyricsContainerView;

public final class PlayingViewTrackPlayableNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShortLyricsContainerView playingSingleLineShortLyricsView;

  private PlayingViewTrackPlayableNewBinding(@NonNull FrameLayout rootView,
      @NonNull ShortLyricsContainerView playingSingleLineShortLyricsView) {
    this.rootView = rootView;
    this.playingSingleLineShortLyricsView = playingSingleLineShortLyricsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingViewTrackPlayableNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingViewTrackPlayableNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater only uses parent for layout params. With
    // attachToParent true, a null parent would throw on addView.
    View root = inflater.inflate(R.layout.playing_view_track_playable_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingViewTrackPlayableNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playing_single_line_short_lyrics_view;
      // The cast assumes the view with this id is a ShortLyricsContainerView, and a different type
      // throws ClassCastException. Absence yields null and takes the break below.
      ShortLyricsContainerView playingSingleLineShortLyricsView = (ShortLyricsContainerView) ViewBindings.findChildViewById(rootView, id);
      if (playingSingleLineShortLyricsView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a FrameLayout.
      return new PlayingViewTrackPlayableNewBinding((FrameLayout) rootView, playingSingleLineShortLyricsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
