/*
 * Declares typed handles for five views of the home_me_tab_fragment layout and a retry variable
 * holding a HomeMeTabFragment, plus static factories that inflate that layout or bind an existing
 * view. Subclasses provide setRetry and the view update logic, while the factories delegate to
 * ViewDataBinding to build the binding for this layout.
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

import com.talrabex.music.car.home.me.HomeMeTabFragment;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeMeTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glMeTitleBarCenterLine;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMe;
    @NonNull
    public final com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout srlMe;
    @NonNull
    public final android.view.View vVirtualTitleBar;
    @NonNull
    public final com.talrabex.music.car.common.ui.pagestate.PageStateView vpPsvMask;
    /**
     * Holds the fragment passed to setRetry; getRetry returns it as stored.
     */
    @Bindable
    protected HomeMeTabFragment mRetry;

    protected HomeMeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline glMeTitleBarCenterLine
        , androidx.recyclerview.widget.RecyclerView rvMe
        , com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout srlMe
        , android.view.View vVirtualTitleBar
        , com.talrabex.music.car.common.ui.pagestate.PageStateView vpPsvMask
        ) {
        // The base class keeps the root and local field count; each view handed in by the subclass
        // constructor is stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.glMeTitleBarCenterLine = glMeTitleBarCenterLine;
        this.rvMe = rvMe;
        this.srlMe = srlMe;
        this.vVirtualTitleBar = vVirtualTitleBar;
        this.vpPsvMask = vpPsvMask;
    }
    public abstract void setRetry(@Nullable HomeMeTabFragment Retry);

    @Nullable
    public HomeMeTabFragment getRetry() {
        return mRetry;
    }


    @NonNull
    public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root has no parent view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_me_tab_fragment, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeMeTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_me_tab_fragment, root, attachToRoot, _bindingComponent);
    }

    public static HomeMeTabFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeMeTabFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must have been inflated from home_me_tab_fragment, since the lookup uses that
        // layout id before the cast.
        return (HomeMeTabFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.home_me_tab_fragment);
    }
}
