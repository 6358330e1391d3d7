/*
 * Implements the suggestion row binding with a dirty bit set. setItem, setPosition and setClick
 * store their value, set bit 0x1, 0x2 or 0x4 and request a rebind, and executeBindings then
 * applies only the views those bits affect. Bit 0x8, set by invalidateAll from the constructor,
 * covers expressions with no variable, so the first pass installs the pressed selector and the
 * debounced click listener as well as the text. A row click reaches _internalCallbackOnClick,
 * which forwards the current position and suggestion to the handler.
 */
package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;

public class SearchItemSuggestionBindingImpl extends SearchItemSuggestionBinding implements com.talrabex.music.car.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is listed at slot 3 because it has an id but no expression; it is neither
        // untagged nor updated later.
        sViewsWithIds.put(com.talrabex.music.car.search.R.id.iv_search_suggestion_icon, 3);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchItemSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the container, 1 the layout, 2 the title, 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchItemSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clItemSearchSuggestion.setTag(null);
        this.imp.setTag(null);
        this.tvItemSettingsFunctionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.talrabex.music.car.search.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks tested (0x9 and 0x8), so a full rebind sets the text,
                // the selector and the listener.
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
            setItem((com.talrabex.music.car.search.suggestion.UiSearchSuggestion) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes the Object, so a null or non-Integer position throws.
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
    public void setItem(@Nullable com.talrabex.music.car.search.suggestion.UiSearchSuggestion Item) {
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
            // Bit 0x4 updates no view; the handler is read when a click arrives.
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
            // Snapshot and clear under the lock, so bits set by a concurrent setter trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.talrabex.music.car.search.suggestion.UiSearchSuggestion item = mItem;
        java.lang.CharSequence itemTextSpanned = null;

        // Example: setItem then setClick gives 0x5. 0x5 & 0x9 is nonzero, so the text is
        // refreshed; 0x5 & 0x8 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves itemTextSpanned null, so the title text is set to null.
                if (item != null) {
                    // read item.textSpanned
                    itemTextSpanned = item.getTextSpanned();
                }
        }
        // Only on a full rebind, since no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setListItemSelector(this.clItemSearchSuggestion, null, null, AppCompatResources.getDrawable(this.clItemSearchSuggestion.getContext(), com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed), null, null);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clItemSearchSuggestion, this.mCallback8, 0L);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSettingsFunctionTitle, itemTextSpanned);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.search.suggestion.UiSearchSuggestion item = mItem;
        // position
        int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // Values are read at click time, and a null handler makes the tap a no-op; the layout id
        // passed tells the handler the whole row was tapped.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(position, R.id.cl_item_search_suggestion, item);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
