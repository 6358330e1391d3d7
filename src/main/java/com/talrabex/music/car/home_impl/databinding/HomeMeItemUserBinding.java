/*
 * Declares the view references and bindable variables for the user item layout and leaves the
 * setters to a subclass that also redraws the views. Callers get an instance through inflate or
 * bind, which resolve the home_me_item_user layout and cast the result. The getters return
 * whatever those setters last stored.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.me.adapter.UiUser;
import com.talrabex.music.car.home_impl.R;

public abstract class HomeMeItemUserBinding extends ViewDataBinding {
    /**
     * Unlike the other views this one is nullable, because the implementation in this document
     * passes null for it.
     */
    @Nullable
    public final Barrier barrierSvipStart;
    @NonNull
    public final ImpressionFrameLayout iflBuySvipEntrance;
    @NonNull
    public final ImpressionFrameLayout iflSvipEntrance;
    @NonNull
    public final ImageView ivSvipEntrance;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final ImpressionLinearLayout llCommercialEntrance;
    @NonNull
    public final TextView tvCommercialEntranceSubtitle;
    @NonNull
    public final TextView tvCommercialEntranceTitle;
    @NonNull
    public final TextView tvSvipEntrance;
    @NonNull
    public final TextView tvUserName;
    /**
     * These are the variables read by the layout and by click callbacks. They are protected so the
     * subclass can assign them in its setters before requesting a rebind.
     */
    @Bindable
    protected UiUser mItem;
    @Bindable
    protected int mPosition;
    @Bindable
    protected ItemClick mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * arrive in the same order as the fields above.
     */
    protected HomeMeItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierSvipStart, ImpressionFrameLayout iflBuySvipEntrance, ImpressionFrameLayout iflSvipEntrance, ImageView ivSvipEntrance, ImageView ivUserAvatar, ImpressionLinearLayout llCommercialEntrance, TextView tvCommercialEntranceSubtitle, TextView tvCommercialEntranceTitle, TextView tvSvipEntrance, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierSvipStart = barrierSvipStart;
        this.iflBuySvipEntrance = iflBuySvipEntrance;
        this.iflSvipEntrance = iflSvipEntrance;
        this.ivSvipEntrance = ivSvipEntrance;
        this.ivUserAvatar = ivUserAvatar;
        this.llCommercialEntrance = llCommercialEntrance;
        this.tvCommercialEntranceSubtitle = tvCommercialEntranceSubtitle;
        this.tvCommercialEntranceTitle = tvCommercialEntranceTitle;
        this.tvSvipEntrance = tvSvipEntrance;
        this.tvUserName = tvUserName;
    }

    /**
     * The implementation here stores the value, flags it dirty and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setItem(@Nullable UiUser Item);

    @Nullable
    public UiUser getItem() {
        return mItem;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setClick(@Nullable ItemClick Click);

    @Nullable
    public ItemClick getClick() {
        return mClick;
    }

    @NonNull
    public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_me_item_user and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<HomeMeItemUserBinding>inflateInternal(inflater, R.layout.home_me_item_user, root, attachToRoot, component);
    }

    @NonNull
    public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeMeItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the inflated root gets no layout parameters from a
        // container.
        return ViewDataBinding.<HomeMeItemUserBinding>inflateInternal(inflater, R.layout.home_me_item_user, null, false, component);
    }

    public static HomeMeItemUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMeItemUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from home_me_item_user. The cast relies on the view being
        // that layout's root.
        return (HomeMeItemUserBinding) bind(component, view, R.layout.home_me_item_user);
    }
}
