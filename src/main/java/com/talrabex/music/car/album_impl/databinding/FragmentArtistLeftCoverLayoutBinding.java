/*
 * Binds the fragment_artist_left_cover_layout view tree into typed fields. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent themselves only when asked, and
 * pass the root to bind. bind looks up the four required children in a fixed order and then the
 * optional v_gl_2 guideline. If a required child is missing, bind throws instead of returning a
 * partial binding; otherwise the private constructor stores the views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.album_impl.R;

public final class FragmentArtistLeftCoverLayoutBinding implements ViewBinding {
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

  /**
   * Null when the inflated layout has no v_gl_2 guideline, so callers must check it before use.
   */
  @Nullable
  public final Guideline vGl2;

  private FragmentArtistLeftCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llPlayAll, @NonNull TextView tvBio,
      @NonNull TextView tvName, @Nullable Guideline vGl2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPlayAll = llPlayAll;
    this.tvBio = tvBio;
    this.tvName = tvName;
    this.vGl2 = vGl2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistLeftCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistLeftCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params from
    // it; the view is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_artist_left_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistLeftCoverLayoutBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the exception names the first missing child: if ivAvatar is
    // found but llPlayAll is not, id is R.id.llPlayAll when the block is left.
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

      // Optional view: may be absent in some layout variants
      Guideline vGl2 = ViewBindings.findChildViewById(rootView, R.id.v_gl_2);

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new FragmentArtistLeftCoverLayoutBinding((ConstraintLayout) rootView, ivAvatar,
          llPlayAll, tvBio, tvName, vGl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
