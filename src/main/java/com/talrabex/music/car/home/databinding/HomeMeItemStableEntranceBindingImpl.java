/*
 * Implements the stable-entrance row binding. Four setters store item, position, playing state and
 * click handler, each setting one dirty bit, and executeBindings applies whatever bits are pending
 * to the views. Styling and click wiring run only on a full refresh, while the playing state is
 * pushed to the play/pause control whenever it changes. Taps on the row container and on the
 * play/pause control go through two OnClickListener instances into _internalCallbackOnClick, which
 * reads item, position and click handler at tap time and forwards them with a view id.
 */
package com.talrabex.music.car.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.press.PressedBindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.generated.callback.OnClickListener;
import com.talrabex.music.car.home.me.adapter.UiStableEntrance;
import com.talrabex.music.car.home.me.widget.BtnPlayCtrl;
import com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt;

public class HomeMeItemStableEntranceBindingImpl extends HomeMeItemStableEntranceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 of the bindings array are filled by looking up these ids, for views that
        // have no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_stable_entrance_bg, 3);
        sViewsWithIds.put(R.id.iv_stable_entrance_fg, 4);
        sViewsWithIds.put(R.id.tv_stable_entrance_name, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Both listeners are created once in the constructor. Source id 2 marks the play/pause control
     * and 1 the row container, so _internalCallbackOnClick can tell them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public HomeMeItemStableEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root frame, 1 the inner ConstraintLayout, 2 the play/pause control,
        // and 3 to 5 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeMeItemStableEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.home.me.widget.BtnPlayCtrl) bindings[2]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags that identified views during mapping are cleared after capture, and setRootTag
        // ties the root back to this binding.
        this.btnStableEntrancePlayPause.setTag(null);
        this.imp.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. On its own it triggers both the styling block and
                // the playing-state update in executeBindings.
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
            // The (int) and (boolean) casts unbox, so these variables must be supplied as non-null
            // Integer and Boolean objects.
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

    /**
     * The item, position and click bits are recorded, but executeBindings tests no mask that
     * contains 0x1, 0x2 or 0x8, so these values only take effect when a tap is dispatched.
     */
    public void setItem(@Nullable com.talrabex.music.car.home.me.adapter.UiStableEntrance Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setIsPlaySourcePlaying(boolean IsPlaySourcePlaying) {
        this.mIsPlaySourcePlaying = IsPlaySourcePlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaySourcePlaying);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPlaySourcePlaying = mIsPlaySourcePlaying;

        // Runs only on a full refresh. It sets the control's background and foreground colours
        // from style resources, attaches both click listeners through clickDebounce and applies
        // setPressedWithAlpha to the container. A later setter call never repeats this.
        if ((dirtyFlags & 0x10L) != 0) {

            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateBgColor(this.btnStableEntrancePlayPause, getColorFromResource(this.btnStableEntrancePlayPause, com.talrabex.music.car.styles.R.color.soda_color_mask_1));
            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateFgColor(this.btnStableEntrancePlayPause, getColorFromResource(this.btnStableEntrancePlayPause, com.talrabex.music.car.styles.R.color.soda_color_fill_8));
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.btnStableEntrancePlayPause, this.mCallback10, 0);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.mboundView1, this.mCallback9, 0);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.mboundView1, null, true);
        }
        // 0x14 joins the playing bit 0x4 with the refresh bit 0x10. For example, after
        // setIsPlaySourcePlaying(true) the flags are 0x4, and 0x4 & 0x14 = 0x4, so the control is
        // updated; flags of 0x1 from setItem give 0 and skip it.
        if ((dirtyFlags & 0x14L) != 0) {

            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateIsPlaying(this.btnStableEntrancePlayPause, isPlaySourcePlaying);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are copied into locals first, so the null check and the call both see the same
        // click handler even if a setter runs at the same time.
        switch(sourceId) {
            // A tap on the row container reports R.id.iv_stable_entrance_bg rather than the
            // container's own id.
            case 1: {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.home.me.adapter.UiStableEntrance item = mItem;
        // position
        int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // With no click handler set, the tap is ignored.
        if (clickJavaLangObjectNull) {


            click.onClick(position, R.id.iv_stable_entrance_bg, item);
        }
                break;
            }
            // A tap on the play/pause control reports that control's own id,
            // R.id.btn_stable_entrance_play_pause.
            case 2: {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.home.me.adapter.UiStableEntrance item = mItem;
        // position
        int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(position, R.id.btn_stable_entrance_play_pause, item);
        }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): isPlaySourcePlaying
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
