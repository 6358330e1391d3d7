/*
 * Binds the home scene fragment layout: it maps the layout's views into the base class fields and
 * pushes the colors from UiCommercialEntranceState into the subtitle and the SVIP logo views. The
 * setter and invalidateAll each change mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step and updates only the views
 * whose inputs are marked. Bit 0x1 stands for the state and bit 0x2 for a full rebind, which also
 * applies the title anchor to the top guideline.
 */
package com.talrabex.music.car.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.scene.data.UiCommercialEntranceState;

public class HomeSceneFragmentBindingImpl extends HomeSceneFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 4 to 9 of the bindings array; slots 0 to 3 hold the root
        // and the views that carry binding tags, which the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg_gradient, 4);
        sViewsWithIds.put(R.id.v_bg_mask, 5);
        sViewsWithIds.put(R.id.tv_home_scene_title, 6);
        sViewsWithIds.put(R.id.btn_home_scene_back, 7);
        sViewsWithIds.put(R.id.commercial_text_ifl, 8);
        sViewsWithIds.put(R.id.rv_home_scene, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeSceneFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one per index used in sViewsWithIds and in the casts below (0 to
        // 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeSceneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.talrabex.music.car.common.ui.widget.gradient.GradientBackgroundView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.talrabex.music.car.home.scene.widget.SvipView) bindings[2]
            );
        this.glHomeSceneTopCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHomeSceneSubtitle.setTag(null);
        this.vSvipLogo.setTag(null);
        setRootTag(root);
        // Queues the first pass for both the title anchor and the colors; until executeBindings
        // runs, the views show nothing from the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full rebind replaces pending bits with 0x2. Because
                // the color step tests 0x3, 0x2 alone still reapplies the colors.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uiCommercialEntranceState == variableId) {
            // A value of another type throws ClassCastException here.
            setUiCommercialEntranceState((com.talrabex.music.car.home.scene.data.UiCommercialEntranceState) variable);
        }
        else {
            // false tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiCommercialEntranceState(@Nullable UiCommercialEntranceState UiCommercialEntranceState) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mUiCommercialEntranceState = UiCommercialEntranceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the state changed before the views are redrawn.
        notifyPropertyChanged(BR.uiCommercialEntranceState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a setter that runs during the pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrabex.music.car.home.scene.data.UiCommercialEntranceState uiCommercialEntranceState = mUiCommercialEntranceState;
        int uiCommercialEntranceStateTextColor = 0;
        int uiCommercialEntranceStateSvipFgColor = 0;
        int uiCommercialEntranceStateSvipBgColor = 0;

        // 0x3 matches a new state or a full rebind. Example: after setUiCommercialEntranceState
        // alone the flags are 0x1, so the colors are read and applied but the title anchor below
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the three colors stay 0 and 0 is still written to the views,
                // which Android treats as a fully transparent color.
                if (uiCommercialEntranceState != null) {
                    // read uiCommercialEntranceState.svipFgColor
                    uiCommercialEntranceStateSvipFgColor = uiCommercialEntranceState.getSvipFgColor();
                    // read uiCommercialEntranceState.textColor
                    uiCommercialEntranceStateTextColor = uiCommercialEntranceState.getTextColor();
                    // read uiCommercialEntranceState.svipBgColor
                    uiCommercialEntranceStateSvipBgColor = uiCommercialEntranceState.getSvipBgColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            BindingAdapterKt.titleAnchor(this.glHomeSceneTopCenter, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvHomeSceneSubtitle.setTextColor(uiCommercialEntranceStateTextColor);
            com.talrabex.music.car.home.scene.widget.SvipViewKt.updateBgColor(this.vSvipLogo, uiCommercialEntranceStateSvipBgColor);
            com.talrabex.music.car.home.scene.widget.SvipViewKt.updateFgColor(this.vSvipLogo, uiCommercialEntranceStateSvipFgColor);
        }
    }
}
