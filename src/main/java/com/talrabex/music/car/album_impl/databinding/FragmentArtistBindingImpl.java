/*
 * Binds the default fragment_artist layout. It maps the layout's views into a slot array and hands
 * them to FragmentArtistBinding, and on each binding pass it applies anchor adapters to three
 * guidelines. A single dirty bit in mDirtyFlags drives the cycle: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it and applies the adapters.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.album_impl.R;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout;
import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.common.ui.widget.SearchEntranceTextView;

public class FragmentArtistBindingImpl extends FragmentArtistBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.album_entrance_search, 5);
        sViewsWithIds.put(R.id.v_gl_1, 6);
        sViewsWithIds.put(R.id.v_gl_2, 7);
        sViewsWithIds.put(R.id.fcv_cover_container, 8);
        sViewsWithIds.put(R.id.srl_layout, 9);
        sViewsWithIds.put(R.id.rvSongList, 10);
        sViewsWithIds.put(R.id.songlist_mask, 11);
        sViewsWithIds.put(R.id.contentGroup, 12);
        sViewsWithIds.put(R.id.artist_mask, 13);
    }

    public FragmentArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots, 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is glAlbumRootTopBottom1, slot 2 is
        // glAlbumRootTopCenter and slot 3 is glAlbumRootTopBottom2.
        super(bindingComponent, root, 0, (SearchEntranceTextView) bindings[5], (ConstraintLayout) bindings[0], (PageStateView) bindings[13], (Group) bindings[12], (FragmentContainerView) bindings[8], (Guideline) bindings[1], (Guideline) bindings[3], (Guideline) bindings[2], (BackView) bindings[4], (RecyclerView) bindings[10], (PageStateView) bindings[11], (SmartPreloadRefreshLayout) bindings[9], (Guideline) bindings[6], (Guideline) bindings[7]);
        this.mDirtyFlags = -1;
        // The tags used to find these views during mapping are cleared so they do not stay on the
        // views.
        this.artistFragmentRoot.setTag(null);
        this.glAlbumRootTopBottom1.setTag(null);
        this.glAlbumRootTopBottom2.setTag(null);
        this.glAlbumRootTopCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, since this binding keeps no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so an invalidation that arrives during the
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1, set by the constructor's -1 and by invalidateAll, is the only flag used.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom1, true);
            BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom2, true);
            BindingAdapterKt.titleAnchor(this.glAlbumRootTopCenter, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any flag is set; this is read under the same lock that
            // executeBindings uses to clear them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever marks the binding dirty.
        return false;
    }
}
