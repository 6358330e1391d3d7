/*
 * Declares the binding for the empty-group row: one PageStateView, bindable position and
 * page-state fields, abstract setters for the implementation to supply, and static factories. Each
 * inflate overload that lacks a component passes the default DataBindingComponent to the matching
 * deprecated overload, which inflates home_me_item_group_empty. bind wraps a view already inflated
 * from that layout.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.pagestate.PageState;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeMeItemGroupEmptyBinding extends ViewDataBinding {
    @NonNull
    public final PageStateView psvMeItemGroupEmpty;

    /**
     * Only stored: the implementation's setPosition records it without requesting a rebind.
     */
    @Bindable
    protected int mPosition;

    /**
     * The implementation passes this to applyState on the page-state view; null is allowed.
     */
    @Bindable
    protected PageState mState;

    protected HomeMeItemGroupEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PageStateView psvMeItemGroupEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.psvMeItemGroupEmpty = psvMeItemGroupEmpty;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setState(@Nullable PageState State);

    @Nullable
    public PageState getState() {
        return mState;
    }

    @NonNull
    public static HomeMeItemGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMeItemGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeMeItemGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a container itself.
        return ((HomeMeItemGroupEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_me_item_group_empty, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static HomeMeItemGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return ((HomeMeItemGroupEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_me_item_group_empty, root, attachToRoot, bindingComponent));
    }

    public static HomeMeItemGroupEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMeItemGroupEmptyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from home_me_item_group_empty.
        return (HomeMeItemGroupEmptyBinding)bind(bindingComponent, view, R.layout.home_me_item_group_empty);
    }
}
