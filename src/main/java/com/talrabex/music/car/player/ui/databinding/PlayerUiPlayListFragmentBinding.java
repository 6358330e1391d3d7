/*
 * Holds the typed views of the playlist fragment layout and two bindable variables: an icon
 * resource and a play mode name. The setters are abstract, so a concrete subclass decides how each
 * value reaches the views; the getters return the last stored value. Every inflate and bind
 * overload ends in ViewDataBinding with the player_ui_play_list_fragment layout. Overloads without
 * a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.player.ui.R;

public abstract class PlayerUiPlayListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPlaylistChangeMode;

  @NonNull
  public final ConstraintLayout clPlaylistRoot;

  @NonNull
  public final ImageView ivPlaylistPlayModeIcon;

  @NonNull
  public final PageStateView psvPlaylistLoadingMore;

  @NonNull
  public final RecyclerView rvPlaylistContent;

  @NonNull
  public final TextView tvPlaylistTitle;

  /**
   * Zero until setPlayModeIconRes is called; the subclass hands it to the play mode icon view on
   * rebind.
   */
  @Bindable
  protected int mPlayModeIconRes;

  /**
   * May be null; the subclass uses it as the text of the change-mode button.
   */
  @Bindable
  protected String mPlayModeName;

  protected PlayerUiPlayListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPlaylistChangeMode, ConstraintLayout clPlaylistRoot,
      ImageView ivPlaylistPlayModeIcon, PageStateView psvPlaylistLoadingMore,
      RecyclerView rvPlaylistContent, TextView tvPlaylistTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaylistChangeMode = btnPlaylistChangeMode;
    this.clPlaylistRoot = clPlaylistRoot;
    this.ivPlaylistPlayModeIcon = ivPlaylistPlayModeIcon;
    this.psvPlaylistLoadingMore = psvPlaylistLoadingMore;
    this.rvPlaylistContent = rvPlaylistContent;
    this.tvPlaylistTitle = tvPlaylistTitle;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating the view at once.
   */
  public abstract void setPlayModeIconRes(int playModeIconRes);

  public int getPlayModeIconRes() {
    return mPlayModeIconRes;
  }

  public abstract void setPlayModeName(@Nullable String playModeName);

  @Nullable
  public String getPlayModeName() {
    return mPlayModeName;
  }

  @NonNull
  public static PlayerUiPlayListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiPlayListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerUiPlayListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the playlist fragment layout under root and returns the binding
    // tied to the new view tree; attachToRoot true adds that tree to root.
    return ViewDataBinding.<PlayerUiPlayListFragmentBinding>inflateInternal(inflater, R.layout.player_ui_play_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayerUiPlayListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiPlayListFragmentBinding>inflateInternal(inflater, R.layout.player_ui_play_list_fragment, null, false, component);
  }

  public static PlayerUiPlayListFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so callers with no custom component can bind an already inflated
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiPlayListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of the playlist fragment layout.
    return (PlayerUiPlayListFragmentBinding)bind(component, view, R.layout.player_ui_play_list_fragment);
  }
}
