/*
 * Fills the empty-group row's PageStateView. setState stores the state, sets dirty bit 0x2 and
 * requests a rebind. executeBindings then applies the state, and on a full refresh (bit 0x4) it
 * also sets a custom title and subtitle from string resources. setPosition only stores its value
 * and triggers no redraw.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;

public class HomeMeItemGroupEmptyBindingImpl extends HomeMeItemGroupEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x2 for state and 0x4 for full refresh; position has no bit. Starting at -1 makes
     * the first pass pending.
     */
    private long mDirtyFlags = -1L;

    public HomeMeItemGroupEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the PageStateView is the layout root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeMeItemGroupEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[0]
            );
        this.psvMeItemGroupEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. Both masks in executeBindings include it, so a full refresh
                // reapplies both the state and the texts.
                mDirtyFlags = 0x4L;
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
        // Ids other than position and state return false, so the caller knows this layout lacks
        // that variable.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.state == variableId) {
            setState((com.talrabex.music.car.common.ui.pagestate.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        // No dirty bit or rebind follows, because executeBindings never reads position.
        this.mPosition = Position;
    }
    public void setState(@Nullable com.talrabex.music.car.common.ui.pagestate.PageState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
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
        // localize variables for thread safety
        // state
        com.talrabex.music.car.common.ui.pagestate.PageState state = mState;

        // Mask 0x6 means the state changed or a full refresh is pending. For example, setState
        // alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the state is applied.
        if ((dirtyFlags & 0x6L) != 0) {
            com.talrabex.music.car.common.ui.pagestate.PageStateViewKt.applyState(this.psvMeItemGroupEmpty, state);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Title and subtitle do not depend on the state, so they are set only on a full
            // refresh; the last two arguments are null.
            com.talrabex.music.car.common.ui.pagestate.PageStateViewKt.setCustomDisplay(this.psvMeItemGroupEmpty, this.psvMeItemGroupEmpty.getResources().getString(R.string.home_me_custom_playlist_empty_title), this.psvMeItemGroupEmpty.getResources().getString(R.string.home_me_custom_playlist_empty_subtitle), null, null);
        }
    }
}
