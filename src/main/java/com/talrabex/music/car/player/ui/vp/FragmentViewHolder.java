/*
 * Wraps a FrameLayout created in code as the item view of a RecyclerView holder. create builds it
 * to fill its parent, gives it a fresh view id and turns off state saving, and getContainer hands
 * back that same layout so content can be placed in it.
 */
package com.talrabex.music.car.player.ui.vp;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

final class FragmentViewHolder extends RecyclerView.ViewHolder {
    private FragmentViewHolder(@NonNull FrameLayout container) {
        super(container);
    }

    @NonNull
    static FragmentViewHolder create(@NonNull ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(ViewCompat.generateViewId());
        // With saving off, the container's own view state is neither written to nor restored from
        // saved instance state.
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @NonNull
    FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }
}
