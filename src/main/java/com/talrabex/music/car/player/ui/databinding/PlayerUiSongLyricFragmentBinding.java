/*
 * View binding, without a rebind cycle, for the single-lyric layout. inflate inflates the tree
 * detached, attaches it by hand when asked, and then passes the root to bind. bind looks up the
 * lyric text view by id and pairs it with the root, throwing when the view is absent.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.biz.playing.lyrics.view.LyricTextView;
import com.talrabex.music.car.player.ui.R;

public final class PlayerUiSongLyricFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LyricTextView txSingleLyric;

  private PlayerUiSongLyricFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LyricTextView txSingleLyric) {
    this.rootView = rootView;
    this.txSingleLyric = txSingleLyric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongLyricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongLyricFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToParent false, so the returned view is this layout's
    // root rather than the parent. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.player_ui_song_lyric_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongLyricFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the error path below, carrying the id
    // that failed.
    missingId: {
      id = R.id.tx_single_lyric;
      LyricTextView txSingleLyric = ViewBindings.findChildViewById(rootView, id);
      if (txSingleLyric == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlayerUiSongLyricFragmentBinding((ConstraintLayout) rootView, txSingleLyric);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
