/*
 * Holds typed references to the seven views of the title bar layout, found by id under a given
 * root. inflate adds the layout's views straight into the supplied parent and then binds that
 * parent, so getRoot returns the parent rather than a new top-level view. bind looks each view up
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. A binding
 * that is built therefore has every field set.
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

public final class PlayerUiSodaTitleBarLayoutBinding implements ViewBinding {
  /**
   * The view the lookups were made from. After inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerUiSongName;

  @NonNull
  public final ImpressionFrameLayout playerUiSoundEffectIfl;

  @NonNull
  public final TextView playerUiSoundEffectTag;

  @NonNull
  public final ImpressionFrameLayout playerUiSoundQualityIfl;

  @NonNull
  public final TextView playerUiSoundQualityTag;

  @NonNull
  public final TextView playerUiVipTag;

  @NonNull
  public final ImpressionFrameLayout playerUiVipTagIfl;

  private PlayerUiSodaTitleBarLayoutBinding(@NonNull View rootView,
      @NonNull TextView playerUiSongName, @NonNull ImpressionFrameLayout playerUiSoundEffectIfl,
      @NonNull TextView playerUiSoundEffectTag,
      @NonNull ImpressionFrameLayout playerUiSoundQualityIfl,
      @NonNull TextView playerUiSoundQualityTag, @NonNull TextView playerUiVipTag,
      @NonNull ImpressionFrameLayout playerUiVipTagIfl) {
    this.rootView = rootView;
    this.playerUiSongName = playerUiSongName;
    this.playerUiSoundEffectIfl = playerUiSoundEffectIfl;
    this.playerUiSoundEffectTag = playerUiSoundEffectTag;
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

  /**
   * The parent is required because the inflated views are attached to it at once, and the parent
   * then becomes the binding's root. No variant here returns a detached view.
   */
  @NonNull
  public static PlayerUiSodaTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time. Failing here
    // gives a clear message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload of LayoutInflater.inflate attaches the new views to
    // parent, which lets the following bind find them under it.
    inflater.inflate(R.layout.player_ui_soda_title_bar_layout, parent);
    return bind(parent);
  }

  /**
   * Works on any view that already contains the layout's children, such as a parent filled by
   * inflate.
   */
  @NonNull
  public static PlayerUiSodaTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and reaching the return
    // means all seven views were found. For example, if the song name is present but the sound
    // effect frame is not, id is left at player_ui_sound_effect_ifl and the exception names that
    // view.
    missingId: {
      id = R.id.player_ui_song_name;
      TextView playerUiSongName = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSongName == null) {
        break missingId;
      }

      id = R.id.player_ui_sound_effect_ifl;
      ImpressionFrameLayout playerUiSoundEffectIfl = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSoundEffectIfl == null) {
        break missingId;
      }

      id = R.id.player_ui_sound_effect_tag;
      TextView playerUiSoundEffectTag = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSoundEffectTag == null) {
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

      return new PlayerUiSodaTitleBarLayoutBinding(rootView, playerUiSongName, playerUiSoundEffectIfl,
          playerUiSoundEffectTag, playerUiSoundQualityIfl, playerUiSoundQualityTag, playerUiVipTag,
          playerUiVipTagIfl);
    }
    // Turns the numeric id into its resource name so the message shows a readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
