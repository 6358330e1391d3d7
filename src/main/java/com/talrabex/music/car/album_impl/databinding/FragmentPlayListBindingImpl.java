/*
 * Binds the play list fragment layout by mapping the inflated view tree into a 15-slot array and
 * handing the typed views to FragmentPlayListBinding. The constructor then marks the binding
 * dirty, so the first binding pass runs. In that pass, executeBindings reads and clears
 * mDirtyFlags under the instance lock. While bit 0x1 is set, it applies title anchoring to three
 * guidelines. Neither setVariable nor onFieldChange ever sets a dirty bit, so the anchoring runs
 * only after invalidateAll.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.album_impl.R;

public class FragmentPlayListBindingImpl extends FragmentPlayListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, here slots 4 to 14. Slots 0 to 3 are
     * not listed; they hold the root and the guidelines passed as bindings[1] to bindings[3].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg_gradient, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.album_entrance_search, 6);
        sViewsWithIds.put(R.id.v_gl_1, 7);
        sViewsWithIds.put(R.id.v_gl_2, 8);
        sViewsWithIds.put(R.id.fcv_cover_container, 9);
        sViewsWithIds.put(R.id.srl_layout, 10);
        sViewsWithIds.put(R.id.rvSongList, 11);
        sViewsWithIds.put(R.id.contentGroup, 12);
        sViewsWithIds.put(R.id.play_list_mask, 13);
        sViewsWithIds.put(R.id.page_mask, 14);
    }

    public FragmentPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 must exceed the highest slot, 14 for page_mask. mapBindings fills each slot
        // with the matching view or leaves it null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which fits onFieldChange never
        // reacting. Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.common.ui.widget.SearchEntranceTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.talrabex.music.car.common.ui.widget.BackView) bindings[5]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[14]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout) bindings[10]
            , (com.talrabex.music.car.common.ui.widget.gradient.AppGradientBackgroundView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the tags that located these four views during mapping.
        this.artistFragmentRoot.setTag(null);
        this.glAlbumRootTopBottom1.setTag(null);
        this.glAlbumRootTopBottom2.setTag(null);
        this.glAlbumRootTopCenter.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // Must stay last, after every view field is assigned, because the rebind it requests reads
        // the guideline fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only bit this binding tests, so setting it
                // schedules the full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so no call here sets a dirty bit.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so an invalidateAll arriving mid-pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, and 0x1 & 0x1 is nonzero, so the anchors
        // apply. A second call sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom1, true);
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom2, true);
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glAlbumRootTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
