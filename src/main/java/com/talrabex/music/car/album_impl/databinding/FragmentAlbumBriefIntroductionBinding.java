/*
 * Holds typed references to the views of the fragment_album_brief_introduction layout, a
 * FrameLayout root with a ScrollView and a TextView, found once by id so callers avoid repeated
 * lookups.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.album_impl.R;

public final class FragmentAlbumBriefIntroductionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ScrollView introContainerView;
    @NonNull
    public final TextView tv;

    private FragmentAlbumBriefIntroductionBinding(@NonNull FrameLayout rootView, @NonNull ScrollView introContainerView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.introContainerView = introContainerView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAlbumBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps root as the layout's
        // own view, which bind needs. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_album_brief_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumBriefIntroductionBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error names the missing one
        int id = R.id.intro_container_view;
        // Views are looked up among the root's descendants in a fixed order, and the first missing
        // one stops the search.
        ScrollView introContainerView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (introContainerView != null) {
            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv != null) {
                // The cast requires the layout's root element to be a FrameLayout.
                return new FragmentAlbumBriefIntroductionBinding((FrameLayout) rootView, introContainerView, tv);
            }
        }
        // Example: if intro_container_view exists but tv does not, id still holds R.id.tv and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
