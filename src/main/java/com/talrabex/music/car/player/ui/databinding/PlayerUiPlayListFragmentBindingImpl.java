/*
 * Concrete playlist fragment binding that records changed variables in a dirty-flag bitmask and
 * applies only those on the next rebind. Bit 0x1 marks the icon resource, 0x2 the mode name, and
 * 0x4 a full refresh set by invalidateAll. Each setter sets its bit and requests a rebind.
 * executeBindings reads and clears the mask under the lock, then updates the button text and the
 * icon as needed.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.ui.BR;
import com.talrabex.music.car.player.ui.R;

public class PlayerUiPlayListFragmentBindingImpl extends PlayerUiPlayListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the title, list and loading views in slots 3 to 5 of the bindings array; the root,
        // button and icon fill slots 0 to 2, and the constructor resets their tags to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_playlist_title, 3);
        sViewsWithIds.put(R.id.rv_playlist_content, 4);
        sViewsWithIds.put(R.id.psv_playlist_loading_more, 5);
    }

    public PlayerUiPlayListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots, indices 0 through 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerUiPlayListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnPlaylistChangeMode.setTag(null);
        this.clPlaylistRoot.setTag(null);
        this.ivPlaylistPlayModeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own passes both checks in executeBindings,
                // because both 0x6 and 0x5 include it.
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
        // A null value for playModeIconRes throws on the unboxing cast; an ID that matches neither
        // variable returns false.
        if (BR.playModeIconRes == variableId) {
            setPlayModeIconRes((int) variable);
        }
        else if (BR.playModeName == variableId) {
            setPlayModeName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayModeIconRes(int PlayModeIconRes) {
        this.mPlayModeIconRes = PlayModeIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playModeIconRes);
        super.requestRebind();
    }
    @Override
    public void setPlayModeName(@Nullable String PlayModeName) {
        this.mPlayModeName = PlayModeName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playModeName);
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
        int playModeIconRes = mPlayModeIconRes;
        java.lang.String playModeName = mPlayModeName;
        // 0x6 means a name change or a full refresh. For example, after only setPlayModeIconRes
        // the mask is 0x1, so the text is skipped and only the icon is reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPlaylistChangeMode, playModeName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 means an icon change or a full refresh; the resource ID is passed as it is,
            // including 0 before any setter call.
            com.talrabex.music.car.common.ext.BindingAdapterKt.imageBitmap(this.ivPlaylistPlayModeIcon, playModeIconRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
