/*
 * Wraps the calendar_status_view layout in typed references: the root ConstraintLayout, a nested
 * container, one ImageView and two TextViews. Both inflate overloads build the tree detached, add
 * it to a parent only on request, then hand it to bind. bind can also be called on a tree built
 * elsewhere. It checks every child in order and throws on the first one it cannot find, naming
 * that id's resource.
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

public final class CalendarStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityCalendarStatusContainer;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusSvipView;

  @NonNull
  public final TextView statusTextView;

  private CalendarStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCalendarStatusContainer,
      @NonNull ImageView statusImageView, @NonNull TextView statusSvipView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.activityCalendarStatusContainer = activityCalendarStatusContainer;
    this.statusImageView = statusImageView;
    this.statusSvipView = statusSvipView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against any container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, while the add below
    // happens only on request. If attachToParent is true, the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.calendar_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the error path with id still set to the lookup that
    // failed. For example, a missing status_svip_view is the name reported, even though the first
    // two views were found.
    missingId: {
      id = R.id.activity_calendar_status_container;
      ConstraintLayout activityCalendarStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCalendarStatusContainer == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.status_svip_view;
      TextView statusSvipView = ViewBindings.findChildViewById(rootView, id);
      if (statusSvipView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new CalendarStatusViewBinding((ConstraintLayout) rootView,
          activityCalendarStatusContainer, statusImageView, statusSvipView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
