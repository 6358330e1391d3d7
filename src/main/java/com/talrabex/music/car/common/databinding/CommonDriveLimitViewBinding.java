/*
 * Wraps the views of R.layout.common_drive_limit_view in typed fields. inflate builds the tree and
 * hands it to bind, which finds each required child by id. bind then returns a binding holding
 * those children, or throws naming the first one that is absent. The root LinearLayout doubles as
 * commonDriveLimitContainer, so that field and getRoot() return the same object.
 */
package com.talrabex.music.car.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.R;
import com.talrabex.music.car.common.ui.iconfont.IconFontView;

public final class CommonDriveLimitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonDriveLimitContainer;

  @NonNull
  public final IconFontView commonDriveLimitIcon;

  @NonNull
  public final TextView commonDriveLimitText;

  private CommonDriveLimitViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonDriveLimitContainer, @NonNull IconFontView commonDriveLimitIcon,
      @NonNull TextView commonDriveLimitText) {
    this.rootView = rootView;
    this.commonDriveLimitContainer = commonDriveLimitContainer;
    this.commonDriveLimitIcon = commonDriveLimitIcon;
    this.commonDriveLimitText = commonDriveLimitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDriveLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDriveLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_drive_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDriveLimitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout commonDriveLimitContainer = (LinearLayout) rootView;

      // id tracks the lookup in progress so the exit path below can name the missing view; if both
      // children are absent, the icon is the one reported.
      id = R.id.common_drive_limit_icon;
      IconFontView commonDriveLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonDriveLimitIcon == null) {
        break missingId;
      }

      id = R.id.common_drive_limit_text;
      TextView commonDriveLimitText = ViewBindings.findChildViewById(rootView, id);
      if (commonDriveLimitText == null) {
        break missingId;
      }

      return new CommonDriveLimitViewBinding((LinearLayout) rootView, commonDriveLimitContainer,
          commonDriveLimitIcon, commonDriveLimitText);
    }
    // Reached only through a break, and turns the id left by the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
