/*
 * Holds the typed views of a playlist row and three bindable variables: the media item, its
 * adapter position and a click handler. The setters are abstract and the getters return the stored
 * values. The item decides what the row shows, while position and click are read only when the row
 * or its delete button is clicked. Every inflate and bind overload resolves to the
 * player_ui_play_list_item layout, using DataBindingUtil's default component unless one is passed.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.common.ui.widget.PayTextView;
import com.talrabex.music.car.player.adapter.UiPlaylistMedia;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;

public abstract class PlayerUiPlayListItemBinding extends ViewDataBinding {
  @NonNull
  public final MusicFuncBtnView btnPlaylistItemDelete;

  @NonNull
  public final ConstraintLayout clPlaylistItemRoot;

  @NonNull
  public final TextView tvPlaylistItemArtist;

  @NonNull
  public final TextView tvPlaylistItemTitle;

  @NonNull
  public final PayTextView tvSvipBadge;

  @NonNull
  public final View vAnchorLine1;

  @NonNull
  public final View vAnchorLine2;

  /**
   * When null, the subclass leaves the title, artist and content description empty, turns off the
   * badge, and gives the delete button visibility 0 (View.VISIBLE).
   */
  @Bindable
  protected UiPlaylistMedia mItem;

  /**
   * Only forwarded to the click handler; no view displays it.
   */
  @Bindable
  protected int mPosition;

  /**
   * When null, clicks on the row and on the delete button are ignored.
   */
  @Bindable
  protected ItemClick mClick;

  protected PlayerUiPlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MusicFuncBtnView btnPlaylistItemDelete, ConstraintLayout clPlaylistItemRoot,
      TextView tvPlaylistItemArtist, TextView tvPlaylistItemTitle, PayTextView tvSvipBadge,
      View vAnchorLine1, View vAnchorLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaylistItemDelete = btnPlaylistItemDelete;
    this.clPlaylistItemRoot = clPlaylistItemRoot;
    this.tvPlaylistItemArtist = tvPlaylistItemArtist;
    this.tvPlaylistItemTitle = tvPlaylistItemTitle;
    this.tvSvipBadge = tvSvipBadge;
    this.vAnchorLine1 = vAnchorLine1;
    this.vAnchorLine2 = vAnchorLine2;
  }

  /**
   * Implementations mark the item as changed and request a rebind, so views update on the next
   * binding pass.
   */
  public abstract void setItem(@Nullable UiPlaylistMedia item);

  @Nullable
  public UiPlaylistMedia getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static PlayerUiPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerUiPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout under root; attachToRoot true adds the row to root
    // immediately.
    return ViewDataBinding.<PlayerUiPlayListItemBinding>inflateInternal(inflater, R.layout.player_ui_play_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayerUiPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiPlayListItemBinding>inflateInternal(inflater, R.layout.player_ui_play_list_item, null, false, component);
  }

  public static PlayerUiPlayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiPlayListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the playlist item layout for this cast to succeed.
    return (PlayerUiPlayListItemBinding)bind(component, view, R.layout.player_ui_play_list_item);
  }
}
