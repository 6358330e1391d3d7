/*
 * Holds typed references to the views of the long-lyrics page layout, whose root is a FrameLayout.
 * The inflate overloads inflate that layout without attaching it, optionally add it to the parent,
 * then pass the root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding, or throws naming the first id it could not find.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.lyrics_api.view.FadingEdgeFrameLayout;
import com.talrabex.music.car.lyrics_impl.R;
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IndicatorView;
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LongLyricsRecyclerView;

public final class PlayingFragmentLongLyricsBinding implements ViewBinding {
    /**
     * Same object as playingLongLyricsPageContainer; both come from the root passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FadingEdgeFrameLayout playingFadingEdgeView;

    @NonNull
    public final IndicatorView playingIndicatorView;

    @NonNull
    public final FrameLayout playingLongLyricsPageContainer;

    @NonNull
    public final LongLyricsRecyclerView playingLongLyricsRecyclerView;

    private PlayingFragmentLongLyricsBinding(@NonNull FrameLayout rootView,
            @NonNull FadingEdgeFrameLayout playingFadingEdgeView,
            @NonNull IndicatorView playingIndicatorView,
            @NonNull FrameLayout playingLongLyricsPageContainer,
            @NonNull LongLyricsRecyclerView playingLongLyricsRecyclerView) {
        this.rootView = rootView;
        this.playingFadingEdgeView = playingFadingEdgeView;
        this.playingIndicatorView = playingIndicatorView;
        this.playingLongLyricsPageContainer = playingLongLyricsPageContainer;
        this.playingLongLyricsRecyclerView = playingLongLyricsRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayingFragmentLongLyricsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayingFragmentLongLyricsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterward lets the parent still supply layout
        // params while binding starts from the new root; with attachToParent true, a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.playing_fragment_long_lyrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayingFragmentLongLyricsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // so the code after it can name that view.
        missingId: {
            id = R.id.playing_fading_edge_view;
            FadingEdgeFrameLayout playingFadingEdgeView = (FadingEdgeFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playingFadingEdgeView == null) {
                break missingId;
            }

            id = R.id.playing_indicator_view;
            IndicatorView playingIndicatorView = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (playingIndicatorView == null) {
                break missingId;
            }

            // The page container is the root itself, which findChildViewById does not search, so
            // it is taken by cast; a root that is not a FrameLayout fails here.
            FrameLayout playingLongLyricsPageContainer = (FrameLayout) rootView;

            id = R.id.playing_long_lyrics_recycler_view;
            LongLyricsRecyclerView playingLongLyricsRecyclerView = (LongLyricsRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (playingLongLyricsRecyclerView == null) {
                break missingId;
            }

            return new PlayingFragmentLongLyricsBinding((FrameLayout) rootView, playingFadingEdgeView, playingIndicatorView, playingLongLyricsPageContainer, playingLongLyricsRecyclerView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
