/*
 * Finds the four child views of the sound-quality panel layout and keeps them, along with the
 * ConstraintLayout root, in final fields. inflate always inflates without attaching and adds the
 * root itself when asked, so bind always receives the layout's own root. bind checks the ids in a
 * fixed order and stops at the first one that is absent, reporting it by resource name.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.article.common.impression.ImpressionRelativeLayout;
import com.talrabex.music.car.player.ui.R;

public final class PlayerUiSongQualityPanelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImpressionRelativeLayout flCommerceBar;

  @NonNull
  public final RecyclerView rvSoundQuality;

  @NonNull
  public final TextView txVipPurchase;

  @NonNull
  public final TextView txVipTips;

  private PlayerUiSongQualityPanelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImpressionRelativeLayout flCommerceBar, @NonNull RecyclerView rvSoundQuality,
      @NonNull TextView txVipPurchase, @NonNull TextView txVipTips) {
    this.rootView = rootView;
    this.flCommerceBar = flCommerceBar;
    this.rvSoundQuality = rvSoundQuality;
    this.txVipPurchase = txVipPurchase;
    this.txVipTips = txVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongQualityPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongQualityPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. The root is then
    // added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.player_ui_song_quality_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongQualityPanelFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each break leaves the block while id still names the view that was not found. Reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.fl_commerce_bar;
      ImpressionRelativeLayout flCommerceBar = ViewBindings.findChildViewById(rootView, id);
      if (flCommerceBar == null) {
        break missingId;
      }

      id = R.id.rv_sound_quality;
      RecyclerView rvSoundQuality = ViewBindings.findChildViewById(rootView, id);
      // Example: if rv_sound_quality is absent, id stays R.id.rv_sound_quality, the exception
      // names that resource, and the later ids are never checked.
      if (rvSoundQuality == null) {
        break missingId;
      }

      id = R.id.tx_vip_purchase;
      TextView txVipPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txVipPurchase == null) {
        break missingId;
      }

      id = R.id.tx_vip_tips;
      TextView txVipTips = ViewBindings.findChildViewById(rootView, id);
      if (txVipTips == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a ConstraintLayout root or it throws
      // ClassCastException.
      return new PlayerUiSongQualityPanelFragmentBinding((ConstraintLayout) rootView, flCommerceBar,
          rvSoundQuality, txVipPurchase, txVipTips);
    }
    // getResourceName gives the full package:type/entry name for the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
