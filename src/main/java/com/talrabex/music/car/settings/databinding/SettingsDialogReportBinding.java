package com.talrabex.music.car.settings.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.report.SettingsReportViewModel;

/**
 * Typed holder for the views of settings_dialog_report, with the context and view model the
 * layout reads.
 */
public abstract class SettingsDialogReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSettingsReportAbandon;

  @NonNull
  public final TextView btnSettingsReportConfirm;

  @NonNull
  public final EditText etSettingsReportDescInput;

  @NonNull
  public final RecyclerView rvSettingsReportReasonList;

  @NonNull
  public final TextView tvSettingsReportDescInputCount;

  @NonNull
  public final TextView tvSettingsReportMusicInfo;

  @Bindable
  protected Context mContext;

  @Bindable
  protected SettingsReportViewModel mVm;

  protected SettingsDialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSettingsReportAbandon, TextView btnSettingsReportConfirm,
      EditText etSettingsReportDescInput, RecyclerView rvSettingsReportReasonList,
      TextView tvSettingsReportDescInputCount, TextView tvSettingsReportMusicInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingsReportAbandon = btnSettingsReportAbandon;
    this.btnSettingsReportConfirm = btnSettingsReportConfirm;
    this.etSettingsReportDescInput = etSettingsReportDescInput;
    this.rvSettingsReportReasonList = rvSettingsReportReasonList;
    this.tvSettingsReportDescInputCount = tvSettingsReportDescInputCount;
    this.tvSettingsReportMusicInfo = tvSettingsReportMusicInfo;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setVm(@Nullable SettingsReportViewModel vm);

  @Nullable
  public SettingsReportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SettingsDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsDialogReportBinding>inflateInternal(inflater, R.layout.settings_dialog_report, root, attachToRoot, component);
  }

  public static SettingsDialogReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsDialogReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsDialogReportBinding) bind(component, view, R.layout.settings_dialog_report);
  }
}
