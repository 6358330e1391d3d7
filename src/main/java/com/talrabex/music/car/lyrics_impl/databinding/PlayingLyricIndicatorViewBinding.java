/*
 * Binds the lyric indicator layout, which is inflated directly into a required parent that then
 * serves as the root, and looks up its single required time label.
 */
package com.talrabex.music.car.lyrics_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrabex.music.car.lyrics_impl.R;

public final class PlayingLyricIndicatorViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView playingIndicatorTimeView;

    private PlayingLyricIndicatorViewBinding(@NonNull View rootView,
            @NonNull TextView playingIndicatorTimeView) {
        this.rootView = rootView;
        this.playingIndicatorTimeView = playingIndicatorTimeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayingLyricIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with "parent" for a null parent, since the parent becomes the binding root and
        // nothing could be bound without it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.playing_lyric_indicator_view, parent);
        // Because binding starts from the parent, the lookup can also reach views the parent held
        // before this inflate.
        return bind(parent);
    }

    @NonNull
    public static PlayingLyricIndicatorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.playing_indicator_time_view;
            TextView playingIndicatorTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playingIndicatorTimeView == null) {
                break missingId;
            }

            return new PlayingLyricIndicatorViewBinding(rootView, playingIndicatorTimeView);
        }
        // Reachable only when the time label is missing, so id is always
        // playing_indicator_time_view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
