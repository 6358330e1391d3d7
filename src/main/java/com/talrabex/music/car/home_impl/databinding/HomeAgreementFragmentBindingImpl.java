/*
 * Concrete binding for home_agreement_fragment that maps an eight-slot tree and wraps the included
 * drive-limit view in its own binding when present. It also applies one pressed-feedback adapter
 * to the two agreement buttons. The constructor sets every field, clears mapping tags on the views
 * it touched, attaches itself to the root and calls invalidateAll, which schedules
 * executeBindings. That pass runs the adapter whenever bit 0x1 is set, so it repeats after every
 * later invalidateAll.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrabex.music.car.common.databinding.CommonDriveLimitViewBinding;
import com.talrabex.music.car.common.press.PressedBindingAdapterKt;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.home_impl.R;

public class HomeAgreementFragmentBindingImpl extends HomeAgreementFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id (4 is the root of the included drive-limit view). Slots 1
        // to 3 come from tags in the layout, so the array holds 8 with slot 0 as the root.
        sViewsWithIds.put(com.talrabex.music.car.common.R.id.common_drive_limit_container, 4);
        sViewsWithIds.put(R.id.home_agree_container, 5);
        sViewsWithIds.put(R.id.fcv_home_agree_root, 6);
        sViewsWithIds.put(R.id.psv_agreement_loading, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final CommonDriveLimitViewBinding mboundView1;

    public HomeAgreementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeAgreementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (FragmentContainerView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (PageStateView) bindings[7]
            );
        // Slots 1 to 3 were located through their layout tags, which are cleared here once mapping
        // is done.
        this.btnAgreementAgree.setTag(null);
        this.btnAgreementUnused.setTag(null);
        this.homeAgreeContainerRoot.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // If slot 4 was not filled, the nested binding is left null instead of binding a missing
        // view.
        this.mboundView1 = (bindings[4] != null) ? CommonDriveLimitViewBinding.bind((View) bindings[4]) : null;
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

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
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
        // Copying and clearing the flags under the lock means an invalidateAll arriving during
        // this pass sets the bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag used. It is set after construction, so the first pass always
        // applies the adapter to both buttons.
        if ((dirtyFlags & 0x1L) != 0) {
            PressedBindingAdapterKt.setPressedWithAlpha(this.btnAgreementAgree, null, Boolean.TRUE);
            PressedBindingAdapterKt.setPressedWithAlpha(this.btnAgreementUnused, null, Boolean.TRUE);
        }
    }
    /**
     * Starts with all bits set, but the constructor body runs after this initializer and narrows
     * the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
