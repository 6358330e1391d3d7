/*
 * Binds the wide tag layout using the same two child ids and the same checks as the plain tag
 * binding; only the inflated layout resource differs. Because the ids match, bind accepts a root
 * inflated from either tag layout, as long as that root is a LinearLayout.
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

public final class PlayerUiSongTagLayoutWideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSongCoverIcon;

  @NonNull
  public final TextView txCoverTagTips;

  private PlayerUiSongTagLayoutWideBinding(@NonNull LinearLayout rootView,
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
  public static PlayerUiSongTagLayoutWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongTagLayoutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when attachToParent is true. A null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.player_ui_song_tag_layout_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongTagLayoutWideBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The icon is looked up first and the text second. The first one missing decides which id is
    // reported.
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

      // The root is cast without a check, so a non-LinearLayout root fails here even when both
      // children were found.
      return new PlayerUiSongTagLayoutWideBinding((LinearLayout) rootView, ivSongCoverIcon,
          txCoverTagTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the missing view's full resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
