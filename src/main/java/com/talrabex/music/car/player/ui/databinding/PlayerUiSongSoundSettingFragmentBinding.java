/*
 * Wraps the sound-setting layout: a guideline, a tab layout and a ViewPager2 under a
 * ConstraintLayout root. inflate always passes its root to bind. bind requires all three children
 * and reports the first missing one by name. Nothing here connects the tabs to the pager.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrabex.music.car.player.ui.R;

public final class PlayerUiSongSoundSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A guideline only positions other views, but bind still requires it to be present.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final TabLayout playerUiSongSoundTl;

  @NonNull
  public final ViewPager2 playerUiSongSoundVp;

  private PlayerUiSongSoundSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl, @NonNull TabLayout playerUiSongSoundTl,
      @NonNull ViewPager2 playerUiSongSoundVp) {
    this.rootView = rootView;
    this.gl = gl;
    this.playerUiSongSoundTl = playerUiSongSoundTl;
    this.playerUiSongSoundVp = playerUiSongSoundVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongSoundSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongSoundSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, and only when attachToParent is true.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.player_ui_song_sound_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongSoundSettingFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Ids are checked in the order gl, tab layout, pager, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.player_ui_song_sound_tl;
      TabLayout playerUiSongSoundTl = ViewBindings.findChildViewById(rootView, id);
      if (playerUiSongSoundTl == null) {
        break missingId;
      }

      id = R.id.player_ui_song_sound_vp;
      ViewPager2 playerUiSongSoundVp = ViewBindings.findChildViewById(rootView, id);
      // Example: with gl and the tab layout present but the pager absent, id ends as
      // R.id.player_ui_song_sound_vp and the exception names it.
      if (playerUiSongSoundVp == null) {
        break missingId;
      }

      // The unchecked cast means the root must be a ConstraintLayout.
      return new PlayerUiSongSoundSettingFragmentBinding((ConstraintLayout) rootView, gl,
          playerUiSongSoundTl, playerUiSongSoundVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
