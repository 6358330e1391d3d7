/*
 * Wraps the short-lyrics multi-line layout, whose root is a NoTouchRecyclerView, so no child
 * lookups are needed. The inflate overloads inflate the layout detached and optionally add it to
 * the parent. bind casts the root, so both fields point at the same view.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrabex.music.car.lyrics_api.view.NoTouchRecyclerView;
import com.talrabex.music.car.lyrics_impl.R;

public final class PlayingShortLyricsMultiLineViewBinding implements ViewBinding {
    @NonNull
    private final NoTouchRecyclerView rootView;

    @NonNull
    public final NoTouchRecyclerView playingShortLyricMultiLineRv;

    private PlayingShortLyricsMultiLineViewBinding(@NonNull NoTouchRecyclerView rootView,
            @NonNull NoTouchRecyclerView playingShortLyricMultiLineRv) {
        this.rootView = rootView;
        this.playingShortLyricMultiLineRv = playingShortLyricMultiLineRv;
    }

    @Override
    @NonNull
    public NoTouchRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayingShortLyricsMultiLineViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent and false mean the recycler is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayingShortLyricsMultiLineViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.playing_short_lyrics_multi_line_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayingShortLyricsMultiLineViewBinding bind(@NonNull View rootView) {
        // Checked explicitly because there is no id lookup that could fail first; a root of any
        // other type fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlayingShortLyricsMultiLineViewBinding((NoTouchRecyclerView) rootView, (NoTouchRecyclerView) rootView);
    }
}
