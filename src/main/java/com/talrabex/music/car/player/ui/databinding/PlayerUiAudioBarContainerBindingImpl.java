/*
 * Concrete binding for the audio bar container. It maps five views: index 0 is the
 * ConstraintLayout root and 1 is the guideline, both found by tag, while 2 to 4 are found by id.
 * It has no variables and no observed fields. Its dirty mask holds one bit, and only invalidateAll
 * sets it, so executeBindings applies titleAnchor to the guideline only on the first pass and
 * after a later invalidateAll.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayerUiAudioBarContainerBindingImpl extends PlayerUiAudioBarContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id keep their tags; the constructor clears the tag only on the guideline
        // and the root, which are located by tag.
        sViewsWithIds.put(com.talrabex.music.car.player.ui.R.id.v_virtual_title_bar, 2);
        sViewsWithIds.put(com.talrabex.music.car.player.ui.R.id.dvc, 3);
        sViewsWithIds.put(com.talrabex.music.car.player.ui.R.id.fcv_audio_bar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerUiAudioBarContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerUiAudioBarContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no LiveData or observable is read; this is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.player.bar.DraggableViewContainer) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.glDragContainerTitleCenterLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll during this pass schedules
            // another anchor call instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1 is the full-refresh bit. The constructor's invalidateAll sets it, so the anchor is
        // applied once the first rebind runs.
        if ((dirtyFlags & 0x1L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glDragContainerTitleCenterLine, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
