/*
 * Binds the home title bar layout by direct view lookup, with no variables. bind finds the
 * settings button, the search entrance and the tab RecyclerView under the given root and wraps
 * them, and inflate creates the layout first and then calls bind. Lookups run in a fixed order and
 * stop at the first view that is absent, whose resource name is reported in a
 * NullPointerException. getRoot returns the view passed to bind, cast to ConstraintLayout.
 */
package com.talrabex.music.car.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.ui.widget.SearchEntranceTextView;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;

public final class HomeTitleBarFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final MusicFuncBtnView homeBtnSettings;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final SearchEntranceTextView homeEntranceSearch;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RecyclerView rvHomeTab;

  private HomeTitleBarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicFuncBtnView homeBtnSettings,
      @NonNull SearchEntranceTextView homeEntranceSearch,
      @NonNull RecyclerView rvHomeTab
  ) {
    this.rootView = rootView;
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
    // With no parent, nothing is attached and the inflater has no container to resolve the root's
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself when asked; the parent still
    // supplies layout parameters, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_title_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleBarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.home_btn_settings;
      MusicFuncBtnView homeBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnSettings == null) {
        break missingId;
      }

      id = R.id.home_entrance_search;
      SearchEntranceTextView homeEntranceSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeEntranceSearch == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      // The cast requires that the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeTitleBarFragmentBinding((ConstraintLayout) rootView,
          homeBtnSettings,
          homeEntranceSearch,
          rvHomeTab
      );
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
