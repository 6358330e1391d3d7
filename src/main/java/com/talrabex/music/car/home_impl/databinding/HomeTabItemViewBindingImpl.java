/*
 * Binds a home tab cell, writing the UiTab's name both as the title text and as the container's
 * content description. Taps on the container are forwarded to the ItemClick handler with the
 * current position and item. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings later swaps the bits out and updates only what they cover. Bit 0x8, set by
 * invalidateAll, forces a full pass, and only that pass attaches the click listener.
 */
package com.talrabex.music.car.home_impl.databinding;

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
import com.talrabex.music.car.home.core.model.UiTab;
import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;
import com.talrabex.music.car.home_impl.generated.callback.OnClickListener;

public class HomeTabItemViewBindingImpl extends HomeTabItemViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card and the two images have ids but no binding expressions, so mapBindings finds
        // them by id and places them in slots 2 to 4. The tagged root and title take slots 0 and
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_tab_icon, 2);
        sViewsWithIds.put(R.id.iv_tab_icon, 3);
        sViewsWithIds.put(R.id.iv_tab_mask, 4);
    }

    @Nullable
    private final View.OnClickListener mCallback5;

    private long mDirtyFlags = -1L;

    public HomeTabItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count: two tagged views plus the three looked up by id.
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
        // Only the two tagged views are cleared; the views found by id carry no binding tag.
        this.flSearchEntrance.setTag(null);
        this.tvTabName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright, since that bit alone passes every check in
                // executeBindings; for example, 0x8 & 0x9 is 8.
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
            // Unboxes the Integer, so a null variable throws NullPointerException here.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UiTab Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiTab item = mItem;
        String ItemName = null;

        // The name is read when the item changed or on a full refresh. A null item leaves it null,
        // which clears both the title and the description.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.name
                    ItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The content description sits behind a build check at API 4; builds at or above it
            // set the tab name on the container.
            if (getBuildSdkInt() >= 4) {
                this.flSearchEntrance.setContentDescription(ItemName);
            }
            TextViewBindingAdapter.setText(this.tvTabName, ItemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full refresh, because mCallback5 is fixed and reads the fields when
            // tapped.
            this.flSearchEntrance.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        UiTab item = mItem;
        // position
        int position = mPosition;
        // click
        ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Does nothing when no click is set. Otherwise the id passed is fl_search_entrance, the
        // container's, not the title's.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick(position, R.id.fl_search_entrance, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
