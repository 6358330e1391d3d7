/*
 * Declares the binding for a stable-entrance row. It holds six views as final fields: a play/pause
 * control, a container, an impression layout, background and foreground images and a name label.
 * It also holds bindable fields for a click handler, a playing flag, an item and a position. The
 * setters are abstract and left to an implementation, while the getters return the stored fields.
 * The static inflate and bind methods supply the default DataBindingComponent when none is given
 * and tie the result to home_me_item_stable_entrance.
 */
package com.talrabex.music.car.home_impl.databinding;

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

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.me.adapter.UiStableEntrance;
import com.talrabex.music.car.home.me.widget.BtnPlayCtrl;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeMeItemStableEntranceBinding extends ViewDataBinding {
    @NonNull
    public final BtnPlayCtrl btnStableEntrancePlayPause;

    @NonNull
    public final ConstraintLayout clStableEntranceContainer;

    @NonNull
    public final ImpressionFrameLayout imp;

    @NonNull
    public final ImageView ivStableEntranceBg;

    @NonNull
    public final ImageView ivStableEntranceFg;

    @NonNull
    public final TextView tvStableEntranceName;

    /**
     * Nullable, as getClick declares; the subclass decides when it is read.
     */
    @Bindable
    protected ItemClick mClick;

    /**
     * A primitive, so its default is false until a setter runs.
     */
    @Bindable
    protected boolean mIsPlaySourcePlaying;

    @Bindable
    protected UiStableEntrance mItem;

    /**
     * A primitive int, so it defaults to 0 before any setter runs.
     */
    @Bindable
    protected int mPosition;

    /**
     * Called by a subclass with views mapped from the inflated layout. ivStableEntranceBg and
     * ivStableEntranceFg share the ImageView type, so swapping them at the call site would still
     * compile but would bind the wrong images.
     */
    protected HomeMeItemStableEntranceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BtnPlayCtrl btnStableEntrancePlayPause,
        ConstraintLayout clStableEntranceContainer, ImpressionFrameLayout imp,
        ImageView ivStableEntranceBg, ImageView ivStableEntranceFg,
        TextView tvStableEntranceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStableEntrancePlayPause = btnStableEntrancePlayPause;
        this.clStableEntranceContainer = clStableEntranceContainer;
        this.imp = imp;
        this.ivStableEntranceBg = ivStableEntranceBg;
        this.ivStableEntranceFg = ivStableEntranceFg;
        this.tvStableEntranceName = tvStableEntranceName;
    }

    /**
     * Left abstract so the subclass that owns the dirty-bit bookkeeping can mark the change and
     * request a rebind.
     */
    public abstract void setClick(@Nullable ItemClick Click);

    @Nullable
    public ItemClick getClick() {
        return mClick;
    }

    /**
     * A primitive, so the value cannot be null here.
     */
    public abstract void setIsPlaySourcePlaying(boolean IsPlaySourcePlaying);

    public boolean getIsPlaySourcePlaying() {
        return mIsPlaySourcePlaying;
    }

    /**
     * Abstract for the same reason as setClick: the subclass decides which views refresh when the
     * item changes.
     */
    public abstract void setItem(@Nullable UiStableEntrance Item);

    @Nullable
    public UiStableEntrance getItem() {
        return mItem;
    }

    /**
     * A primitive int, so it cannot be null here.
     */
    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ((HomeMeItemStableEntranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_me_item_stable_entrance, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static HomeMeItemStableEntranceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root and the binding is still
        // returned.
        return ((HomeMeItemStableEntranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_me_item_stable_entrance, root, attachToRoot, bindingComponent));
    }

    public static HomeMeItemStableEntranceBinding bind(@NonNull View view) {
        // Uses the default component, like the parameterless inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMeItemStableEntranceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from home_me_item_stable_entrance.
        return (HomeMeItemStableEntranceBinding)bind(bindingComponent, view, R.layout.home_me_item_stable_entrance);
    }
}
