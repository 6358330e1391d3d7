/*
 * Wraps a layout whose root is itself a LyricTextView, so the binding holds one view under two
 * names. Both inflate overloads funnel into bind, which only casts the root and looks up no child.
 * A root of the wrong type therefore fails with a ClassCastException rather than a missing-id
 * error.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrabex.biz.playing.lyrics.view.LyricTextView;
import com.talrabex.music.car.lyrics_impl.R;

public final class PlayingShortLyricsSingleLineViewBinding implements ViewBinding {
  @NonNull
  private final LyricTextView rootView;

  @NonNull
  public final LyricTextView playingShortLyricTextView;

  /**
   * Both arguments are the same instance when built through bind.
   */
  private PlayingShortLyricsSingleLineViewBinding(@NonNull LyricTextView rootView,
      @NonNull LyricTextView playingShortLyricTextView) {
    this.rootView = rootView;
    this.playingShortLyricTextView = playingShortLyricTextView;
  }

  @Override
  @NonNull
  public LyricTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingShortLyricsSingleLineViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingShortLyricsSingleLineViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done by hand afterwards. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.playing_short_lyrics_single_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingShortLyricsSingleLineViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the lyric text view.
    LyricTextView playingShortLyricTextView = (LyricTextView) rootView;

    return new PlayingShortLyricsSingleLineViewBinding((LyricTextView) rootView, playingShortLyricTextView);
  }
}
