/*
 * Holds direct references to the four child views of the home_title_bar_fragment layout under its
 * ConstraintLayout root; it has no data binding variables. inflate creates the layout and hands
 * the root to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when all four are found. A missing child aborts with a NullPointerException naming the first id
 * not found, so the layout and this class must keep the same ids.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.ui.widget.DailySVIPEntranceTextView;
import com.talrabex.music.car.home_impl.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;

public final class HomeTitleBarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DailySVIPEntranceTextView activityEntrance;

  @NonNull
  public final MusicFuncBtnView homeBtnSettings;

  @NonNull
  public final View homeEntranceSearch;

  @NonNull
  public final RecyclerView rvHomeTab;

  private HomeTitleBarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailySVIPEntranceTextView activityEntrance,
      @NonNull MusicFuncBtnView homeBtnSettings, @NonNull View homeEntranceSearch,
      @NonNull RecyclerView rvHomeTab) {
    this.rootView = rootView;
    this.activityEntrance = activityEntrance;
    this.homeBtnSettings = homeBtnSettings;
    this.homeEntranceSearch = homeEntranceSearch;
    this.rvHomeTab = rvHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: the parent only supplies layout params, and the
    // addView below does the attaching. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.home_title_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleBarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup assigns id before it searches. A break therefore leaves id on the
    // view that was missing, for example activity_entrance if the first search fails.
    missingId: {
      id = R.id.activity_entrance;
      DailySVIPEntranceTextView activityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (activityEntrance == null) {
        break missingId;
      }

      id = R.id.home_btn_settings;
      MusicFuncBtnView homeBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnSettings == null) {
        break missingId;
      }

      id = R.id.home_entrance_search;
      View homeEntranceSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeEntranceSearch == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new HomeTitleBarFragmentBinding((ConstraintLayout) rootView, activityEntrance,
          homeBtnSettings, homeEntranceSearch, rvHomeTab);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
