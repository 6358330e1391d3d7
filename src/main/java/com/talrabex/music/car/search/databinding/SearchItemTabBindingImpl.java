/*
 * Binds one search tab row. Each setter stores the item, position or click handler, sets a dirty
 * bit and requests a rebind. executeBindings takes the dirty bits under the instance lock. When
 * the item changed or everything was invalidated, it writes the tab's name, text colour and
 * indicator visibility to the views. The click callback is attached only on full invalidation, and
 * it reads the item, position and handler current when a click arrives.
 */
package com.talrabex.music.car.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.generated.callback.OnClickListener;
import com.talrabex.music.car.search.result.tab.UiSearchTab;

public class SearchItemTabBindingImpl extends SearchItemTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * All three views carry binding tags, so no id map is needed and mapBindings fills slots 0 to
     * 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Dirty bits are 1 for item, 2 for position, 4 for click and 8 for full invalidation. The
     * constructor's invalidateAll replaces the all-ones start value with 8.
     */
    private long mDirtyFlags = -1L;

    public SearchItemTabBindingImpl(
            @Nullable DataBindingComponent _bindingComponent,
            @NonNull View root
    ) {
        this(_bindingComponent, root, mapBindings(
                _bindingComponent,
                root,
                3,
                sIncludes,
                sViewsWithIds
        ));
    }

    private SearchItemTabBindingImpl(
            DataBindingComponent _bindingComponent,
            View root,
            Object[] bindings
    ) {
        // In the bindings array, slot 0 is the container, slot 1 the title and slot 2 the
        // indicator.
        super(
                _bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]
        );
        this.clItemSearchTab.setTag(null);
        this.ivItemSearchTabIndicator.setTag(null);
        this.tvItemSearchTabTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches both mask 9 and mask 8, so the next pass rebinds every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setItem((UiSearchTab) variable);
        } else if (BR.position == variableId) {
            // The cast unboxes an Integer, so a null value here throws NullPointerException.
            setPosition((Integer) variable);
        } else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setClick(@Nullable ItemClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // No mask in executeBindings includes bit 4, so changing the handler rebinds nothing.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable UiSearchTab Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UiSearchTab item = this.mItem;
        int indicatorVisibility = 0;
        int textColor = 0;
        // Mask 9 means the item changed or everything was invalidated. Example: after only
        // setPosition the flags are 2, and 2 & 9 = 0, so every view keeps its value.
        long modifiedDirty = dirtyFlags & 9L;
        String titleText2 = null;
        // With a null item the views are reset rather than left as they were: visibility 0
        // (View.VISIBLE), text colour 0, which is fully transparent, and a null title.
        if (modifiedDirty != 0 && item != null) {
            indicatorVisibility = item.getVisibilityIndicator();
            titleText2 = item.getName();
            textColor = item.getTextColor();
        }

        if ((dirtyFlags & 9L) != 0) {
            // The container's content description takes the same name as the title. It is set only
            // when ViewDataBinding reports a build SDK of at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.clItemSearchTab.setContentDescription(titleText2);
            }
            this.ivItemSearchTabIndicator.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText(this.tvItemSearchTabTitle, titleText2);
            this.tvItemSearchTabTitle.setTextColor(textColor);
        }

        // The click callback depends on no variable, so it is wired only on full invalidation.
        if ((dirtyFlags & 8L) != 0) {
            BindingAdapterKt.clickDebounce(
                    this.clItemSearchTab,
                    this.mCallback10,
                    0L
            );
        }
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId,
            View callbackView
    ) {
        // The values are read at click time, so a handler or position set after the last rebind is
        // still used. If no handler is set, the click is dropped.
        UiSearchTab item = this.mItem;
        int position = this.mPosition;
        ItemClick click = this.mClick;
        boolean argus = click != null;
        if (argus) {
            click.onClick(position, R.id.cl_item_search_tab, item);
        }
    }
}
