/*
 * Binds the play list fragment layout in the same way as FragmentPlayListBindingImpl, but over a
 * 14-slot array. The v_gl_2 view has no slot here, so the last Guideline handed to
 * FragmentPlayListBinding is null. The constructor maps views, clears their tags, registers on the
 * root and calls invalidateAll. executeBindings then consumes the single dirty bit and anchors the
 * same three guidelines.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.album_impl.R;

public class FragmentPlayListBindingPortImpl extends FragmentPlayListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views are found by id, in slots 4 to 13. Compared with FragmentPlayListBindingImpl,
        // the cover container and later views each sit one slot lower, because v_gl_2 is absent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg_gradient, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.album_entrance_search, 6);
        sViewsWithIds.put(R.id.v_gl_1, 7);
        sViewsWithIds.put(R.id.fcv_cover_container, 8);
        sViewsWithIds.put(R.id.srl_layout, 9);
        sViewsWithIds.put(R.id.rvSongList, 10);
        sViewsWithIds.put(R.id.contentGroup, 11);
        sViewsWithIds.put(R.id.play_list_mask, 12);
        sViewsWithIds.put(R.id.page_mask, 13);
    }

    public FragmentPlayListBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 14 covers indexes 0 through 13; page_mask at 13 is the highest.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final Guideline argument is null, so code using that field of
        // FragmentPlayListBinding must allow for null with this layout.
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.common.ui.widget.SearchEntranceTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.talrabex.music.car.common.ui.widget.BackView) bindings[5]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[13]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout) bindings[9]
            , (com.talrabex.music.car.common.ui.widget.gradient.AppGradientBackgroundView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) null
            );
        // Clears the tags that located the root and the three guidelines during mapping.
        this.artistFragmentRoot.setTag(null);
        this.glAlbumRootTopBottom1.setTag(null);
        this.glAlbumRootTopBottom2.setTag(null);
        this.glAlbumRootTopCenter.setTag(null);
        setRootTag(root);
        // Runs last so the pass it requests sees every assigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the one bit that executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id but keeps nothing, so no variable can mark the binding dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a concurrent invalidateAll is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves 0x1, so the anchors are applied once; without another
        // invalidateAll, later passes see 0 and skip them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom1, true);
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom2, true);
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glAlbumRootTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
