package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the result-group row binding. It holds the four views found at inflation and the layout
 * variables, and the subclass supplies the setters and rebinding.
 */
public abstract class SearchItemResultGroupBinding extends ViewDataBinding {

    // bound fields
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItemSearchResultGroup;
    /**
     * Carries no bound values, so the subclass finds it by view id instead of by a binding tag.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItemSearchResultGroup;
    @NonNull
    public final android.widget.TextView tvItemSearchResultGroupEntrance;
    @NonNull
    public final android.widget.TextView tvItemSearchResultGroupName;


    //Variables

    /**
      * <p>Represents the variable `item` in the layout.</p>
      */
    @Bindable
    protected com.talrabex.music.car.search.result.adapter.UiSearchGroup mItem;


    /**
      * <p>Represents the variable `position` in the layout.</p>
      */
    @Bindable
    protected int mPosition;


    /**
      * <p>Represents the variable `click` in the layout.</p>
      */
    @Bindable
    protected com.talrabex.music.car.common.ui.recycler.ItemClick mClick;


    // Static methods
    /**
     * Inflates the view hierarchy represented by this Binding.
     *
     * inflater for the layout
     */
    @NonNull
    public static SearchItemResultGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which is null if none was ever
        // set.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding.
     *
     * inflater for the layout
     * bindingComponent - The BindingComponent to use.
     */
    @Deprecated
    @NonNull
    public static SearchItemResultGroupBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root's XML layout params are not applied and the view is not
        // attached anywhere.
        return (SearchItemResultGroupBinding)ViewDataBinding.inflateInternal(inflater, com.talrabex.music.car.search.R.layout.search_item_result_group,
                null,
                false,
                bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by this Binding.
     *
     * inflater for the layout
     * root The root ViewGroup to attach the inflated hierarchy to.
     */
    @NonNull
    public static SearchItemResultGroupBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding.
     *
     * inflater for the layout
     * root The root ViewGroup to attach the inflated hierarchy to.
     * bindingComponent - The BindingComponent to use.
     */
    @Deprecated
    @NonNull
    public static SearchItemResultGroupBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root supplies the layout params. With attachToRoot true, the hierarchy is
        // also added to root.
        return (SearchItemResultGroupBinding)ViewDataBinding.inflateInternal(inflater, com.talrabex.music.car.search.R.layout.search_item_result_group,
                root,
                attachToRoot,
                bindingComponent);
    }
    /**
     * Binds the given root view and returns the corresponding ViewDataBinding instance. Sets
     * the <code>bindingComponent</code> as the data binding component for the
     * returned binding.
     *
     * bindingComponent - The BindingComponent to use.
     */
    @Deprecated
    public static SearchItemResultGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from search_item_result_group, because the cast assumes
        // that layout.
        return (SearchItemResultGroupBinding)bind(bindingComponent, view, com.talrabex.music.car.search.R.layout.search_item_result_group);
    }
    /**
     * Binds the given root view and returns the corresponding ViewDataBinding instance. Sets
     * the default data binding component for the
     * returned binding.
     */
    public static SearchItemResultGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //getters

    @Nullable
    public com.talrabex.music.car.search.result.adapter.UiSearchGroup getItem(
) {
        // Null until setItem is called.
        return mItem;
    }

    /**
     * A primitive, so it reads 0 until set, which is the same as a real first position.
     */
    public int getPosition(
) {
        return mPosition;
    }

    @Nullable
    public com.talrabex.music.car.common.ui.recycler.ItemClick getClick(
) {
        return mClick;
    }

    //setters

    public abstract void setItem(@Nullable com.talrabex.music.car.search.result.adapter.UiSearchGroup value);

    public abstract void setPosition(int value);
    public abstract void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick value);
    //super

    protected SearchItemResultGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,androidx.constraintlayout.widget.ConstraintLayout clItemSearchResultGroup
            ,androidx.recyclerview.widget.RecyclerView rvItemSearchResultGroup
            ,android.widget.TextView tvItemSearchResultGroupEntrance
            ,android.widget.TextView tvItemSearchResultGroupName
            ) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);

        // These final fields are set once. The @NonNull promise relies on the subclass passing
        // views that exist in the layout.
        this.clItemSearchResultGroup = clItemSearchResultGroup;
        this.rvItemSearchResultGroup = rvItemSearchResultGroup;
        this.tvItemSearchResultGroupEntrance = tvItemSearchResultGroupEntrance;
        this.tvItemSearchResultGroupName = tvItemSearchResultGroupName;
    }
}
