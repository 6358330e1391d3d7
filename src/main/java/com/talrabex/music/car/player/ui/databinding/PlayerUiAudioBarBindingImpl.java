/*
 * Concrete binding for the audio bar. It maps eight views, keeps a five-bit dirty mask and two
 * LiveData observer slots, and in executeBindings re-applies only the view groups whose bits are
 * set. Setters and LiveData callbacks only OR in bits and request a rebind. executeBindings
 * snapshots and clears the mask under the lock, reads uiState and vm, registers the vm's LiveData
 * in slots 0 and 1, then writes visibilities, the background drawable and the cover. The bits are:
 * 0x1 cover URL changed, 0x2 root visibility changed, 0x4 uiState set, 0x8 vm set, 0x10 full
 * refresh.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.ui.BR;

public class PlayerUiAudioBarBindingImpl extends PlayerUiAudioBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 5 to 7 are found by id rather than by tag; they have no binding expressions, so
        // the constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrabex.music.car.player.ui.R.id.v_cover_circle, 5);
        sViewsWithIds.put(com.talrabex.music.car.player.ui.R.id.iv_cover_disk, 6);
        sViewsWithIds.put(com.talrabex.music.car.player.ui.R.id.iv_play_state, 7);
    }

    public PlayerUiAudioBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerUiAudioBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes vm.coverUrl and slot 1 observes
        // vm.visibilityAudioBarRootViewLiveData, matching onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.talrabex.music.car.player.widget.MusicFuncBtnView) bindings[3]
            , (com.talrabex.music.car.player.widget.MusicFuncBtnView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.btnCloseLeft.setTag(null);
        this.btnCloseRight.setTag(null);
        this.clAudioBarRoot.setTag(null);
        this.ivCover.setTag(null);
        this.vBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit 0x10, which every mask tested in
                // executeBindings includes, so all bound views are rewritten.
                mDirtyFlags = 0x10L;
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
     * Returns false for any id other than uiState or vm, which tells the caller that the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((com.talrabex.music.car.player.bar.AudioBarUiState) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.talrabex.music.car.player.bar.AudioBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(@Nullable com.talrabex.music.car.player.bar.AudioBarUiState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // 0x4 is tested only by mask 0x14, so a new uiState rewrites the close buttons and the
            // background but leaves the cover and the root untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    public void setVm(@Nullable com.talrabex.music.car.player.bar.AudioBarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in 0x19 and 0x1a but not in 0x14. A new vm therefore re-reads and
            // re-registers both LiveData and rewrites the cover and the root visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoverUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVisibilityAudioBarRootViewLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCoverUrl(androidx.lifecycle.LiveData<java.lang.String> VmCoverUrl, int fieldId) {
        // Only whole-value changes mark the cover bit; any other field id returns false and marks
        // nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibilityAudioBarRootViewLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmVisibilityAudioBarRootViewLiveData, int fieldId) {
        // The same rule applies to the root visibility slot, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiStateVisibilityBtnCloseLeft = 0;
        int uiStateVisibilityBtnCloseRight = 0;
        com.talrabex.music.car.player.bar.AudioBarViewModel vm = mVm;
        java.lang.String vmCoverUrlValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCoverUrl = null;
        int vmVisibilityAudioBarRootViewLiveDataValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmVisibilityAudioBarRootViewLiveData = null;
        android.graphics.drawable.Drawable uiStateSrcResBg = null;
        com.talrabex.music.car.player.bar.AudioBarUiState uiState = mUiState;
        int uiStateVisibilityBg = 0;

        // Ui-state values are read only when the uiState bit or the full-refresh bit is set; with
        // a null uiState they stay 0 and null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (uiState != null) {
                    // read uiState.visibilityBtnCloseLeft
                    uiStateVisibilityBtnCloseLeft = uiState.getVisibilityBtnCloseLeft();
                    // read uiState.visibilityBtnCloseRight
                    uiStateVisibilityBtnCloseRight = uiState.getVisibilityBtnCloseRight();
                    // read uiState.visibilityBg
                    uiStateVisibilityBg = uiState.getVisibilityBg();
                    // read uiState.srcResBg
                    uiStateSrcResBg = uiState.getSrcResBg();
                }
        }
        // 0x1b is the union of the two vm masks below, so this outer test skips both LiveData
        // reads when only uiState changed.
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.coverUrl
                            vmCoverUrl = vm.getCoverUrl();
                        }
                        // Runs even when vmCoverUrl is null, so the slot follows the current vm
                        // and a previous vm's LiveData stops being observed.
                        updateLiveDataRegistration(0, vmCoverUrl);

                        if (vmCoverUrl != null) {
                            // read vm.coverUrl.getValue()
                            vmCoverUrlValue = vmCoverUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.visibilityAudioBarRootViewLiveData
                            vmVisibilityAudioBarRootViewLiveData = vm.getVisibilityAudioBarRootViewLiveData();
                        }
                        // safeUnbox then turns a missing LiveData or a null value into 0, which is
                        // View.VISIBLE, so the root is shown when vm is null.
                        updateLiveDataRegistration(1, vmVisibilityAudioBarRootViewLiveData);

                        // read vm.visibilityAudioBarRootViewLiveData.getValue()
                        vmVisibilityAudioBarRootViewLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibilityAudioBarRootViewLiveData != null ? vmVisibilityAudioBarRootViewLiveData.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnCloseLeft.setVisibility(uiStateVisibilityBtnCloseLeft);
            this.btnCloseRight.setVisibility(uiStateVisibilityBtnCloseRight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vBg, uiStateSrcResBg);
            this.vBg.setVisibility(uiStateVisibilityBg);
        }
        // The root visibility is rewritten when its LiveData emits (0x2), when vm changes (0x8) or
        // on a full refresh. For example, 0x8 & 0x1a = 0x8.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.clAudioBarRoot.setVisibility(vmVisibilityAudioBarRootViewLiveDataValue);
        }
        // For example, a new cover URL gives mask 0x1. Since 0x1 & 0x19 = 1, only the cover
        // reloads, and since 0x1 & 0x1a = 0, the root visibility is left alone.
        if ((dirtyFlags & 0x19L) != 0) {

                // The URL is null when vm or its LiveData is null. The same default audio-bar
                // drawable is passed for both drawable arguments, and the rest are fixed literals.
                com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivCover, vmCoverUrlValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), com.talrabex.music.car.player.ui.R.drawable.player_ui_audio_bar_default_img), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), com.talrabex.music.car.player.ui.R.drawable.player_ui_audio_bar_default_img), java.lang.Boolean.TRUE, null, 0, 0, false
                        );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.coverUrl
        flag 1 (0x2L): vm.visibilityAudioBarRootViewLiveData
        flag 2 (0x4L): uiState
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
