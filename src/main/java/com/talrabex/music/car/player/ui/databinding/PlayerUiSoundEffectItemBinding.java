/*
 * Declares the binding for one sound effect list row: five view references plus the three bindable
 * variables item, position and click that drive the row. The setters are abstract, and the
 * subclass implements them by storing the value, marking it dirty and scheduling a rebind; the
 * getters here only read the stored fields. Every inflate and bind overload resolves through
 * ViewDataBinding with the player_ui_sound_effect_item layout and, unless one is passed, the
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
import com.talrabex.music.car.common.ui.widget.QualityTagTextView;
import com.talrabex.music.car.player.model.AudioEffectModel;
import com.talrabex.music.car.player.ui.R;

public abstract class PlayerUiSoundEffectItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSoundEffectItemRoot;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView soundEffectDesc;

  @NonNull
  public final TextView soundEffectName;

  @NonNull
  public final QualityTagTextView tvQualityTag;

  /**
   * Read only when the row is tapped, not during binding, so changing it updates no view; when it
   * is null a tap does nothing.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * Source of the row's name and description text; a null item binds both texts, and the root's
   * content description, as null.
   */
  @Bindable
  protected AudioEffectModel mItem;

  /**
   * Handed back to the click listener on tap; like click, it drives no view directly.
   */
  @Bindable
  protected int mPosition;

  protected PlayerUiSoundEffectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSoundEffectItemRoot, ImageView ivChecked, TextView soundEffectDesc,
      TextView soundEffectName, QualityTagTextView tvQualityTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSoundEffectItemRoot = clSoundEffectItemRoot;
    this.ivChecked = ivChecked;
    this.soundEffectDesc = soundEffectDesc;
    this.soundEffectName = soundEffectName;
    this.tvQualityTag = tvQualityTag;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable AudioEffectModel item);

  @Nullable
  public AudioEffectModel getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static PlayerUiSoundEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiSoundEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so rows inflated here use whatever component DataBindingUtil
    // has set as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSoundEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag goes to inflation itself, so when attachToRoot is true the inflater adds the
    // row to root rather than this code.
    return ViewDataBinding.<PlayerUiSoundEffectItemBinding>inflateInternal(inflater, R.layout.player_ui_sound_effect_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiSoundEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSoundEffectItemBinding>inflateInternal(inflater, R.layout.player_ui_sound_effect_item, null, false, component);
  }

  public static PlayerUiSoundEffectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiSoundEffectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the cast relies on the binding found for
    // it being this row type.
    return (PlayerUiSoundEffectItemBinding)bind(component, view, R.layout.player_ui_sound_effect_item);
  }
}
