/*
 * Binds the wide variant of the title bar, which has the same song name, sound quality and VIP
 * views as the regular title bar binding but no sound effect frame or tag. inflate attaches the
 * wide layout's views directly into the given parent and binds that parent, so the parent becomes
 * the root. bind looks up five views in order and throws on the first one that is absent.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.player.ui.R;

public final class PlayerUiSodaTitleBarLayoutWideBinding implements ViewBinding {
  /**
   * The view the lookups ran against. After inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerUiSongName;

  @NonNull
  public final ImpressionFrameLayout playerUiSoundQualityIfl;

  @NonNull
  public final TextView playerUiSoundQualityTag;

  @NonNull
  public final TextView playerUiVipTag;

  @NonNull
  public final ImpressionFrameLayout playerUiVipTagIfl;

  private PlayerUiSodaTitleBarLayoutWideBinding(@NonNull View rootView,
      @NonNull TextView playerUiSongName, @NonNull ImpressionFrameLayout playerUiSoundQualityIfl,
      @NonNull TextView playerUiSoundQualityTag, @NonNull TextView playerUiVipTag,
      @NonNull ImpressionFrameLayout playerUiVipTagIfl) {
    this.rootView = rootView;
    this.playerUiSongName = playerUiSongName;
    this.playerUiSoundQualityIfl = playerUiSoundQualityIfl;
    this.playerUiSoundQualityTag = playerUiSoundQualityTag;
    this.playerUiVipTag = playerUiVipTag;
    this.playerUiVipTagIfl = playerUiVipTagIfl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSodaTitleBarLayoutWideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the annotation enforces nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent because a non-null root is passed to this inflate
    // overload. bind depends on the views already being there.
    inflater.inflate(R.layout.player_ui_soda_title_bar_layout_wide, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerUiSodaTitleBarLayoutWideBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path can report which view was missing.
    int id;
    // Any null lookup jumps past the constructor call. For a layout that lacks only the VIP frame,
    // the first four lookups succeed and the exception names player_ui_vip_tag_ifl.
    missingId: {
      id = R.id.player_ui_song_name;
      TextView playerUiSongName = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSongName == null) {
        break missingId;
      }

      id = R.id.player_ui_sound_quality_ifl;
      ImpressionFrameLayout playerUiSoundQualityIfl = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSoundQualityIfl == null) {
        break missingId;
      }

      id = R.id.player_ui_sound_quality_tag;
      TextView playerUiSoundQualityTag = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSoundQualityTag == null) {
        break missingId;
      }

      id = R.id.player_ui_vip_tag;
      TextView playerUiVipTag = ViewBindings.findChildViewById(rootView, id);
      if (playerUiVipTag == null) {
        break missingId;
      }

      id = R.id.player_ui_vip_tag_ifl;
      ImpressionFrameLayout playerUiVipTagIfl = ViewBindings.findChildViewById(rootView, id);
      if (playerUiVipTagIfl == null) {
        break missingId;
      }

      return new PlayerUiSodaTitleBarLayoutWideBinding(rootView, playerUiSongName, playerUiSoundQualityIfl,
          playerUiSoundQualityTag, playerUiVipTag, playerUiVipTagIfl);
    }
    // Resource name of the first missing id, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
