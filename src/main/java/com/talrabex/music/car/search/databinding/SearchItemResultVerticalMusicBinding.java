/*
 * Declares the binding type for a vertical music search row, which holds references to eight views
 * and four bindable variables. The setters are left abstract for a subclass that also performs the
 * view updates. The static inflate overloads all lead to inflateInternal with the
 * search_item_result_vertical_music layout. The bind overloads attach to a view of that layout
 * that is already inflated, and the getters only return the stored fields.
 */
package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.search.R;

public abstract class SearchItemResultVerticalMusicBinding extends ViewDataBinding {
    /**
     * View references are assigned once in the constructor from the views the subclass located,
     * and they stay fixed for the binding's lifetime.
     */
    @NonNull
    public final com.talrabex.music.car.player.widget.MusicFuncBtnView btnAddMusicToNextPlay;
    @NonNull
    public final com.talrabex.music.car.player.widget.MusicFuncBtnView btnLikeMusic;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItemSearchResultMusic;
    @NonNull
    public final com.bytedance.article.common.impression.ImpressionFrameLayout imp;
    @NonNull
    public final android.widget.TextView tvItemSearchMusicDesc;
    @NonNull
    public final android.widget.TextView tvItemSearchMusicName;
    @NonNull
    public final com.talrabex.music.car.common.ui.widget.PayTextView tvItemSearchMusicSvip;
    @NonNull
    public final android.view.View vAnchorLine2;
    /**
     * The bindable variables are written by the subclass setters and read back by the getters
     * below without locking.
     */
    @Bindable
    protected com.talrabex.music.car.common.ui.recycler.ItemClick mClick;
    @Bindable
    protected boolean mIsLiked;
    @Bindable
    protected com.talrabex.music.car.search.result.data.UiSearchItem mItem;
    @Bindable
    protected int mPosition;

    /**
     * Takes the located views in declaration order; _localFieldCount is the number of observed
     * fields the base class tracks.
     */
    protected SearchItemResultVerticalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talrabex.music.car.player.widget.MusicFuncBtnView btnAddMusicToNextPlay
        , com.talrabex.music.car.player.widget.MusicFuncBtnView btnLikeMusic
        , androidx.constraintlayout.widget.ConstraintLayout clItemSearchResultMusic
        , com.bytedance.article.common.impression.ImpressionFrameLayout imp
        , android.widget.TextView tvItemSearchMusicDesc
        , android.widget.TextView tvItemSearchMusicName
        , com.talrabex.music.car.common.ui.widget.PayTextView tvItemSearchMusicSvip
        , android.view.View vAnchorLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddMusicToNextPlay = btnAddMusicToNextPlay;
        this.btnLikeMusic = btnLikeMusic;
        this.clItemSearchResultMusic = clItemSearchResultMusic;
        this.imp = imp;
        this.tvItemSearchMusicDesc = tvItemSearchMusicDesc;
        this.tvItemSearchMusicName = tvItemSearchMusicName;
        this.tvItemSearchMusicSvip = tvItemSearchMusicSvip;
        this.vAnchorLine2 = vAnchorLine2;
    }

    public abstract void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click);
    @Nullable
    public com.talrabex.music.car.common.ui.recycler.ItemClick getClick() {
        return mClick;
    }

    public abstract void setIsLiked(boolean IsLiked);
    public boolean getIsLiked() {
        return mIsLiked;
    }

    public abstract void setItem(@Nullable com.talrabex.music.car.search.result.data.UiSearchItem Item);
    @Nullable
    public com.talrabex.music.car.search.result.data.UiSearchItem getItem() {
        return mItem;
    }

    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static SearchItemResultVerticalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemResultVerticalMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchItemResultVerticalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The overloads that take an explicit component are deprecated in favour of the ones that
        // use the default component.
        return inflateInternal(inflater, R.layout.search_item_result_vertical_music, null, false, component);
    }
    @Deprecated
    @NonNull
    public static SearchItemResultVerticalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.search_item_result_vertical_music, root, attachToRoot, component);
    }
    /**
     * Wraps a view of this layout that is already inflated, using the default component and
     * passing the layout id so the view is matched to this layout.
     */
    public static SearchItemResultVerticalMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchItemResultVerticalMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.search_item_result_vertical_music);
    }
}
