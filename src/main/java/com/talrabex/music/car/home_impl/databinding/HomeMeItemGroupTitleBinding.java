/*
 * Declares the binding for a group-title row with one TextView, plus bindable title text and
 * position fields whose setters the implementation supplies. The inflate overloads without a
 * binding component pass the default one and all end in ViewDataBinding.inflateInternal with
 * home_me_item_group_title. bind attaches the binding to a view already inflated from that layout.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public abstract class HomeMeItemGroupTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMeItemGroupTitle;

    /**
     * Holds the title text that the implementation copies into tvMeItemGroupTitle; null is passed
     * through to the text view.
     */
    @Bindable
    protected String mItem;

    /**
     * Only stored; no binding expression in this layout reads it.
     */
    @Bindable
    protected int mPosition;

    protected HomeMeItemGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvMeItemGroupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMeItemGroupTitle = tvMeItemGroupTitle;
    }

    public abstract void setItem(@Nullable String Item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static HomeMeItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMeItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeMeItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ((HomeMeItemGroupTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_me_item_group_title, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static HomeMeItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return ((HomeMeItemGroupTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_me_item_group_title, root, attachToRoot, bindingComponent));
    }

    public static HomeMeItemGroupTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMeItemGroupTitleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from home_me_item_group_title.
        return (HomeMeItemGroupTitleBinding)bind(bindingComponent, view, R.layout.home_me_item_group_title);
    }
}
