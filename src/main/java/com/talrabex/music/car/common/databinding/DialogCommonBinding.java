/*
 * Binds R.layout.dialog_common, a ConstraintLayout whose root is also exposed as dialogRoot, with
 * four TextViews for a title, a message and two buttons. inflate creates the tree and delegates to
 * bind. bind checks the four children one by one and returns a binding only when all of them
 * exist. Otherwise it throws with the name of the first absent id.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the private rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView tvDialogBtn1;

  @NonNull
  public final TextView tvDialogBtn2;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextView tvDialogBtn1,
      @NonNull TextView tvDialogBtn2, @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvDialogBtn1 = tvDialogBtn1;
    this.tvDialogBtn2 = tvDialogBtn2;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the root, and attaching happens in the next step,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all children exist.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      // Children are checked in the order btn_1, btn_2, msg, title, so a layout lacking both the
      // message and the title is reported as missing tv_dialog_msg.
      id = R.id.tv_dialog_btn_1;
      TextView tvDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_2;
      TextView tvDialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, dialogRoot, tvDialogBtn1,
          tvDialogBtn2, tvDialogMsg, tvDialogTitle);
    }
    // The exception text is built from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
