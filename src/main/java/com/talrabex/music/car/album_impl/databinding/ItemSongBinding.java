/*
 * Holds typed references to the views of the item_song layout, whose root is an
 * ImpressionFrameLayout. Both inflate overloads end in bind. bind looks up each required child by
 * id and either returns a binding with every field set or throws, naming the first missing view.
 * impressionRoot and the private rootView refer to the same object.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.album_impl.R;
import com.talrabex.music.car.common.ui.widget.PayTextView;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final ImpressionFrameLayout rootView;

  @NonNull
  public final ConstraintLayout artistSongListItemRoot;

  @NonNull
  public final ImpressionFrameLayout impressionRoot;

  @NonNull
  public final MusicFuncBtnView ivLike;

  @NonNull
  public final MusicFuncBtnView ivNext;

  @NonNull
  public final TextView tvArtistAlbum;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PayTextView tvVip;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemSongBinding(@NonNull ImpressionFrameLayout rootView,
      @NonNull ConstraintLayout artistSongListItemRoot,
      @NonNull ImpressionFrameLayout impressionRoot, @NonNull MusicFuncBtnView ivLike,
      @NonNull MusicFuncBtnView ivNext, @NonNull TextView tvArtistAlbum, @NonNull TextView tvRank,
      @NonNull TextView tvTitle, @NonNull PayTextView tvVip) {
    this.rootView = rootView;
    this.artistSongListItemRoot = artistSongListItemRoot;
    this.impressionRoot = impressionRoot;
    this.ivLike = ivLike;
    this.ivNext = ivNext;
    this.tvArtistAlbum = tvArtistAlbum;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ImpressionFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the view afterwards. That way bind receives the
    // item root itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Missing children surface here as a NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labeled block: any failed lookup breaks out, skips the constructor and lands on the throw
    // below.
    missingId: {
      id = R.id.artist_song_list_item_root;
      // Searches the descendants of rootView for the id; null means the layout lacks that view.
      ConstraintLayout artistSongListItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (artistSongListItemRoot == null) {
        break missingId;
      }

      // The root itself serves as impressionRoot. The cast throws ClassCastException if bind is
      // given a view of another class.
      ImpressionFrameLayout impressionRoot = (ImpressionFrameLayout) rootView;

      id = R.id.ivLike;
      MusicFuncBtnView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivNext;
      MusicFuncBtnView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvArtistAlbum;
      TextView tvArtistAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistAlbum == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      PayTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemSongBinding((ImpressionFrameLayout) rootView, artistSongListItemRoot,
          impressionRoot, ivLike, ivNext, tvArtistAlbum, tvRank, tvTitle, tvVip);
    }
    // Example: if tvRank is absent, id still holds R.id.tvRank, so the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
