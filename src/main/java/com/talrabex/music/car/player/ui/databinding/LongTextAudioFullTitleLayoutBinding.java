/*
 * Gives typed access to the long_text_audio_full_title_layout view tree: one title TextView and a
 * bindable title string. Every inflate overload ends in inflateInternal with that layout id, and
 * uses the default binding component when the caller gives none. The bind methods attach to a view
 * that was already inflated from the same layout. The title reaches the view only through the
 * concrete subclass, which records setTitle as dirty and applies it on a later rebind.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.ui.R;

public abstract class LongTextAudioFullTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView immerseTitle;

  /**
   * Last value passed to setTitle; getTitle returns it at once, even before the pending rebind has
   * copied it into immerseTitle.
   */
  @Bindable
  protected String mTitle;

  protected LongTextAudioFullTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView immerseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseTitle = immerseTitle;
  }

  /**
   * The concrete binding implements this by storing the value, marking it dirty and requesting a
   * rebind, rather than writing the view directly.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<LongTextAudioFullTitleLayoutBinding>inflateInternal(inflater, R.layout.long_text_audio_full_title_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LongTextAudioFullTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LongTextAudioFullTitleLayoutBinding>inflateInternal(inflater, R.layout.long_text_audio_full_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LongTextAudioFullTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongTextAudioFullTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LongTextAudioFullTitleLayoutBinding)bind(component, view, R.layout.long_text_audio_full_title_layout);
  }
}
