/*
 * Binds a layout with a FrameLayout root that must contain a LyricTextView child. inflate builds
 * the view tree, optionally adds it to a parent, then hands it to bind. bind looks the child up by
 * id and throws if it is absent, so a returned binding always has both fields set.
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

import com.talrabex.biz.playing.lyrics.view.LyricTextView;
import com.talrabex.music.car.lyrics_impl.R;

public final class PlayingShortLyricsSingleLineViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LyricTextView playingShortLyricTextView;

  private PlayingShortLyricsSingleLineViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull LyricTextView playingShortLyricTextView) {
    this.rootView = rootView;
    this.playingShortLyricTextView = playingShortLyricTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingShortLyricsSingleLineViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingShortLyricsSingleLineViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playing_short_lyrics_single_line_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingShortLyricsSingleLineViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a missing view: a successful lookup returns from inside
    // it, and break falls through to the error path with id still holding the id that failed.
    missingId: {
      id = R.id.playing_short_lyric_text_view;
      // findChildViewById searches below rootView, not rootView itself.
      LyricTextView playingShortLyricTextView = (LyricTextView) ViewBindings.findChildViewById(rootView, id);
      if (playingShortLyricTextView == null) {
        break missingId;
      }

      return new PlayingShortLyricsSingleLineViewItemBinding((FrameLayout) rootView, playingShortLyricTextView);
    }
    // getResourceName turns the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
