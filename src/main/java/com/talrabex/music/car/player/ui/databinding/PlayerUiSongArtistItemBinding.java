/*
 * Declares the data binding for one artist row: three views plus the row's bindable state, which
 * is an artist link, its position and a click handler. The setters are abstract and are
 * implemented by the generated Impl class, which turns them into view updates. The getters here
 * only return the stored fields. Every static inflate and bind method ends in ViewDataBinding's
 * internal helpers for the player_ui_song_artist_item layout, and the shorter forms supply the
 * default binding component.
 */
package com.talrabex.music.car.player.ui.databinding;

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

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.common.idl.entity.artist.NetArtistLink;

public abstract class PlayerUiSongArtistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerUiSongArtistAvatar;

  @NonNull
  public final ConstraintLayout playerUiSongArtistItemRoot;

  @NonNull
  public final TextView playerUiSongArtistName;

  /**
   * Artist shown in the row. null is allowed.
   */
  @Bindable
  protected NetArtistLink mItem;

  /**
   * Row index that is handed back to the click handler. It is not shown in any view.
   */
  @Bindable
  protected int mPosition;

  /**
   * Called with the position, the row root id and the item when the row is clicked. If it is null,
   * clicks do nothing.
   */
  @Bindable
  protected ItemClick mClick;

  protected PlayerUiSongArtistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerUiSongArtistAvatar, ConstraintLayout playerUiSongArtistItemRoot,
      TextView playerUiSongArtistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerUiSongArtistAvatar = playerUiSongArtistAvatar;
    this.playerUiSongArtistItemRoot = playerUiSongArtistItemRoot;
    this.playerUiSongArtistName = playerUiSongArtistName;
  }

  public abstract void setItem(@Nullable NetArtistLink item);

  @Nullable
  public NetArtistLink getItem() {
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

  /**
   * attachToRoot chooses whether the new row view is added to root straight away, or whether root
   * only supplies layout parameters.
   */
  @NonNull
  public static PlayerUiSongArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned binding's root is detached.
   */
  @NonNull
  public static PlayerUiSongArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout. The cast in the component form assumes the view
   * was inflated from it.
   */
  public static PlayerUiSongArtistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSongArtistItemBinding>inflateInternal(inflater, R.layout.player_ui_song_artist_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiSongArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSongArtistItemBinding>inflateInternal(inflater, R.layout.player_ui_song_artist_item, null, false, component);
  }

  @Deprecated
  public static PlayerUiSongArtistItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerUiSongArtistItemBinding)bind(component, view, R.layout.player_ui_song_artist_item);
  }
}
