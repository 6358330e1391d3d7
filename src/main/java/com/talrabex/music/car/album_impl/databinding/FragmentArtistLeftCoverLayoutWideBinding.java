/*
 * Binds the fragment_artist_left_cover_layout_wide view tree, with the same four children as the
 * narrow artist cover binding but no guideline field. inflate builds the layout detached, adds it
 * to the parent only on request and hands the root to bind. bind resolves ivAvatar, llPlayAll,
 * tvBio and tvName in that order. It either returns a binding holding all four or throws for the
 * first one that is absent.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.album_impl.R;

public final class FragmentArtistLeftCoverLayoutWideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llPlayAll;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvName;

  private FragmentArtistLeftCoverLayoutWideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llPlayAll, @NonNull TextView tvBio,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPlayAll = llPlayAll;
    this.tvBio = tvBio;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistLeftCoverLayoutWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistLeftCoverLayoutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here even though attaching is left to the following step.
    View root = inflater.inflate(R.layout.fragment_artist_left_cover_layout_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistLeftCoverLayoutWideBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the block exit carries the id that failed, for example
    // R.id.tvBio when only the first two views exist.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llPlayAll;
      LinearLayout llPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAll == null) {
        break missingId;
      }

      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentArtistLeftCoverLayoutWideBinding((ConstraintLayout) rootView, ivAvatar,
          llPlayAll, tvBio, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
