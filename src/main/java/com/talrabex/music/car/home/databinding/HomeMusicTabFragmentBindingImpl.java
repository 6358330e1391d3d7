/*
 * Concrete binding for the music tab layout with no variables: it maps ten view slots, clears the
 * tags on the guideline and the root, and on the first pass anchors glHomeRootTopCenter with
 * titleAnchor. One dirty bit, 0x1, covers that pass. invalidateAll sets the bit under the object's
 * lock, and executeBindings reads and clears it in one step, so later passes do nothing until
 * invalidateAll runs again.
 */
package com.talrabex.music.car.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home.R;

public class HomeMusicTabFragmentBindingImpl extends HomeMusicTabFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 9 are found by view id; slot 1, the guideline, and slot 0, the root, come
        // from binding tags.
        sViewsWithIds.put(R.id.fcv_main_feed, 2);
        sViewsWithIds.put(R.id.home_music_mode_select_layout, 3);
        sViewsWithIds.put(R.id.iv_music_mode_select, 4);
        sViewsWithIds.put(R.id.home_tx_music_mode_select, 5);
        sViewsWithIds.put(R.id.home_music_mode_select_disable, 6);
        sViewsWithIds.put(R.id.home_tx_music_mode_disable_tips, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.psv_mask, 9);
    }
    // flags: 0x1 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeMusicTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeMusicTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's order, for example slot 6 is
        // homeMusicModeSelectDisable and slot 9 is psvMask.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[9]
            );
        this.glHomeRootTopCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single initial bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bit exists, so a pass that runs after the flags were cleared does no
        // work.
        if ((dirtyFlags & 0x1L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glHomeRootTopCenter, true);
        }
    }
}
