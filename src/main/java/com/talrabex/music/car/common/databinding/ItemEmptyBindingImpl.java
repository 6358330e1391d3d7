/*
 * Concrete binding for R.layout.item_empty. The public constructor maps the single bound view from
 * the root, tags it and immediately invalidates. Invalidating sets a dirty bit and asks the
 * library to schedule executeBindings. setVariable routes variable ids to the three setters, which
 * only store values, and since no view expression reads them, executeBindings just clears the
 * dirty flags.
 */
package com.talrabex.music.car.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.common.ui.recycler.ItemClick;

public class ItemEmptyBindingImpl extends ItemEmptyBinding  {

    /**
     * sIncludes and sViewsWithIds are both null because the layout includes no other layouts and
     * no views with ids are mapped apart from the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one bound view, the root, into bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag on the bound view, after which setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, but this call replaces it with only the
                // 0x8 bit before the constructor returns. hasPendingBindings then reports true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((java.lang.Object) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes the value, so null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.talrabex.music.car.common.ui.recycler.ItemClick) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // change to act on.
        return false;
    }

    @Override
    public void setClick(@Nullable ItemClick click) {
        // Stores the value without marking anything dirty or requesting a rebind; the same holds
        // for setItem and setPosition.
        this.mClick = click;
    }

    @Override
    public void setItem(@Nullable Object item) {
        this.mItem = item;
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
