/*
 * Concrete binding for the me-tab fragment layout: it maps six view slots, keeps one dirty bit for
 * the first pass, and on that pass anchors the title guideline with titleAnchor. The retry
 * variable is accepted and stored, but setRetry sets no dirty bit and requests no rebind, and
 * executeBindings never reads mRetry. The constructor ends with invalidateAll, so the first
 * executeBindings pass applies the guideline anchor.
 */
package com.talrabex.music.car.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;

public class HomeMeTabFragmentBindingImpl extends HomeMeTabFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 are found by view id; slot 1, the guideline, and slot 0, the root, come
        // from binding tags.
        sViewsWithIds.put(R.id.v_virtual_title_bar, 2);
        sViewsWithIds.put(R.id.srl_me, 3);
        sViewsWithIds.put(R.id.rv_me, 4);
        sViewsWithIds.put(R.id.vp_psv_mask, 5);
    }
    // flags: 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeMeTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeMeTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[5]
            );
        // Only the tag-mapped views, the guideline and the root, get their tags cleared.
        this.glMeTitleBarCenterLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses; setting it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A value of another type fails the cast with ClassCastException.
        if (BR.retry == variableId) {
            setRetry((com.talrabex.music.car.home.me.HomeMeTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no property notification and requests no
     * rebind.
     */
    public void setRetry(@Nullable com.talrabex.music.car.home.me.HomeMeTabFragment Retry) {
        this.mRetry = Retry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so titleAnchor runs once per invalidation and not on
        // every pass.
        if ((dirtyFlags & 0x2L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glMeTitleBarCenterLine, true);
        }
    }
}
