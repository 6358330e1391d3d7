/*
 * Declares the binding for one sound quality list row: seven view references plus the bindable
 * variables item, position and click. The outermost view is the ImpressionFrameLayout imp, with
 * the ConstraintLayout clSoundQualityItemRoot inside it. Only the name, description and that inner
 * root are set by binding expressions; the icon, tag container and check mark are exposed for
 * callers to fill. Setters are abstract and left to the subclass that tracks dirty bits, and all
 * inflate and bind overloads resolve through ViewDataBinding with the player_ui_sound_quality_item
 * layout.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.player.model.SoundQualityMode;
import com.talrabex.music.car.player.ui.R;

public abstract class PlayerUiSoundQualityItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSoundQualityItemRoot;

  @NonNull
  public final ImpressionFrameLayout imp;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final LinearLayout llQualityTags;

  @NonNull
  public final TextView soundQualityDesc;

  @NonNull
  public final TextView soundQualityName;

  @Bindable
  protected ItemClick mClick;

  /**
   * Supplies name, description and description visibility; with a null item the description is
   * shown with null text.
   */
  @Bindable
  protected SoundQualityMode mItem;

  /**
   * Returned to the click listener on tap; changing it updates no view.
   */
  @Bindable
  protected int mPosition;

  protected PlayerUiSoundQualityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSoundQualityItemRoot, ImpressionFrameLayout imp,
      ImageView ivChecked, ImageView ivQualityIcon, LinearLayout llQualityTags,
      TextView soundQualityDesc, TextView soundQualityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSoundQualityItemRoot = clSoundQualityItemRoot;
    this.imp = imp;
    this.ivChecked = ivChecked;
    this.ivQualityIcon = ivQualityIcon;
    this.llQualityTags = llQualityTags;
    this.soundQualityDesc = soundQualityDesc;
    this.soundQualityName = soundQualityName;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable SoundQualityMode item);

  @Nullable
  public SoundQualityMode getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static PlayerUiSoundQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiSoundQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so rows inflated here use whatever component DataBindingUtil
    // has set as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiSoundQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSoundQualityItemBinding>inflateInternal(inflater, R.layout.player_ui_sound_quality_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiSoundQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerUiSoundQualityItemBinding>inflateInternal(inflater, R.layout.player_ui_sound_quality_item, null, false, component);
  }

  public static PlayerUiSoundQualityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiSoundQualityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast assumes the binding found for it is this row
    // type.
    return (PlayerUiSoundQualityItemBinding)bind(component, view, R.layout.player_ui_sound_quality_item);
  }
}
