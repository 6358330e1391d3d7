/*
 * Binds the variant of the song item layout whose views include the room spaces, the cover area
 * and the lyric placeholder. It fills the matching base-class fields and passes null for the rest.
 * Construction maps the view tree into a 20-slot array, hands the slots to the base constructor,
 * clears binding tags and schedules a first rebind. Afterwards the dirty-flag word drives
 * executeBindings, whose only work is to call titleAnchor on glHomeTopCenter whenever bit 0 is
 * set.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.ui.R;

public class PlayerUiSongItemFragmentBindingImpl extends PlayerUiSongItemFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and
        // glHomeTopCenter, have no entry here; mapBindings fills them from their binding tags
        // instead.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerUiSongItemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one more than the highest index (19) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PlayerUiSongItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (com.talrabex.music.car.player.widget.FavoriteAnimatorView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , null
            , null
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.talrabex.music.car.player.widget.SongCoverTagView) bindings[11]
            , (com.talrabex.music.car.player.widget.SodaTittleContainerView) bindings[14]
            , null
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            );
        // Clears the mapping tags on the two views mapped without an id; setRootTag then records
        // this binding on the root.
        this.glHomeTopCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so titleAnchor runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags.
        synchronized(this) {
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
        // No observable fields are tracked, so a change never marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so an invalidateAll racing this call sets the
        // flag again for the next pass instead of being lost. E.g. with flags 0x1, 0x1 & 0x1 is
        // non-zero, titleAnchor runs, and hasPendingBindings then reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
