/*
 * Pushes a scene-preference item onto its row. Each setter stores a value, sets one bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later takes and clears those bits to
 * decide which views to touch. The item's name, text colour and background colour go to the text
 * view when the item bit or the full-pass bit is set. The click debounce and press alpha are wired
 * only on a full pass. Taps come back through _internalCallbackOnClick, which forwards the current
 * position, view id and item to the click handler. The synchronized blocks cover only mDirtyFlags.
 */
package com.talrabex.music.car.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.press.PressedBindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.generated.callback.OnClickListener;
import com.talrabex.music.car.home.scene.adapter.UiScenePreference;

public class HomeSceneItemPreferenceBindingImpl extends HomeSceneItemPreferenceBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no views looked up by id alone, so mapBindings finds the
     * two bound views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * A single listener serves every tap; its id 1 reaches _internalCallbackOnClick as sourceId,
     * which does not read it.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public HomeSceneItemPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count mapBindings fills: slot 0 becomes imp and slot 1 the name text view,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeSceneItemPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImpressionFrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The tags were needed only to locate the views during mapBindings, and clearing them
        // gives the tag slot back to the views.
        this.imp.setTag(null);
        this.tvScenePreferenceName.setTag(null);
        setRootTag(root);
        // The listener is assigned before invalidateAll so that the first full pass has a listener
        // to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8 is enough for a full refresh, because executeBindings tests
                // 0x9 and 0x8, both of which include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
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
            setItem((UiScenePreference) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 combines with 0x8 into the 0x9 mask that executeBindings checks before rereading the
     * item.
     */
    public void setItem(@Nullable UiScenePreference Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask executeBindings tests, so a new position never redraws anything; it is
     * only read by the click callback at tap time.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Like position, bit 0x4 triggers no view update; the handler is read when a tap arrives.
     */
    public void setClick(@Nullable ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiScenePreference item = mItem;
        java.lang.String itemName = null;
        // With a null item these defaults are applied: the text becomes null and both colours
        // become 0.
        int itemTextColor = 0;
        int itemBgColor = 0;

        // For example, after setItem alone the flags are 0x1, and 0x1 & 0x9 is non-zero, so the
        // item is reread; after setPosition alone they are 0x2 and this branch is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.bgColor
                    itemBgColor = item.getBgColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Background tint needs API 21, so below that only the background colour is skipped
            // while the text and text colour still apply.
            if (getBuildSdkInt() >= 21) {
                this.tvScenePreferenceName.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
            }
            TextViewBindingAdapter.setText(this.tvScenePreferenceName, itemName);
            this.tvScenePreferenceName.setTextColor(itemTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full pass reaches here, so a plain item change leaves the existing debounced
            // listener and press effect in place.
            BindingAdapterKt.clickDebounce(this.tvScenePreferenceName, mCallback1, 0);
            PressedBindingAdapterKt.setPressedWithAlpha(this.tvScenePreferenceName, (java.lang.Float)null, (java.lang.Boolean)true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        UiScenePreference item = mItem;

        // position
        int position = mPosition;
        // click
        ItemClick click = mClick;

        // With no click handler set, a tap does nothing.
        if (click != null) {

            // The position and item are the values at tap time, not at bind time, and the source
            // is reported as the name view's id.
            click.onClick(position, R.id.tv_scene_preference_name, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
