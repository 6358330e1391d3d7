/*
 * Implements the sound effect row binding: setters record which variable changed as a bit in
 * mDirtyFlags and request a rebind, and executeBindings later consumes those bits to push the
 * item's name and description into the views. The root ConstraintLayout gets its click listener
 * and pressed-alpha behaviour only on a full rebind. Its click callback reads the current item,
 * position and click listener at tap time and forwards them. mDirtyFlags is the state shared
 * between setters and the binding pass, and every method here reads and writes it under the
 * instance lock.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.player.ui.BR;
import com.talrabex.music.car.player.ui.R;

public class PlayerUiSoundEffectItemBindingImpl extends PlayerUiSoundEffectItemBinding implements com.talrabex.music.car.player.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an ID but no binding expression get slots 3 and 4 in the array mapBindings
        // fills; slots 0 to 2 hold the root, name and description, which the layout tags for
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_quality_tag, 3);
        sViewsWithIds.put(R.id.iv_checked, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PlayerUiSoundEffectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerUiSoundEffectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps array slots to the base constructor's order: root 0, check mark 4, description 2,
        // name 1, quality tag 3; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talrabex.music.car.common.ui.widget.QualityTagTextView) bindings[3]
            );
        // Clears the tags used to find bound views during mapping; setRootTag then tags the root
        // so the binding can be looked up from it.
        this.clSoundEffectItemRoot.setTag(null);
        this.soundEffectDesc.setTag(null);
        this.soundEffectName.setTag(null);
        setRootTag(root);
        mCallback2 = new com.talrabex.music.car.player.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone suffices for a full pass, because executeBindings tests 0x9 for the
                // texts and 0x8 for the listener, and both masks contain it.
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
            setItem((com.talrabex.music.car.player.model.AudioEffectModel) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes an Integer, so a null or non-Integer value throws instead of being ignored.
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
    public void setItem(@Nullable com.talrabex.music.car.player.model.AudioEffectModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem alone leaves 0x1, which passes the 0x9 test and rewrites both texts
            // but fails the 0x8 test, so the listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings contains 0x2 or 0x4, so position and click changes
            // trigger a pass that updates no view and take effect at the next tap.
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
        // Snapshot and clear inside the lock so a setter running during this pass marks its bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.talrabex.music.car.player.model.AudioEffectModel item = mItem;
        java.lang.String itemDesc = null;

        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.desc
                    itemDesc = item.getDesc();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.clSoundEffectItemRoot.setContentDescription(itemName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundEffectDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundEffectName, itemName);
        }
        // Listener and pressed state are set only when flag 3 is present, which after construction
        // happens only through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clSoundEffectItemRoot, mCallback2, 0L);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.clSoundEffectItemRoot, null, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talrabex.music.car.player.model.AudioEffectModel item = mItem;
        int position = mPosition;
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // A null click listener makes the tap do nothing; otherwise the root's view ID goes
            // along with the position and item.
            click.onClick(position, com.talrabex.music.car.player.ui.R.id.cl_sound_effect_item_root, item);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll at the end of construction overwrites it with
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
