/*
 * Concrete binding for home_me_tab_fragment: it maps the layout's views into a 6-slot array, hands
 * them to the base constructor, and on its full binding pass anchors the title guideline. The
 * retry variable is only stored; no view depends on it, so executeBindings reacts only to flag
 * 0x2, which invalidateAll sets.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;

public class HomeMeTabFragmentBindingImpl extends HomeMeTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 5 are found by id; mapBindings fills slot 0 (the root) and slot 1 (the
        // guideline) from the layout, and those two are the views whose tags are cleared below.
        sViewsWithIds.put(R.id.v_virtual_title_bar, 2);
        sViewsWithIds.put(R.id.srl_me, 3);
        sViewsWithIds.put(R.id.rv_me, 4);
        sViewsWithIds.put(R.id.vp_psv_mask, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeMeTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, matching the highest index used in the cast list.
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
        this.glMeTitleBarCenterLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs; 0x2 is the only flag this binding reads.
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
        // Returns false for any id other than BR.retry; a value that is not a HomeMeTabFragment
        // throws ClassCastException.
        if (BR.retry == variableId) {
            setRetry((com.talrabex.music.car.home.me.HomeMeTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetry(@Nullable com.talrabex.music.car.home.me.HomeMeTabFragment Retry) {
        // Only stores the value: no flag is set and no rebind is requested, so executeBindings
        // does nothing for it.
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
            // Snapshot and reset happen under the lock, so an invalidateAll during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // titleAnchor runs on the first pass and after each invalidateAll, and at no other time.
        if ((dirtyFlags & 0x2L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glMeTitleBarCenterLine, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
