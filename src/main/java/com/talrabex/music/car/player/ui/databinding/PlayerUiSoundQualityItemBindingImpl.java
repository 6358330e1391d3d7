/*
 * Implements the sound quality row binding: setters mark dirty bits and request a rebind, and
 * executeBindings pushes the model's name, description and description visibility into the row. It
 * also uses the name as content description for the inner ConstraintLayout. The click listener
 * sits on that inner ConstraintLayout rather than the ImpressionFrameLayout root, and its callback
 * forwards the current position, the inner root's ID and the item. Flag bits, read and written
 * under the instance lock, are the state shared between setters and the binding pass.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.player.ui.BR;
import com.talrabex.music.car.player.ui.R;

public class PlayerUiSoundQualityItemBindingImpl extends PlayerUiSoundQualityItemBinding implements com.talrabex.music.car.player.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 hold views with an ID but no expression; slots 0 to 3 are the tagged outer
        // root, inner root, name and description, seven in all as passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_quality_icon, 4);
        sViewsWithIds.put(R.id.ll_quality_tags, 5);
        sViewsWithIds.put(R.id.iv_checked, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PlayerUiSoundQualityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerUiSoundQualityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the fields: bindings[1] is the inner ConstraintLayout and
        // bindings[0] the outer ImpressionFrameLayout, matching the view hierarchy.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clSoundQualityItemRoot.setTag(null);
        this.imp.setTag(null);
        this.soundQualityDesc.setTag(null);
        this.soundQualityName.setTag(null);
        setRootTag(root);
        mCallback1 = new com.talrabex.music.car.player.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone lies inside both the 0x9 and 0x8 masks, so this forces the text,
                // visibility and listener updates together.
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
            setItem((com.talrabex.music.car.player.model.SoundQualityMode) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes an Integer, so null or another type throws.
            setPosition((int) variable);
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
    public void setItem(@Nullable com.talrabex.music.car.player.model.SoundQualityMode Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem alone gives flags 0x1; 0x1 & 0x9 is non-zero so texts and
            // visibility are rewritten, while 0x1 & 0x8 is zero so the listener is left as is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 and 0x4 are in neither mask, so position and click changes trigger a pass that
            // updates no view and take effect only at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Clearing inside the lock means a setter racing with this pass sets its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.talrabex.music.car.player.model.SoundQualityMode item = mItem;
        java.lang.String itemDesc = null;
        // Defaults to 0, which is View.VISIBLE, so a null item shows the description view with
        // null text.
        int itemDescVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.descVisibility
                    itemDescVisibility = item.getDescVisibility();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.clSoundQualityItemRoot.setContentDescription(itemName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundQualityDesc, itemDesc);
            // The model's value is passed as-is, so it must be one of View.VISIBLE, INVISIBLE or
            // GONE.
            this.soundQualityDesc.setVisibility(itemDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundQualityName, itemName);
        }
        // Unlike the sound effect row, no pressed-alpha adapter is applied; only the debounced
        // click listener is set, and only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clSoundQualityItemRoot, mCallback1, 0L);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at tap time, so the listener gets the latest bound values.
        com.talrabex.music.car.player.model.SoundQualityMode item = mItem;
        int position = mPosition;
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick(position, com.talrabex.music.car.player.ui.R.id.cl_sound_quality_item_root, item);
        }
    }
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x8; every later
     * access is synchronized.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
