/*
 * Binds one search suggestion row. The constructor collects the inflated views into an array,
 * clears their binding tags and calls invalidateAll. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then takes the dirty bits under the instance lock and
 * updates only the affected views: the item's spanned text goes to the title, and a full
 * invalidation also sets the pressed background and the click wiring. A click reads the item,
 * position and handler current at that moment, so changing the position or handler needs no view
 * update.
 */
package com.talrabex.music.car.search.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.press.PressedBindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.generated.callback.OnClickListener;
import com.talrabex.music.car.search.suggestion.UiSearchSuggestion;

public class SearchItemSuggestionBindingPortImpl extends SearchItemSuggestionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The suggestion icon has no bound expression, so mapBindings finds it by its id and puts it
     * in slot 3 of the four-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_suggestion_icon, 3);
    }

    /**
     * Dirty bits are 1 for item, 2 for position, 4 for click and 8 for full invalidation. The
     * field starts with every bit set, but the constructor's invalidateAll replaces that with 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SearchItemSuggestionBindingPortImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                4,
                sIncludes,
                sViewsWithIds)
        );
    }

    private SearchItemSuggestionBindingPortImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slot indices must match how mapBindings filled the array: 1 is the container, 0 the
        // impression root, 3 the icon and 2 the title.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[1],
                (ImpressionFrameLayout) bindings[0],
                (ImageView) bindings[3],
                (TextView) bindings[2]
        );
        // The tags only let mapBindings locate the views, so they are reset once the views are
        // held in fields.
        this.clItemSearchSuggestion.setTag(null);
        this.imp.setTag(null);
        this.tvItemSettingsFunctionTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set. executeBindings tests masks 9 and 8, so this
            // one bit refreshes the text, the background and the click wiring.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, even a position or click bit alone, although
            // those bits change no view.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((UiSearchSuggestion) variable);
        } else if (BR.position == variableId) {
            // The cast unboxes an Integer, so a null value for position throws
            // NullPointerException.
            setPosition((Integer) variable);
        } else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        } else {
            // An unknown id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and every change falls
        // to false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setClick(@Nullable ItemClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // No mask in executeBindings includes bit 4, because the handler is read only when a
            // click fires.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable UiSearchSuggestion Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 is part of mask 9, so a new item rewrites the title text.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // No mask includes bit 2 either, because the position is read only at click time.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A setter that runs during the pass
            // sets new bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UiSearchSuggestion item = this.mItem;
        SpannableString textSpanned = null;
        // Example: setItem and then setPosition leave the flags at 3, and 3 & 9 = 1, so the text
        // is read. With a null item the text stays null and the title is cleared.
        if ((dirtyFlags & 9L) != 0 && item != null) {
            textSpanned = item.getTextSpanned();
        }
        // This runs only on full invalidation, because neither the selector drawable nor the click
        // callback depends on any variable.
        if ((dirtyFlags & 8L) != 0) {
            PressedBindingAdapterKt.setListItemSelector(
                    this.clItemSearchSuggestion,
                    null,
                    null,
                    AppCompatResources.getDrawable(this.clItemSearchSuggestion.getContext(),
                            com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed),
                    null,
                    null
            );
            BindingAdapterKt.clickDebounce(
                    this.clItemSearchSuggestion,
                    this.mCallback2,
                    0L
            );
        }

        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemSettingsFunctionTitle, textSpanned);
        }
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId,
            View callbackView
    ) {
        // The values are read at click time, so the latest item and position reach the handler
        // without a rebind. If no handler is set, the click does nothing.
        UiSearchSuggestion item = this.mItem;
        int position = this.mPosition;
        ItemClick click = this.mClick;
        boolean argus = click != null;
        if (argus) {
            click.onClick(position, R.id.cl_item_search_suggestion, item);
        }
    }
}
