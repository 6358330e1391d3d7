/*
 * Binds the song feed layout: its ConstraintLayout root, a play-control fragment container, a
 * page-state mask view, a ViewPager2 and an optional Space. Inflation and binding follow one path,
 * with inflate delegating to bind. bind throws if any of the three required views is not found,
 * but accepts the Space being absent.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.player.ui.R;

public final class PlayerUiSongFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; bind never rejects its absence.
   */
  @Nullable
  public final Space contentBottomSpace;

  @NonNull
  public final FragmentContainerView fcvPlayControl;

  @NonNull
  public final PageStateView psvMask;

  @NonNull
  public final ViewPager2 vpContainer;

  private PlayerUiSongFeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @Nullable Space contentBottomSpace, @NonNull FragmentContainerView fcvPlayControl,
      @NonNull PageStateView psvMask, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.contentBottomSpace = contentBottomSpace;
    this.fcvPlayControl = fcvPlayControl;
    this.psvMask = psvMask;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new view rather than the parent. The explicit
    // addView then does the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.player_ui_song_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongFeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Space is looked up without a null check, and id is overwritten straight away, so its
      // absence can never be the id reported in the exception.
      id = R.id.content_bottom_space;
      Space contentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      id = R.id.fcv_play_control;
      FragmentContainerView fcvPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (fcvPlayControl == null) {
        break missingId;
      }

      id = R.id.psv_mask;
      PageStateView psvMask = ViewBindings.findChildViewById(rootView, id);
      if (psvMask == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new PlayerUiSongFeedFragmentBinding((ConstraintLayout) rootView, contentBottomSpace,
          fcvPlayControl, psvMask, vpContainer);
    }
    // Reached only by a break, with id still holding the last required view tried; e.g. psv_mask
    // if fcv_play_control was found but the mask was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
