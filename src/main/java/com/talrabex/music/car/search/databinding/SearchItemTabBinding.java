/*
 * Abstract binding for a search tab row. It holds the container, indicator and title views along
 * with the bindable click handler, item and position, and leaves the setters to a subclass. The
 * static bind and inflate methods connect an existing view, or a newly inflated one, to the
 * search_item_tab layout. Their shorter forms fill in DataBindingUtil's default component.
 */
package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.result.tab.UiSearchTab;

public abstract class SearchItemTabBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clItemSearchTab;
    @NonNull
    public final ImageView ivItemSearchTabIndicator;
    @NonNull
    public final TextView tvItemSearchTabTitle;

    @Bindable
    protected ItemClick mClick;
    @Bindable
    protected UiSearchTab mItem;
    @Bindable
    protected int mPosition;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * subclass tracks. The three views are stored exactly as they are passed in.
     */
    protected SearchItemTabBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout ConstraintLayout,
            ImageView ImageView,
            TextView TextView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.clItemSearchTab = ConstraintLayout;
        this.ivItemSearchTabIndicator = ImageView;
        this.tvItemSearchTabTitle = TextView;
    }

    /**
     * This resolves a binding for search_item_tab on a view that is already inflated, instead of
     * inflating a new one.
     */
    public static SearchItemTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchItemTabBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        return (SearchItemTabBinding) bind(component, view, R.layout.search_item_tab);
    }

    @NonNull
    public static SearchItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return inflateInternal(inflater, R.layout.search_item_tab, null, false, component);
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind. The getters
     * below return the stored fields without triggering any binding.
     */
    public abstract void setClick(@Nullable ItemClick click);

    public abstract void setItem(@Nullable UiSearchTab item);

    public abstract void setPosition(int position);

    @Nullable
    public ItemClick getClick() {
        return this.mClick;
    }

    @Nullable
    public UiSearchTab getItem() {
        return this.mItem;
    }

    public int getPosition() {
        return this.mPosition;
    }

    @Deprecated
    @NonNull
    public static SearchItemTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // When attachToRoot is true the new view is added to root. When it is false, root only
        // supplies the layout params.
        return (SearchItemTabBinding) inflateInternal(inflater, R.layout.search_item_tab, root, attachToRoot, component);
    }

    @NonNull
    public static SearchItemTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
