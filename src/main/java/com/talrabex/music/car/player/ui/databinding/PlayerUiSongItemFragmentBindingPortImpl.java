/*
 * Binds the other song item variant, whose views include the content guidelines, the bottom and
 * seekbar spaces and the lyric state cover. It fills those base-class fields and passes null for
 * the lyric placeholder, the room spaces and the cover area. It follows the same lifecycle as
 * PlayerUiSongItemFragmentBindingImpl: a 20-slot mapBindings pass, tag clearing, then a dirty-flag
 * driven executeBindings that calls titleAnchor on glHomeTopCenter. Only the id-to-slot table and
 * which slots reach which constructor arguments differ.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.ui.R;

public class PlayerUiSongItemFragmentBindingPortImpl extends PlayerUiSongItemFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from PlayerUiSongItemFragmentBindingImpl for the same id; e.g.
        // fav_favorite_img is slot 10 here but 12 there. The constructor casts must follow this
        // table, not the other one.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerUiSongItemFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 are the root and glHomeTopCenter, which mapBindings fills without an id
        // entry; 20 covers indices 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PlayerUiSongItemFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot passed for each argument must hold a view of that argument's type, and a
        // mismatch with sViewsWithIds throws ClassCastException here. E.g. bindings[5] is
        // content_bottom_space, cast to Space for the first view argument.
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
            , null
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.talrabex.music.car.player.widget.SongCoverTagView) bindings[9]
            , (com.talrabex.music.car.player.widget.SodaTittleContainerView) bindings[12]
            , (android.widget.Space) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.glHomeTopCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer runs right after super returns, so the all-ones flag value is in
        // place before this call narrows it to bit 0 and requests a rebind.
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
        // True from construction or invalidateAll until executeBindings clears the flags.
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
        // Always false: with zero local fields there is nothing to observe.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes read-and-clear one step, so a concurrent invalidateAll is either seen now
        // or left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag, so titleAnchor is called with true each time the binding is
        // invalidated and rebound.
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
