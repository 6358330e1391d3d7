/*
 * Binds one stable-entrance list item: a play/pause control, a tappable container and the frame
 * around them. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose mask matches. Click wrappers built in the constructor route taps into
 * _internalCallbackOnClick, which passes the current position, a view id and the item to the
 * ItemClick handler. Item and position never change a view here; they reach the handler only when
 * a tap arrives.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;
import com.talrabex.music.car.home_impl.generated.callback.OnClickListener;

public class HomeMeItemStableEntranceBindingImpl extends HomeMeItemStableEntranceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id, and each id maps to its slot in the
        // bindings array. Here that is slots 3 to 5, after the tagged slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_stable_entrance_bg, 3);
        sViewsWithIds.put(R.id.iv_stable_entrance_fg, 4);
        sViewsWithIds.put(R.id.tv_stable_entrance_name, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 isPlaySourcePlaying, 0x8 click, 0x10 full refresh. The
     * initial -1 is narrowed to 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeMeItemStableEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeMeItemStableEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.home.me.widget.BtnPlayCtrl) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.btnStableEntrancePlayPause.setTag(null);
        this.clStableEntranceContainer.setTag(null);
        this.imp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x10, which alone selects every block
                // in executeBindings, so earlier variable bits need not survive.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talrabex.music.car.home.me.adapter.UiStableEntrance) variable);
        }
        else if (BR.position == variableId) {
            // A null value throws NullPointerException here, because the cast unboxes it to a
            // primitive int.
            setPosition((int) variable);
        }
        else if (BR.isPlaySourcePlaying == variableId) {
            setIsPlaySourcePlaying((boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.talrabex.music.car.common.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talrabex.music.car.home.me.adapter.UiStableEntrance Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made while bindings run is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setIsPlaySourcePlaying(boolean IsPlaySourcePlaying) {
        this.mIsPlaySourcePlaying = IsPlaySourcePlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaySourcePlaying);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so no field change ever invalidates this
        // binding.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.home.me.adapter.UiStableEntrance item = mItem;
        // position
        final int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;



        // Source 2 comes from the play/pause button and reports that button's id. Source 1 comes
        // from the container and reports the background image's id. With no handler set, a tap
        // does nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                final boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, R.id.btn_stable_entrance_play_pause, item);
                }
                break;
            }
            case 1: {
                // click != null
                final boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, R.id.iv_stable_entrance_bg, item);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter called after this point
        // schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isPlaySourcePlaying
        boolean isPlaySourcePlaying = mIsPlaySourcePlaying;



        // Runs only on a full refresh. The colours, the zero-delay debounced click wrappers and
        // the container's pressed-alpha effect are set once and kept across later variable
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateBgColor(this.btnStableEntrancePlayPause, getColorFromResource(this.btnStableEntrancePlayPause, com.talrabex.music.car.styles.R.color.soda_color_mask_1));
            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateFgColor(this.btnStableEntrancePlayPause, getColorFromResource(this.btnStableEntrancePlayPause, com.talrabex.music.car.styles.R.color.soda_color_fill_8));
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.btnStableEntrancePlayPause, mCallback9, (long)0);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clStableEntranceContainer, mCallback8, (long)0);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.clStableEntranceContainer, null , true );
        }
        // Mask 0x14 is isPlaySourcePlaying (0x4) or full refresh (0x10). Example: after
        // setIsPlaySourcePlaying(true) the flags are 0x4; 0x4 & 0x10 is 0, so only this block
        // runs. After setItem the flags are 0x1, and neither block runs.
        if ((dirtyFlags & 0x14L) != 0) {

            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateIsPlaying(this.btnStableEntrancePlayPause, isPlaySourcePlaying);
        }

}
}
