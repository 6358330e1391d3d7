/*
 * Binds a search-result group header from a UiSearchGroup: the group name, the entrance text and
 * the entrance text's visibility. It also sends a debounced click on the entrance text to an
 * ItemClick. The dirty-flag scheme is the same as the history row's: item 0x1, position 0x2, click
 * 0x4 and full invalidation 0x8. executeBindings applies the item values when 0x1 or 0x8 is set
 * and attaches the click handler only on 0x8. The nested RecyclerView is looked up for the
 * superclass field but receives no values here.
 */
package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.generated.callback.OnClickListener;

public class SearchItemResultGroupBindingImpl extends SearchItemResultGroupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed in slot 3,
        // after the three bound views in slots 0 to 2.
        sViewsWithIds.put(R.id.rv_item_search_result_group, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public SearchItemResultGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the name text, 2 the entrance text and 3 the RecyclerView.
        // The constructor passes them as 3, 2, 1 because it follows the superclass parameter
        // order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchItemResultGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clItemSearchResultGroup.setTag(null);
        this.tvItemSearchResultGroupEntrance.setTag(null);
        this.tvItemSearchResultGroupName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full pass, so a freshly inflated header gets its texts, visibility
        // and click handler before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0x9 item check and the 0x8 listener check, so one flag
                // refreshes everything.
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
            setItem((com.talrabex.music.car.search.result.adapter.UiSearchGroup) variable);
        }
        else if (BR.position == variableId) {
            // Unboxed to int, so a null position is not accepted.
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
    public void setItem(@Nullable com.talrabex.music.car.search.result.adapter.UiSearchGroup Item) {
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
            // Position only matters inside _internalCallbackOnClick, so 0x2 drives no view change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Click is likewise read only at click time.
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
            // Setters that run after this swap mark bits for a later pass.
            mDirtyFlags = 0;
        }
        // The default 0 equals View.VISIBLE, so with a null item the entrance is shown with null
        // text.
        int uiSearchGroupVisibilityGroupEntrance = 0;
        java.lang.String uiSearchGroupGroupName = null;
        com.talrabex.music.car.search.result.adapter.UiSearchGroup item = mItem;
        java.lang.String uiSearchGroupGroupEntranceText = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // All three item values come from one null check; without an item, both texts
                // clear and visibility stays 0.
                if (item != null) {
                    // read item.visibilityGroupEntrance
                    uiSearchGroupVisibilityGroupEntrance = item.getVisibilityGroupEntrance();
                    // read item.groupName
                    uiSearchGroupGroupName = item.getGroupName();
                    // read item.groupEntranceText
                    uiSearchGroupGroupEntranceText = item.getGroupEntranceText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchResultGroupEntrance, uiSearchGroupGroupEntranceText);
            // The item's int is passed straight to setVisibility, so it must be VISIBLE, INVISIBLE
            // or GONE.
            this.tvItemSearchResultGroupEntrance.setVisibility(uiSearchGroupVisibilityGroupEntrance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchResultGroupName, uiSearchGroupGroupName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the entrance text is clickable, not the whole header.
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.tvItemSearchResultGroupEntrance, mCallback3, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.search.result.adapter.UiSearchGroup item = mItem;
        // position
        int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // The values are read into locals first, so a setter running mid-click cannot swap them
        // between the null check and the call.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // The entrance view id lets a shared ItemClick tell this tap apart from taps on other
            // views; a null click ignores the tap.
            click.onClick(position, R.id.tv_item_search_result_group_entrance, item);
        }
    }
}
