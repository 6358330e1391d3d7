/*
 * Binds the views of a long-lyric row layout that is inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding root. inflate requires a non-null parent,
 * inflates the layout into it and binds the parent. bind then looks up seven required descendant
 * views in a fixed order and fails on the first one that is missing.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.biz.playing.lyrics.view.LyricTextView;
import com.talrabex.music.car.common.ui.iconfont.IconFontView;
import com.talrabex.music.car.lyrics_impl.R;

public final class PlayingLongLyricViewBinding implements ViewBinding {
    /**
     * The view passed to bind; after inflate this is the parent ViewGroup, not a view created from
     * the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final IconFontView longLyricsSelectedPlayIcon;

    @NonNull
    public final LinearLayout playingLlLyric;

    @NonNull
    public final ConstraintLayout playingLongLyricsSelectedIndicatorContainer;

    @NonNull
    public final TextView playingLongLyricsSelectedTimeView;

    @NonNull
    public final FrameLayout playingLyricContainerView;

    @NonNull
    public final LyricTextView playingLyricTextView;

    @NonNull
    public final LyricTextView playingTvLyricTrans;

    private PlayingLongLyricViewBinding(@NonNull View rootView,
            @NonNull IconFontView longLyricsSelectedPlayIcon,
            @NonNull LinearLayout playingLlLyric,
            @NonNull ConstraintLayout playingLongLyricsSelectedIndicatorContainer,
            @NonNull TextView playingLongLyricsSelectedTimeView,
            @NonNull FrameLayout playingLyricContainerView,
            @NonNull LyricTextView playingLyricTextView,
            @NonNull LyricTextView playingTvLyricTrans) {
        this.rootView = rootView;
        this.longLyricsSelectedPlayIcon = longLyricsSelectedPlayIcon;
        this.playingLlLyric = playingLlLyric;
        this.playingLongLyricsSelectedIndicatorContainer = playingLongLyricsSelectedIndicatorContainer;
        this.playingLongLyricsSelectedTimeView = playingLongLyricsSelectedTimeView;
        this.playingLyricContainerView = playingLyricContainerView;
        this.playingLyricTextView = playingLyricTextView;
        this.playingTvLyricTrans = playingTvLyricTrans;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayingLongLyricViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because it becomes the binding root; a null parent fails here with
        // the message "parent" instead of failing deeper in inflate or bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the new views to it; the
        // returned view is ignored because binding starts from the parent.
        inflater.inflate(R.layout.playing_long_lyric_view, parent);
        // Lookups search all of the parent's descendants, so views with these ids that the parent
        // already held may be found instead of the newly inflated ones.
        return bind(parent);
    }

    @NonNull
    public static PlayingLongLyricViewBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in this order and stop at the first miss, leaving id set to that
        // view's id for the error below.
        missingId: {
            id = R.id.long_lyrics_selected_play_icon;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself, and the match is only checked by this cast.
            IconFontView longLyricsSelectedPlayIcon = (IconFontView) ViewBindings.findChildViewById(rootView, id);
            if (longLyricsSelectedPlayIcon == null) {
                break missingId;
            }

            id = R.id.playing_ll_lyric;
            LinearLayout playingLlLyric = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (playingLlLyric == null) {
                break missingId;
            }

            id = R.id.playing_long_lyrics_selected_indicator_container;
            ConstraintLayout playingLongLyricsSelectedIndicatorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (playingLongLyricsSelectedIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.playing_long_lyrics_selected_time_view;
            TextView playingLongLyricsSelectedTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playingLongLyricsSelectedTimeView == null) {
                break missingId;
            }

            id = R.id.playing_lyric_container_view;
            FrameLayout playingLyricContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playingLyricContainerView == null) {
                break missingId;
            }

            id = R.id.playing_lyricTextView;
            LyricTextView playingLyricTextView = (LyricTextView) ViewBindings.findChildViewById(rootView, id);
            if (playingLyricTextView == null) {
                break missingId;
            }

            id = R.id.playing_tv_lyric_trans;
            LyricTextView playingTvLyricTrans = (LyricTextView) ViewBindings.findChildViewById(rootView, id);
            if (playingTvLyricTrans == null) {
                break missingId;
            }

            return new PlayingLongLyricViewBinding(rootView, longLyricsSelectedPlayIcon, playingLlLyric, playingLongLyricsSelectedIndicatorContainer, playingLongLyricsSelectedTimeView, playingLyricContainerView, playingLyricTextView, playingTvLyricTrans);
        }
        // Reached only through a break, so the message always names a view that was not found; a
        // view of the wrong type fails at its cast instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
