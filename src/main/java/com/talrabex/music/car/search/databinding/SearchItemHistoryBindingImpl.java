package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.generated.callback.OnClickListener;

/**
 * Binds one search-history row. The item text goes to the row's label and its content description,
 * and a tap is forwarded with the row's position. Dirty bits are 0x1 item, 0x2 position, 0x4 click
 * and 0x8 full rebind.
 */
public class SearchItemHistoryBindingImpl extends SearchItemHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views: index 0 is the row root and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.clItemSearchHistory.setTag(null);
        this.tvItemSearchHistory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with only the full-rebind bit, so the first pass
        // sets the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.talrabex.music.car.search.history.UiSearchHistory) variable);
        }
        else if (BR.position == variableId) {
            // A null value throws NullPointerException when it is unboxed.
            setPosition((Integer) variable);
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
    public void setItem(@Nullable com.talrabex.music.car.search.history.UiSearchHistory Item) {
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
        // Flags are copied and cleared under the lock. A setter that runs during this pass then
        // marks a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        com.talrabex.music.car.search.history.UiSearchHistory item = mItem;

        // 0x9 means item or full rebind. Position and click changes alone touch no view, because
        // the tap handler reads them at click time.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves itemText null, which clears both the label and the content
                // description.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.clItemSearchHistory.setContentDescription(itemText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchHistory, itemText);
        }
        // The listener is attached only on a full rebind. Later setters don't need to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clItemSearchHistory, mCallback1, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // position
        int position = mPosition;
        // item
        com.talrabex.music.car.search.history.UiSearchHistory item = mItem;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // The fields were copied to locals, so the null check and the call see the same listener.
        // With no listener set, the tap is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onClick(position, R.id.cl_item_search_history, item);
        }
    }
}
