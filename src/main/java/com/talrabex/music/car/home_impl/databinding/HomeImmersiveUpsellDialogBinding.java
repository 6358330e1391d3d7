/*
 * View binding for home_immersive_upsell_dialog. It holds a ConstraintLayout root, two ImageViews
 * and three TextViews. inflate builds the view tree and passes its root to bind. bind resolves the
 * five children by id in a fixed order and only constructs the binding when every one is present.
 * A missing child stops the lookup and raises a NullPointerException that names its resource.
 * getRoot returns the view that was bound.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.home_impl.R;

public final class HomeImmersiveUpsellDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which guarantees that every argument is non-null.
   */
  private HomeImmersiveUpsellDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvCta,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCta = tvCta;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeImmersiveUpsellDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, iv_icon, tv_cta, tv_subtitle, tv_title, and id is updated
    // before each one. If iv_close and iv_icon are found but tv_cta is not, id still equals
    // R.id.tv_cta when the break exits, so the message names tv_cta and the later ids are never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
      // throws ClassCastException instead of the missing-view error.
      return new HomeImmersiveUpsellDialogBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          tvCta, tvSubtitle, tvTitle);
    }
    // This is reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeImmersiveUpsellDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller is responsible for
    // attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeImmersiveUpsellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view equal to the layout's root. With
    // attachment, the inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.home_immersive_upsell_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; the view is added only after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }
}
