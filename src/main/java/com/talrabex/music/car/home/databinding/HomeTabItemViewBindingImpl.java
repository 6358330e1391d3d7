/*
 * Fills a tab row from a UiTab. The tab name goes to the name text view and, as the content
 * description, to the tappable container, and one click listener on that container reports the tab
 * to the click handler. Setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings swaps the flags out under the lock and updates only what the bits call for.
 * Position and click handler are never drawn; they are read only when a tap arrives.
 */
package com.talrabex.music.car.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.core.model.UiTab;
import com.talrabex.music.car.home.generated.callback.OnClickListener;

public class HomeTabItemViewBindingImpl extends HomeTabItemViewBinding implements OnClickListener.Listener {

    /**
     * The card, icon and mask carry ids but no binding, so they are listed here for mapBindings to
     * place in slots 2 to 4, while slots 0 and 1 are the tagged container and name view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_tab_icon, 2);
        sViewsWithIds.put(R.id.iv_tab_icon, 3);
        sViewsWithIds.put(R.id.iv_tab_mask, 4);
    }

    @Nullable
    private final View.OnClickListener mCallback6;

    public HomeTabItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: 0 is the container, 1 the name, 2 the card, 3 the icon and 4 the
        // mask, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeTabItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        // Only the two views located by tag have their tags cleared; the three found by id are
        // left as they are.
        this.flSearchEntrance.setTag(null);
        this.tvTabName.setTag(null);
        setRootTag(root);
        // A single listener is reused for every tap on the container.
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone gives a full pass, since both masks in executeBindings include it.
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
            setItem((UiTab) variable);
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

    public void setItem(@Nullable UiTab Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested nowhere in executeBindings, so the new value is used only when a tap reads
     * mPosition.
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
     * Bit 0x4 likewise triggers no view work; the handler is picked up at tap time.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs mid-pass schedules
            // another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiTab item = mItem;
        java.lang.String itemName = null;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x9 is 0x1, so the name is
        // reread; with a null item itemName stays null and both views receive null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.flSearchEntrance.setContentDescription(itemName);
            }
            TextViewBindingAdapter.setText(this.tvTabName, itemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full pass, so an item change alone keeps the
            // listener already set.
            this.flSearchEntrance.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        UiTab item = mItem;

        // position
        int position = mPosition;
        // click
        ItemClick click = mClick;

        if (click != null) {

            // Reports the container's id with the position and item as they stand at tap time;
            // without a handler the tap is dropped.
            click.onClick(position, R.id.fl_search_entrance, item);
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
