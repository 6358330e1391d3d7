/*
 * Holds typed references to the views of the vertical playlist search-result row and to the four
 * values the row shows or reacts to: the item, its adapter position, whether the play source is
 * playing, and a click handler. The getters read the protected fields directly. The setters are
 * abstract, so the Impl subclass can record each change and schedule a rebind. Every inflate
 * overload ends in inflateInternal with the search_item_result_vertical_playlist layout, and bind
 * casts the binding for a view already inflated from that layout.
 */
package com.talrabex.music.car.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.search.R;
import com.talrabex.music.car.search.result.data.UiSearchItem;

public abstract class SearchItemResultVerticalPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSearchResultPlaylist;

  @NonNull
  public final CardView cvItemSearchResultPlaylistCover;

  /**
   * Outermost view of the row; the Impl takes it from binding slot 0.
   */
  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final ImageView ivItemSearchResultPlaylistCover;

  @NonNull
  public final ImageView ivItemSearchResultPlaylistPlay;

  @NonNull
  public final TextView tvItemSearchResultPlaylistDesc;

  @NonNull
  public final TextView tvItemSearchResultPlaylistName;

  /**
   * Read only when a click arrives, not while binding; null makes taps on the row and on the cover
   * do nothing.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * True selects the pause drawable for ivItemSearchResultPlaylistPlay, false selects the play
   * drawable.
   */
  @Bindable
  protected boolean mIsPlaySourcePlaying;

  @Bindable
  protected UiSearchItem mItem;

  /**
   * Handed back to the click handler together with the item; changing it alone redraws no view.
   */
  @Bindable
  protected int mPosition;

  /**
   * Takes views the subclass has already located; the Impl passes 0 for _localFieldCount, so no
   * observable fields are watched.
   */
  protected SearchItemResultVerticalPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItemSearchResultPlaylist,
      CardView cvItemSearchResultPlaylistCover, ImpressionFrameLayout imp,
      ImageView ivItemSearchResultPlaylistCover, ImageView ivItemSearchResultPlaylistPlay,
      TextView tvItemSearchResultPlaylistDesc, TextView tvItemSearchResultPlaylistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSearchResultPlaylist = clItemSearchResultPlaylist;
    this.cvItemSearchResultPlaylistCover = cvItemSearchResultPlaylistCover;
    this.imp = imp;
    this.ivItemSearchResultPlaylistCover = ivItemSearchResultPlaylistCover;
    this.ivItemSearchResultPlaylistPlay = ivItemSearchResultPlaylistPlay;
    this.tvItemSearchResultPlaylistDesc = tvItemSearchResultPlaylistDesc;
    this.tvItemSearchResultPlaylistName = tvItemSearchResultPlaylistName;
  }

  public abstract void setClick(@Nullable ItemClick click);

  public abstract void setIsPlaySourcePlaying(boolean isPlaySourcePlaying);

  /**
   * The Impl stores the value, sets its dirty bit and requests a rebind; writing mItem directly
   * would leave the cover and name stale until some other change triggers a pass.
   */
  public abstract void setItem(@Nullable UiSearchItem item);

  public abstract void setPosition(int position);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public boolean getIsPlaySourcePlaying() {
    return mIsPlaySourcePlaying;
  }

  @Nullable
  public UiSearchItem getItem() {
    return mItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static SearchItemResultVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemResultVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemResultVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, layout params come from it, and attachToRoot true adds the inflated
    // row to root at once.
    return ViewDataBinding.<SearchItemResultVerticalPlaylistBinding>inflateInternal(inflater, R.layout.search_item_result_vertical_playlist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchItemResultVerticalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row gets no parent layout params and is not attached.
    return ViewDataBinding.<SearchItemResultVerticalPlaylistBinding>inflateInternal(inflater, R.layout.search_item_result_vertical_playlist, null, false, component);
  }

  /**
   * Expects a view inflated from search_item_result_vertical_playlist.
   */
  public static SearchItemResultVerticalPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemResultVerticalPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchItemResultVerticalPlaylistBinding)bind(component, view, R.layout.search_item_result_vertical_playlist);
  }
}
