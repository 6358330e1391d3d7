/*
 * Binds R.layout.layout_page_state, a ConstraintLayout holding the pieces of three page states.
 * The error state has a button, a title and a logo, the empty state has a logo, a title and a
 * subtitle, and loading uses a ContentLoadingProgressBar plus a vLoading view. inflate builds the
 * tree and calls bind, which finds the eight children in a fixed order. bind returns a binding
 * only if all of them exist, and otherwise throws with the name of the first absent one. The root
 * is exposed twice, as getRoot() and as clPageState.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.R;

public final class LayoutPageStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnError;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clPageState;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final ImageView ivErrorLogo;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Typed only as View, so callers must cast to reach any subclass methods.
   */
  @NonNull
  public final View vLoading;

  private LayoutPageStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnError,
      @NonNull ConstraintLayout clPageState, @NonNull ImageView ivEmptyLogo,
      @NonNull ImageView ivErrorLogo, @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvErrorTitle, @NonNull View vLoading) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.clPageState = clPageState;
    this.ivEmptyLogo = ivEmptyLogo;
    this.ivErrorLogo = ivErrorLogo;
    this.pbLoading = pbLoading;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvErrorTitle = tvErrorTitle;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment, when requested, is done by addView below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_page_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reset before every lookup and a null result breaks to the throw below, so only the
      // first missing child is reported.
      id = R.id.btn_error;
      TextView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      // The cast comes after the btn_error lookup, so a root lacking btn_error reports that
      // missing id even if the root is not a ConstraintLayout. Only once btn_error is found does a
      // wrong root type raise ClassCastException.
      ConstraintLayout clPageState = (ConstraintLayout) rootView;

      id = R.id.iv_empty_logo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.iv_error_logo;
      ImageView ivErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorLogo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      // For example, with tv_empty_title and tv_error_title both absent, the break fires here and
      // the message names tv_empty_title, because tv_error_title is never looked up.
      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.v_loading;
      View vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      return new LayoutPageStateBinding((ConstraintLayout) rootView, btnError, clPageState,
          ivEmptyLogo, ivErrorLogo, pbLoading, tvEmptySubtitle, tvEmptyTitle, tvErrorTitle,
          vLoading);
    }
    // id still holds the id whose lookup returned null, since every successful lookup overwrote it
    // before the next check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
