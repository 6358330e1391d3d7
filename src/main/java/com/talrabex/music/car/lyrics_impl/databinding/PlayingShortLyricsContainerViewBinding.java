/*
 * Binds the short-lyrics container layout, which is inflated directly into a required parent that
 * then acts as the binding root. It exposes the ViewStub placeholder the layout contains; the
 * binding itself never inflates that stub.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.lyrics_impl.R;

public final class PlayingShortLyricsContainerViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Once the stub is inflated, ViewStub removes itself from the hierarchy, so this reference
     * then no longer points at a view on screen.
     */
    @NonNull
    public final ViewStub playingShortLyricStub;

    private PlayingShortLyricsContainerViewBinding(@NonNull View rootView,
            @NonNull ViewStub playingShortLyricStub) {
        this.rootView = rootView;
        this.playingShortLyricStub = playingShortLyricStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayingShortLyricsContainerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate, given a non-null parent, attaches the layout's views to that
        // parent.
        inflater.inflate(R.layout.playing_short_lyrics_container_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayingShortLyricsContainerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.playing_short_lyric_stub;
            ViewStub playingShortLyricStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (playingShortLyricStub == null) {
                break missingId;
            }

            return new PlayingShortLyricsContainerViewBinding(rootView, playingShortLyricStub);
        }
        // id can only be playing_short_lyric_stub here, because it is the only lookup in the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
