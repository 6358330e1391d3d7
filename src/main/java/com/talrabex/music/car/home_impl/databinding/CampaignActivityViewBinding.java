/*
 * Wraps the campaign_activity_view layout: a LinearLayout root holding a RecyclerView for content,
 * a title TextView and two TextViews used as left and right buttons. Callers get an instance
 * either from inflate, which inflates detached and optionally attaches, or from bind on an
 * existing tree. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first absent id. Nothing here sets adapters or listeners; the
 * caller configures the views through the public fields.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.home_impl.R;

public final class CampaignActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView campaignActivityContentRv;

  @NonNull
  public final TextView campaignActivityLeftBtn;

  @NonNull
  public final TextView campaignActivityRightBtn;

  @NonNull
  public final TextView campaignActivityTitleTv;

  private CampaignActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView campaignActivityContentRv, @NonNull TextView campaignActivityLeftBtn,
      @NonNull TextView campaignActivityRightBtn, @NonNull TextView campaignActivityTitleTv) {
    this.rootView = rootView;
    this.campaignActivityContentRv = campaignActivityContentRv;
    this.campaignActivityLeftBtn = campaignActivityLeftBtn;
    this.campaignActivityRightBtn = campaignActivityRightBtn;
    this.campaignActivityTitleTv = campaignActivityTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps one code path for both cases, and
    // the parent's layout params still apply. A null parent with attachToParent true fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.campaign_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignActivityViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit: each null check breaks out and skips the
    // constructor call. For example, a layout without campaign_activity_title_tv passes three
    // lookups, then leaves with id set to that id.
    missingId: {
      id = R.id.campaign_activity_content_rv;
      RecyclerView campaignActivityContentRv = ViewBindings.findChildViewById(rootView, id);
      if (campaignActivityContentRv == null) {
        break missingId;
      }

      id = R.id.campaign_activity_left_btn;
      TextView campaignActivityLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (campaignActivityLeftBtn == null) {
        break missingId;
      }

      id = R.id.campaign_activity_right_btn;
      TextView campaignActivityRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (campaignActivityRightBtn == null) {
        break missingId;
      }

      id = R.id.campaign_activity_title_tv;
      TextView campaignActivityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignActivityTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The four children are found by id anywhere below it, not
      // only among its direct children.
      return new CampaignActivityViewBinding((LinearLayout) rootView, campaignActivityContentRv,
          campaignActivityLeftBtn, campaignActivityRightBtn, campaignActivityTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
