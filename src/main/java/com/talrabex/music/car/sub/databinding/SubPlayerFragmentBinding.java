package com.talrabex.music.car.sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.ui.widget.SearchEntranceTextView;
import com.talrabex.music.car.sub.R;

/**
 * View binding for sub_player_fragment.
 */
public final class SubPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEntranceTextView subPlayerEntranceSearch;

  @NonNull
  public final FragmentContainerView subPlayerFeedContainer;

  @NonNull
  public final TextView subPlayerTitle;

  private SubPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEntranceTextView subPlayerEntranceSearch,
      @NonNull FragmentContainerView subPlayerFeedContainer, @NonNull TextView subPlayerTitle) {
    this.rootView = rootView;
    this.subPlayerEntranceSearch = subPlayerEntranceSearch;
    this.subPlayerFeedContainer = subPlayerFeedContainer;
    this.subPlayerTitle = subPlayerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sub_player_entrance_search;
      SearchEntranceTextView subPlayerEntranceSearch = ViewBindings.findChildViewById(rootView, id);
      if (subPlayerEntranceSearch == null) {
        break missingId;
      }

      id = R.id.sub_player_feed_container;
      FragmentContainerView subPlayerFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (subPlayerFeedContainer == null) {
        break missingId;
      }

      id = R.id.sub_player_title;
      TextView subPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (subPlayerTitle == null) {
        break missingId;
      }

      return new SubPlayerFragmentBinding((ConstraintLayout) rootView, subPlayerEntranceSearch,
          subPlayerFeedContainer, subPlayerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
