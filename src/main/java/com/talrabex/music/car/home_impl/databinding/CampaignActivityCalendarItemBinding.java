/*
 * Wraps the campaign_activity_calendar_item layout, whose root is a FadingEdgeFrameLayout holding
 * a LinearLayout container, a content TextView and a CalendarStatusView. inflate builds the tree
 * detached, adds it to the parent only when asked, and passes it to bind. bind resolves the three
 * children in order and throws on the first one missing. The binding keeps only these references
 * and does no further work.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.home.core.container.FadingEdgeFrameLayout;
import com.talrabex.music.car.home.core.widget.CalendarStatusView;
import com.talrabex.music.car.home_impl.R;

public final class CampaignActivityCalendarItemBinding implements ViewBinding {
  @NonNull
  private final FadingEdgeFrameLayout rootView;

  @NonNull
  public final LinearLayout calendarItemContainer;

  @NonNull
  public final TextView calendarItemContentTv;

  @NonNull
  public final CalendarStatusView calendarItemStatusView;

  private CampaignActivityCalendarItemBinding(@NonNull FadingEdgeFrameLayout rootView,
      @NonNull LinearLayout calendarItemContainer, @NonNull TextView calendarItemContentTv,
      @NonNull CalendarStatusView calendarItemStatusView) {
    this.rootView = rootView;
    this.calendarItemContainer = calendarItemContainer;
    this.calendarItemContentTv = calendarItemContentTv;
    this.calendarItemStatusView = calendarItemStatusView;
  }

  @Override
  @NonNull
  public FadingEdgeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignActivityCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignActivityCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. With attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.campaign_activity_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignActivityCalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both the container and the status view are missing, only
    // calendar_item_container is named in the exception.
    missingId: {
      id = R.id.calendar_item_container;
      LinearLayout calendarItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemContainer == null) {
        break missingId;
      }

      id = R.id.calendar_item_content_tv;
      TextView calendarItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemContentTv == null) {
        break missingId;
      }

      id = R.id.calendar_item_status_view;
      // The declared type is CalendarStatusView, so the view at this id must be that widget, or
      // this assignment throws ClassCastException.
      CalendarStatusView calendarItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FadingEdgeFrameLayout.
      return new CampaignActivityCalendarItemBinding((FadingEdgeFrameLayout) rootView,
          calendarItemContainer, calendarItemContentTv, calendarItemStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
