/*
 * Declares the abstract data binding for the fragment_play_list layout: fifteen public view
 * fields, each set once by the protected constructor, which a concrete subclass calls with views
 * it has already looked up. Every static factory ends in the library's bind or inflateInternal
 * with R.layout.fragment_play_list and casts the result to this type. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit component are
 * deprecated. Every view field is marked NonNull except vGl2.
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
import com.talrabex.music.car.common.ui.widget.gradient.AppGradientBackgroundView;

public abstract class FragmentPlayListBinding extends ViewDataBinding {
  @NonNull
  public final SearchEntranceTextView albumEntranceSearch;

  @NonNull
  public final ConstraintLayout artistFragmentRoot;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FragmentContainerView fcvCoverContainer;

  @NonNull
  public final Guideline glAlbumRootTopBottom1;

  @NonNull
  public final Guideline glAlbumRootTopBottom2;

  @NonNull
  public final Guideline glAlbumRootTopCenter;

  @NonNull
  public final BackView ivBack;

  @NonNull
  public final PageStateView pageMask;

  @NonNull
  public final PageStateView playListMask;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final SmartPreloadRefreshLayout srlLayout;

  @NonNull
  public final AppGradientBackgroundView vBgGradient;

  @NonNull
  public final Guideline vGl1;

  /**
   * Marked Nullable, so a subclass may pass null here; check it before use.
   */
  @Nullable
  public final Guideline vGl2;

  /**
   * Stores each view as given without null checks, so the NonNull guarantees depend on the
   * subclass passing real views.
   */
  protected FragmentPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEntranceTextView albumEntranceSearch, ConstraintLayout artistFragmentRoot,
      Group contentGroup, FragmentContainerView fcvCoverContainer, Guideline glAlbumRootTopBottom1,
      Guideline glAlbumRootTopBottom2, Guideline glAlbumRootTopCenter, BackView ivBack,
      PageStateView pageMask, PageStateView playListMask, RecyclerView rvSongList,
      SmartPreloadRefreshLayout srlLayout, AppGradientBackgroundView vBgGradient, Guideline vGl1,
      Guideline vGl2) {
    // The component, root and _localFieldCount are forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumEntranceSearch = albumEntranceSearch;
    this.artistFragmentRoot = artistFragmentRoot;
    this.contentGroup = contentGroup;
    this.fcvCoverContainer = fcvCoverContainer;
    this.glAlbumRootTopBottom1 = glAlbumRootTopBottom1;
    this.glAlbumRootTopBottom2 = glAlbumRootTopBottom2;
    this.glAlbumRootTopCenter = glAlbumRootTopCenter;
    this.ivBack = ivBack;
    this.pageMask = pageMask;
    this.playListMask = playListMask;
    this.rvSongList = rvSongList;
    this.srlLayout = srlLayout;
    this.vBgGradient = vBgGradient;
    this.vGl1 = vGl1;
    this.vGl2 = vGl2;
  }

  /**
   * Binds an already inflated view using the default component; unlike inflate, its return is not
   * annotated NonNull.
   */
  public static FragmentPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the library maps this view and layout to a FragmentPlayListBinding
    // subclass; any other result throws ClassCastException.
    return (FragmentPlayListBinding)bind(_bindingComponent, view, R.layout.fragment_play_list);
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot is passed through, so when it is true the inflated tree is added to root during
    // inflation.
    return (FragmentPlayListBinding)inflateInternal(inflater, R.layout.fragment_play_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument deprecated inflate with a null root and attachToRoot set to false.
    return (FragmentPlayListBinding)inflateInternal(inflater, R.layout.fragment_play_list, null, false, _bindingComponent);
  }
}
