/*
 * Concrete binding for the portrait song-item layout. It maps the inflated tree into a twenty-slot
 * array, passes the slots to the parent constructor in parameter order, and schedules one pass
 * that marks the top guideline as a title anchor. No variables or observed fields are bound, so
 * the only mutable state is mDirtyFlags. invalidateAll sets that state to one bit, and
 * executeBindings reads and clears it. Both touch it under synchronized(this), so a request made
 * while a pass runs is kept for the following pass.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.player.ui.R;

public class PlayerUiSongItemFragmentPortBindingImpl extends PlayerUiSongItemFragmentPortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here: they
     * hold the root and the guideline, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_start_line, 2);
        sViewsWithIds.put(R.id.content_end_line, 3);
        sViewsWithIds.put(R.id.v_virtual_title_bar, 4);
        sViewsWithIds.put(R.id.content_bottom_space, 5);
        sViewsWithIds.put(R.id.player_ui_song_seekbar_top_space, 6);
        sViewsWithIds.put(R.id.player_ui_audio_cover, 7);
        sViewsWithIds.put(R.id.player_ui_audio_cover_iv, 8);
        sViewsWithIds.put(R.id.player_ui_song_cover_tag_view, 9);
        sViewsWithIds.put(R.id.fav_favorite_img, 10);
        sViewsWithIds.put(R.id.tx_favorite_amount, 11);
        sViewsWithIds.put(R.id.player_ui_song_name_bar, 12);
        sViewsWithIds.put(R.id.player_ui_song_artist, 13);
        sViewsWithIds.put(R.id.immerse_lyric_state_cover_top_space, 14);
        sViewsWithIds.put(R.id.player_ui_lyric_state_cover, 15);
        sViewsWithIds.put(R.id.player_ui_lyric_state_cover_iv, 16);
        sViewsWithIds.put(R.id.player_ui_lyric_container, 17);
        sViewsWithIds.put(R.id.player_ui_single_lyric_container, 18);
        sViewsWithIds.put(R.id.fcv_play_control, 19);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PlayerUiSongItemFragmentPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root at 0, the guideline at 1, and the eighteen id-mapped
        // views at 2 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PlayerUiSongItemFragmentPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, bindings[5] (content_bottom_space)
        // is the first view argument and bindings[1] becomes glHomeTopCenter. Any index change in
        // sViewsWithIds must be matched here, or a cast fails or the wrong view is bound.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.talrabex.music.car.player.widget.FavoriteAnimatorView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.Space) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.talrabex.music.car.player.widget.SongCoverTagView) bindings[9]
            , (com.talrabex.music.car.player.widget.SodaTittleContainerView) bindings[12]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.glHomeTopCenter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so titleAnchor runs once after construction without any call from
        // the owner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is still owed. After executeBindings runs with no new
            // invalidation, the flags are 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. An invalidateAll that arrives after this block
        // sets 0x1 again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x1, 0x1 & 0x1 is nonzero, and
        // titleAnchor(glHomeTopCenter, true) runs. A repeated call with no new invalidation sees 0
        // and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        }
    }
}
