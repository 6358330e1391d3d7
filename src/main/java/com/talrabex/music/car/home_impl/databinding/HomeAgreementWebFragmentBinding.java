/*
 * Wraps the home_agreement_web_fragment layout: a ConstraintLayout root holding a BackView and a
 * FrameLayout container. inflate builds the tree without attaching it, adds it to the parent only
 * on request, and passes it to bind. bind resolves the back view and then the container, throwing
 * a NullPointerException that names the first missing id.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.home_impl.R;

public final class HomeAgreementWebFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackView btnSettingsBack;

  @NonNull
  public final FrameLayout flContainer;

  private HomeAgreementWebFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackView btnSettingsBack, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.btnSettingsBack = btnSettingsBack;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAgreementWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAgreementWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since addView is otherwise
    // called on it.
    View root = inflater.inflate(R.layout.home_agreement_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAgreementWebFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If btn_settings_back is absent, the lookup for fl_container never runs, and the message
    // names btn_settings_back.
    missingId: {
      id = R.id.btn_settings_back;
      BackView btnSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsBack == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the two children may sit at any depth below
      // it.
      return new HomeAgreementWebFragmentBinding((ConstraintLayout) rootView, btnSettingsBack,
          flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
