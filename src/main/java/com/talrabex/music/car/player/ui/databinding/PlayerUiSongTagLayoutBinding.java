/*
 * Binds the song tag layout: a LinearLayout root that holds a cover icon and a tips text view.
 * bind requires both children and throws a NullPointerException naming the first missing id.
 * inflate only inflates and passes the root to bind.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.player.ui.R;

public final class PlayerUiSongTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSongCoverIcon;

  @NonNull
  public final TextView txCoverTagTips;

  private PlayerUiSongTagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSongCoverIcon, @NonNull TextView txCoverTagTips) {
    this.rootView = rootView;
    this.ivSongCoverIcon = ivSongCoverIcon;
    this.txCoverTagTips = txCoverTagTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params, then adds the root by hand when
    // attachToParent is true. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.player_ui_song_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongTagLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The icon is checked before the text, so if both are absent only the icon's id appears in the
    // message.
    missingId: {
      id = R.id.iv_song_cover_icon;
      ImageView ivSongCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCoverIcon == null) {
        break missingId;
      }

      id = R.id.tx_cover_tag_tips;
      TextView txCoverTagTips = ViewBindings.findChildViewById(rootView, id);
      if (txCoverTagTips == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PlayerUiSongTagLayoutBinding((LinearLayout) rootView, ivSongCoverIcon,
          txCoverTagTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever of the two ids failed the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
