/*
 * Fills the play-control binding for the layout variant that has no guidelines and no play
 * placeholder, so those three fields stay null. The constructor finds the views once, using a
 * static map from view id to array slot. With no variables or observed fields, the rebind cycle
 * only sets and clears a dirty flag.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;
import com.talrabex.music.car.player.widget.seekbar.SeekBar;

public class PlayerUiSongPlayControlFragmentBindingImpl extends PlayerUiSongPlayControlFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the array
    // needs 11 entries. Example: player_ui_seek_bar maps to 2, so bindings[2] is cast to SeekBar
    // and becomes playerUiSeekBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_ui_seek_progress_tx, 1);
    sViewsWithIds.put(R.id.player_ui_seek_bar, 2);
    sViewsWithIds.put(R.id.player_ui_anim_seekbar_buffering, 3);
    sViewsWithIds.put(R.id.player_ui_img_loop_mode, 4);
    sViewsWithIds.put(R.id.player_ui_img_pre, 5);
    sViewsWithIds.put(R.id.player_ui_img_play, 6);
    sViewsWithIds.put(R.id.player_ui_img_next, 7);
    sViewsWithIds.put(R.id.player_ui_img_playlist, 8);
    sViewsWithIds.put(R.id.v_fast_forward_view, 9);
    sViewsWithIds.put(R.id.v_fast_backward_view, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs. A
   * value of 0 means nothing is left to bind.
   */
  private long dirtyFlags = -1L;

  public PlayerUiSongPlayControlFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PlayerUiSongPlayControlFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not in slot order. Next (7)
    // comes before play (6), and backward (10) comes before forward (9). The two guidelines and
    // the placeholder receive null.
    super(bindingComponent, root, 0, null, null, (LottieAnimationView) bindings[3], (MusicFuncBtnView) bindings[4], (MusicFuncBtnView) bindings[7], (MusicFuncBtnView) bindings[6], null, (MusicFuncBtnView) bindings[8], (MusicFuncBtnView) bindings[5], (SeekBar) bindings[2], (TextView) bindings[1], (View) bindings[10], (View) bindings[9]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that identified the layout, now that mapping is done.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit marks a full rebind, and requestRebind then schedules executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Stores nothing and returns true for any variable id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so executing only clears the flag. After this,
      // hasPendingBindings returns false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
