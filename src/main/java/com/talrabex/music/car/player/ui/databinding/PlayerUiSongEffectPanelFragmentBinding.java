/*
 * Wraps an inflated song-effect panel layout, holding its root ConstraintLayout and four child
 * views as typed fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up every
 * child and builds the instance only when all four exist.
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

public final class PlayerUiSongEffectPanelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImpressionRelativeLayout flCommerceBar;

  @NonNull
  public final RecyclerView rvSoundEffect;

  @NonNull
  public final TextView txVipPurchase;

  @NonNull
  public final TextView txVipTips;

  private PlayerUiSongEffectPanelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImpressionRelativeLayout flCommerceBar, @NonNull RecyclerView rvSoundEffect,
      @NonNull TextView txVipPurchase, @NonNull TextView txVipTips) {
    this.rootView = rootView;
    this.flCommerceBar = flCommerceBar;
    this.rvSoundEffect = rvSoundEffect;
    this.txVipPurchase = txVipPurchase;
    this.txVipTips = txVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongEffectPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongEffectPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated view itself is
    // returned while the parent still supplies layout params. When attachToParent is true the
    // parent must be non-null, because it is added to explicitly below.
    View root = inflater.inflate(R.layout.player_ui_song_effect_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongEffectPanelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was not found. The first absent view ends the search.
    missingId: {
      id = R.id.fl_commerce_bar;
      ImpressionRelativeLayout flCommerceBar = ViewBindings.findChildViewById(rootView, id);
      if (flCommerceBar == null) {
        break missingId;
      }

      id = R.id.rv_sound_effect;
      RecyclerView rvSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundEffect == null) {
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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new PlayerUiSongEffectPanelFragmentBinding((ConstraintLayout) rootView, flCommerceBar,
          rvSoundEffect, txVipPurchase, txVipTips);
    }
    // For example, a layout lacking rv_sound_effect breaks at that check, and the exception
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
