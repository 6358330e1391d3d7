/*
 * Declares the fields and factory methods shared by the fragment_artist binding classes.
 * DataBinderMapperImpl creates either the default or the portrait subclass, chosen by the inflated
 * root's tag. Each inflate or bind call goes through the data-binding runtime with
 * R.layout.fragment_artist, so the returned instance is whichever subclass matches the layout
 * variant in use. The fields are final and set once in the constructor.
 */
package com.talrabex.music.car.album_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.album_impl.R;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout;
import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.common.ui.widget.SearchEntranceTextView;

public abstract class FragmentArtistBinding extends ViewDataBinding {
    @NonNull
    public final SearchEntranceTextView albumEntranceSearch;
    /**
     * The layout's root view.
     */
    @NonNull
    public final ConstraintLayout artistFragmentRoot;
    /**
     * artistMask and songlistMask are separate PageStateView instances, so the whole page and the
     * song list each get their own.
     */
    @NonNull
    public final PageStateView artistMask;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final FragmentContainerView fcvCoverContainer;
    /**
     * FragmentArtistBindingImpl sets these three guidelines through binding adapters, but not vGl1
     * or vGl2.
     */
    @NonNull
    public final Guideline glAlbumRootTopBottom1;
    @NonNull
    public final Guideline glAlbumRootTopBottom2;
    @NonNull
    public final Guideline glAlbumRootTopCenter;
    @NonNull
    public final BackView ivBack;
    @NonNull
    public final RecyclerView rvSongList;
    @NonNull
    public final PageStateView songlistMask;
    @NonNull
    public final SmartPreloadRefreshLayout srlLayout;
    @NonNull
    public final Guideline vGl1;
    @NonNull
    public final Guideline vGl2;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * FragmentArtistBindingImpl passes 0.
     */
    protected FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchEntranceTextView albumEntranceSearch, ConstraintLayout artistFragmentRoot, PageStateView artistMask, Group contentGroup, FragmentContainerView fcvCoverContainer, Guideline glAlbumRootTopBottom1, Guideline glAlbumRootTopBottom2, Guideline glAlbumRootTopCenter, BackView ivBack, RecyclerView rvSongList, PageStateView songlistMask, SmartPreloadRefreshLayout srlLayout, Guideline vGl1, Guideline vGl2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumEntranceSearch = albumEntranceSearch;
        this.artistFragmentRoot = artistFragmentRoot;
        this.artistMask = artistMask;
        this.contentGroup = contentGroup;
        this.fcvCoverContainer = fcvCoverContainer;
        this.glAlbumRootTopBottom1 = glAlbumRootTopBottom1;
        this.glAlbumRootTopBottom2 = glAlbumRootTopBottom2;
        this.glAlbumRootTopCenter = glAlbumRootTopCenter;
        this.ivBack = ivBack;
        this.rvSongList = rvSongList;
        this.songlistMask = songlistMask;
        this.srlLayout = srlLayout;
        this.vGl1 = vGl1;
        this.vGl2 = vGl2;
    }

    @NonNull
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the mapper returns only FragmentArtistBinding subclasses for
        // fragment_artist and throws on an unknown tag.
        return (FragmentArtistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied and the root is not
        // attached.
        return (FragmentArtistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artist, null, false, component);
    }

    public static FragmentArtistBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, which must carry one of the fragment_artist tags
        // or the mapper throws.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArtistBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentArtistBinding) ViewDataBinding.bind(component, view, R.layout.fragment_artist);
    }
}
