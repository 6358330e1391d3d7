/*
 * Concrete binding for the wide song-item layout. It fills a twenty-slot array from the inflated
 * tree, hands the slots to the parent constructor in its parameter order, and queues one pass that
 * marks the top guideline as a title anchor. No variables or observed fields exist, so mDirtyFlags
 * is the only mutable state. invalidateAll sets one bit in it and executeBindings snapshots and
 * clears it, both under synchronized(this).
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

public class PlayerUiSongItemFragmentWideBindingImpl extends PlayerUiSongItemFragmentWideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot. Slots 0 and 1 are absent because they are the root and
     * the guideline, which the constructor reads directly and whose tags it clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s_start_room, 2);
        sViewsWithIds.put(R.id.s_center_room, 3);
        sViewsWithIds.put(R.id.s_end_room, 4);
        sViewsWithIds.put(R.id.v_virtual_title_bar, 5);
        sViewsWithIds.put(R.id.s_top_v, 6);
        sViewsWithIds.put(R.id.s_bottom_v, 7);
        sViewsWithIds.put(R.id.s_cover_area, 8);
        sViewsWithIds.put(R.id.player_ui_audio_cover, 9);
        sViewsWithIds.put(R.id.player_ui_audio_cover_iv, 10);
        sViewsWithIds.put(R.id.player_ui_song_cover_tag_view, 11);
        sViewsWithIds.put(R.id.fav_favorite_img, 12);
        sViewsWithIds.put(R.id.tx_favorite_amount, 13);
        sViewsWithIds.put(R.id.player_ui_song_name_bar, 14);
        sViewsWithIds.put(R.id.player_ui_song_artist, 15);
        sViewsWithIds.put(R.id.player_ui_lyric_container_placeholder, 16);
        sViewsWithIds.put(R.id.player_ui_lyric_container, 17);
        sViewsWithIds.put(R.id.player_ui_single_lyric_container, 18);
        sViewsWithIds.put(R.id.fcv_play_control, 19);
    }
    /**
     * Every bit is set at first, so a pending pass is reported even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PlayerUiSongItemFragmentWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, the guideline at 1, and eighteen id-mapped views at 2
        // through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PlayerUiSongItemFragmentWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match parameters. For example, sBottomV takes bindings[7],
        // sCenterRoom takes bindings[3] and sStartRoom takes bindings[2]. Changing an index in
        // sViewsWithIds without updating it here binds the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.player.widget.FavoriteAnimatorView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.talrabex.music.car.player.widget.SongCoverTagView) bindings[11]
            , (com.talrabex.music.car.player.widget.SodaTittleContainerView) bindings[14]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            );
        this.glHomeTopCenter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, so the guideline is anchored without any call from the
        // owner.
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
            // Nonzero flags mean a pass is owed. Once executeBindings has run and nothing has
            // invalidated since, this returns false.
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
        // No observed fields exist, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means an invalidateAll racing with this pass sets 0x1 afresh
        // and is honoured by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass sees 0x1 and calls titleAnchor(glHomeTopCenter, true). A second
        // pass without invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        }
    }
}
