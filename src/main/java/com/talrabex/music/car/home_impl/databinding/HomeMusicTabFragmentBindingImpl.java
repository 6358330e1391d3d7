/*
 * Concrete binding for home_music_tab_fragment: mapBindings fills a 13-slot array, and the private
 * constructor casts each slot to its view type in the order of the base class's parameters. The
 * only work at bind time is anchoring the top guideline. invalidateAll sets the single flag 0x1,
 * and executeBindings runs titleAnchor when it sees it.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public class HomeMusicTabFragmentBindingImpl extends HomeMusicTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 12 are found by id; mapBindings fills slot 0 (the root) and slot 1 (the
        // guideline) from the layout, and those two get their tags cleared below.
        sViewsWithIds.put(R.id.fcv_main_feed, 2);
        sViewsWithIds.put(R.id.home_music_mode_select_wrapper, 3);
        sViewsWithIds.put(R.id.home_music_mode_select_clip, 4);
        sViewsWithIds.put(R.id.home_music_mode_select_layout, 5);
        sViewsWithIds.put(R.id.iv_music_mode_select, 6);
        sViewsWithIds.put(R.id.home_tx_music_mode_select, 7);
        sViewsWithIds.put(R.id.tv_mode_select_new_badge, 8);
        sViewsWithIds.put(R.id.home_music_mode_select_disable, 9);
        sViewsWithIds.put(R.id.home_tx_music_mode_disable_tips, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
        sViewsWithIds.put(R.id.psv_mask, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeMusicTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, matching the highest index in the cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeMusicTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2] is the feed container while
        // bindings[1] is the guideline, so moving a view means editing both sViewsWithIds and this
        // cast list.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.talrabex.music.car.common.ui.pagestate.PageStateView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.glHomeRootTopCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x1 and schedules the first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the method stores nothing and returns true for any id.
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
            // Snapshot and reset happen under the lock, so an invalidateAll during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // titleAnchor runs on the first pass and after each invalidateAll, and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glHomeRootTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
