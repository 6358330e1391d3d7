/*
 * Declares typed handles for the twelve views of the home_music_tab_fragment layout, among them
 * the feed container, the mode selector parts and a page state mask, along with static factories
 * that inflate the layout or bind an existing view. The layout has no binding variables, so
 * callers use the binding only to reach its views. Subclasses fill the fields through the
 * protected constructor, and they must pass the views in the order its parameters list them.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public abstract class HomeMusicTabFragmentBinding extends ViewDataBinding {

    /**
     * Each handle is final and set once in the constructor; callers reach the views through these
     * fields after inflate or bind.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fcvMainFeed;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glHomeRootTopCenter;
    @NonNull
    public final com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout homeMusicModeSelectClip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout homeMusicModeSelectDisable;
    @NonNull
    public final com.bytedance.article.common.impression.ImpressionLinearLayout homeMusicModeSelectLayout;
    @NonNull
    public final android.widget.FrameLayout homeMusicModeSelectWrapper;
    @NonNull
    public final android.widget.TextView homeTxMusicModeDisableTips;
    @NonNull
    public final android.widget.TextView homeTxMusicModeSelect;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivMusicModeSelect;
    @NonNull
    public final com.talrabex.music.car.common.ui.pagestate.PageStateView psvMask;
    @NonNull
    public final android.widget.TextView tvModeSelectNewBadge;

    protected HomeMusicTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fcvMainFeed
        , androidx.constraintlayout.widget.Guideline glHomeRootTopCenter
        , com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout homeMusicModeSelectClip
        , androidx.constraintlayout.widget.ConstraintLayout homeMusicModeSelectDisable
        , com.bytedance.article.common.impression.ImpressionLinearLayout homeMusicModeSelectLayout
        , android.widget.FrameLayout homeMusicModeSelectWrapper
        , android.widget.TextView homeTxMusicModeDisableTips
        , android.widget.TextView homeTxMusicModeSelect
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivMusicModeSelect
        , com.talrabex.music.car.common.ui.pagestate.PageStateView psvMask
        , android.widget.TextView tvModeSelectNewBadge
        ) {
        // The root and local field count go to ViewDataBinding first; the parameter order after
        // them is the contract a subclass follows when it casts slots of its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvMainFeed = fcvMainFeed;
        this.glHomeRootTopCenter = glHomeRootTopCenter;
        this.homeMusicModeSelectClip = homeMusicModeSelectClip;
        this.homeMusicModeSelectDisable = homeMusicModeSelectDisable;
        this.homeMusicModeSelectLayout = homeMusicModeSelectLayout;
        this.homeMusicModeSelectWrapper = homeMusicModeSelectWrapper;
        this.homeTxMusicModeDisableTips = homeTxMusicModeDisableTips;
        this.homeTxMusicModeSelect = homeTxMusicModeSelect;
        this.ivArrow = ivArrow;
        this.ivMusicModeSelect = ivMusicModeSelect;
        this.psvMask = psvMask;
        this.tvModeSelectNewBadge = tvModeSelectNewBadge;
    }

    @NonNull
    public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent is given, so the caller must add the root to a hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent and false for attaching, so the returned root has no parent view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_music_tab_fragment, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeMusicTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_music_tab_fragment, root, attachToRoot, _bindingComponent);
    }

    public static HomeMusicTabFragmentBinding bind(@NonNull View view) {
        // Same default component as inflate; the view must have been inflated from
        // home_music_tab_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeMusicTabFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The lookup uses the home_music_tab_fragment layout id, and its result is cast to this
        // type.
        return (HomeMusicTabFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.home_music_tab_fragment);
    }
}
