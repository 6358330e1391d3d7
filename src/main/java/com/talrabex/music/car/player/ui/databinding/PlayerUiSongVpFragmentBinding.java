/*
 * Wraps an inflated player_ui_song_vp_fragment layout so callers get typed references to its
 * ConstraintLayout root and three children: a gradient background, a VerticalViewPager and a
 * PageStateView. Both inflate overloads end in bind, which looks each child up by ID once and
 * throws if any is absent, so every public field is non-null once a binding exists.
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

import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.common.ui.widget.gradient.AppGradientBackgroundView;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.ui.pager.VerticalViewPager;

public final class PlayerUiSongVpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppGradientBackgroundView vpBgGradient;

  @NonNull
  public final VerticalViewPager vpContainer;

  @NonNull
  public final PageStateView vpPsvMask;

  private PlayerUiSongVpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppGradientBackgroundView vpBgGradient, @NonNull VerticalViewPager vpContainer,
      @NonNull PageStateView vpPsvMask) {
    this.rootView = rootView;
    this.vpBgGradient = vpBgGradient;
    this.vpContainer = vpContainer;
    this.vpPsvMask = vpPsvMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiSongVpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiSongVpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters,
    // and the view is added by hand afterwards. Passing attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.player_ui_song_vp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiSongVpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view, and later IDs are not checked. That ID is turned
    // into its resource name for the exception message.
    missingId: {
      id = R.id.vp_bg_gradient;
      AppGradientBackgroundView vpBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (vpBgGradient == null) {
        break missingId;
      }

      id = R.id.vp_container;
      VerticalViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.vp_psv_mask;
      PageStateView vpPsvMask = ViewBindings.findChildViewById(rootView, id);
      if (vpPsvMask == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PlayerUiSongVpFragmentBinding((ConstraintLayout) rootView, vpBgGradient,
          vpContainer, vpPsvMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
