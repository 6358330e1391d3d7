/*
 * Fills the play-control binding for the layout variant that also holds the two guidelines and the
 * play placeholder, so every field of the base class is set. The constructor maps 13 view ids plus
 * the root into a 14-slot array and casts each slot into the base constructor. The dirty-flag
 * cycle matches the other implementation, because there are no variables and no observed fields.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrabex.music.car.player.ui.R;
import com.talrabex.music.car.player.widget.MusicFuncBtnView;
import com.talrabex.music.car.player.widget.seekbar.SeekBar;

public class PlayerUiSongPlayControlFragmentBindingPortImpl extends PlayerUiSongPlayControlFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The guidelines and the placeholder take slots in this map, which shifts the other views. For
    // example, the seek bar sits at slot 4 here but at slot 2 in the other implementation.
    sViewsWithIds.put(R.id.btn_start_line, 1);
    sViewsWithIds.put(R.id.btn_end_line, 2);
    sViewsWithIds.put(R.id.player_ui_seek_progress_tx, 3);
    sViewsWithIds.put(R.id.player_ui_seek_bar, 4);
    sViewsWithIds.put(R.id.player_ui_anim_seekbar_buffering, 5);
    sViewsWithIds.put(R.id.player_ui_img_loop_mode, 6);
    sViewsWithIds.put(R.id.player_ui_img_pre, 7);
    sViewsWithIds.put(R.id.player_ui_img_play_placeholder, 8);
    sViewsWithIds.put(R.id.player_ui_img_play, 9);
    sViewsWithIds.put(R.id.player_ui_img_next, 10);
    sViewsWithIds.put(R.id.player_ui_img_playlist, 11);
    sViewsWithIds.put(R.id.v_fast_forward_view, 12);
    sViewsWithIds.put(R.id.v_fast_backward_view, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits stay set until invalidateAll runs at the end of the constructor.
   */
  private long dirtyFlags = -1L;

  public PlayerUiSongPlayControlFragmentBindingPortImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PlayerUiSongPlayControlFragmentBindingPortImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // btnEndLine takes slot 2 and btnStartLine takes slot 1, because the base constructor lists
    // end before start. Both are Guideline, so swapping these slots would still compile and would
    // silently exchange the two lines.
    super(bindingComponent, root, 0, (Guideline) bindings[2], (Guideline) bindings[1], (LottieAnimationView) bindings[5], (MusicFuncBtnView) bindings[6], (MusicFuncBtnView) bindings[10], (MusicFuncBtnView) bindings[9], (View) bindings[8], (MusicFuncBtnView) bindings[11], (MusicFuncBtnView) bindings[7], (SeekBar) bindings[4], (TextView) bindings[3], (View) bindings[13], (View) bindings[12]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that identified the layout once the views have been mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, and that rebind only resets dirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings clears the flag.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base class is 0, so no field change is ever handled.
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
