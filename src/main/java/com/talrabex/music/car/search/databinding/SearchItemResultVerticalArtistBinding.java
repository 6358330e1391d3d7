package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the vertical artist result row. It holds six views fixed at inflation and four layout
 * variables, and the subclass supplies the setters and rebinding.
 */
public abstract class SearchItemResultVerticalArtistBinding extends ViewDataBinding {

    // bound fields
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItemSearchResultArtist;
    @NonNull
    public final com.bytedance.article.common.impression.ImpressionFrameLayout imp;
    @NonNull
    public final android.widget.ImageView ivItemSearchResultArtistCover;
    @NonNull
    public final android.widget.ImageView ivItemSearchResultArtistPlay;
    @NonNull
    public final android.widget.TextView tvItemSearchResultArtistDesc;
    @NonNull
    public final android.widget.TextView tvItemSearchResultArtistName;


    //Variables

    /**
      * <p>Represents the variable `item` in the layout.</p>
      */
    @Bindable
    protected com.talrabex.music.car.search.result.data.UiSearchItem mItem;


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


    /**
      * <p>Represents the variable `isPlaySourcePlaying` in the layout.</p>
      */
    @Bindable
    protected boolean mIsPlaySourcePlaying;


    // Static methods
    /**
     * Inflates the view hierarchy represented by this Binding.
     *
     * inflater for the layout
     */
    @NonNull
    public static SearchItemResultVerticalArtistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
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
    public static SearchItemResultVerticalArtistBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root's XML layout params are not applied and the view stays
        // detached.
        return (SearchItemResultVerticalArtistBinding)ViewDataBinding.inflateInternal(inflater, com.talrabex.music.car.search.R.layout.search_item_result_vertical_artist,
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
    public static SearchItemResultVerticalArtistBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default component, which is null if none was set.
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
    public static SearchItemResultVerticalArtistBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root supplies the layout params. With attachToRoot true, the hierarchy is
        // also added to root.
        return (SearchItemResultVerticalArtistBinding)ViewDataBinding.inflateInternal(inflater, com.talrabex.music.car.search.R.layout.search_item_result_vertical_artist,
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
    public static SearchItemResultVerticalArtistBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must come from search_item_result_vertical_artist, because the cast assumes
        // that layout.
        return (SearchItemResultVerticalArtistBinding)bind(bindingComponent, view, com.talrabex.music.car.search.R.layout.search_item_result_vertical_artist);
    }
    /**
     * Binds the given root view and returns the corresponding ViewDataBinding instance. Sets
     * the default data binding component for the
     * returned binding.
     */
    public static SearchItemResultVerticalArtistBinding bind(@NonNull android.view.View view) {
        // Binds with the default component, which is null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //getters

    @Nullable
    public com.talrabex.music.car.search.result.data.UiSearchItem getItem(
) {
        // Null until setItem is called.
        return mItem;
    }

    public int getPosition(
) {
        // A primitive, so it reads 0 until set, which is the same as a real first position.
        return mPosition;
    }

    @Nullable
    public com.talrabex.music.car.common.ui.recycler.ItemClick getClick(
) {
        // Null until setClick is called. Callers must handle null.
        return mClick;
    }

    public boolean getIsPlaySourcePlaying(
) {
        // A primitive, so it reads false until setIsPlaySourcePlaying is called.
        return mIsPlaySourcePlaying;
    }

    //setters

    public abstract void setItem(@Nullable com.talrabex.music.car.search.result.data.UiSearchItem value);

    public abstract void setPosition(int value);
    public abstract void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick value);
    /**
     * Each concrete binding decides which of the views this flag refreshes.
     */
    public abstract void setIsPlaySourcePlaying(boolean value);
    //super

    protected SearchItemResultVerticalArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,androidx.constraintlayout.widget.ConstraintLayout clItemSearchResultArtist
            ,com.bytedance.article.common.impression.ImpressionFrameLayout imp
            ,android.widget.ImageView ivItemSearchResultArtistCover
            ,android.widget.ImageView ivItemSearchResultArtistPlay
            ,android.widget.TextView tvItemSearchResultArtistDesc
            ,android.widget.TextView tvItemSearchResultArtistName
            ) {
        // _localFieldCount sizes the base binding's slots for observable fields.
        super(_bindingComponent, _root, _localFieldCount);

        // Each final view field is assigned once here. The @NonNull promise relies on callers
        // passing views that exist in the layout.
        this.clItemSearchResultArtist = clItemSearchResultArtist;
        this.imp = imp;
        this.ivItemSearchResultArtistCover = ivItemSearchResultArtistCover;
        this.ivItemSearchResultArtistPlay = ivItemSearchResultArtistPlay;
        this.tvItemSearchResultArtistDesc = tvItemSearchResultArtistDesc;
        this.tvItemSearchResultArtistName = tvItemSearchResultArtistName;
    }
}
