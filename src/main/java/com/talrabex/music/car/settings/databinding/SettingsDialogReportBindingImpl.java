package com.talrabex.music.car.settings.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.report.SettingsReportUiState;
import com.talrabex.music.car.settings.report.SettingsReportViewModel;

public class SettingsDialogReportBindingImpl extends SettingsDialogReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 hold the bound views (music info, input count, confirm button); the rest are
    // found by id.
    sViewsWithIds.put(R.id.btn_settings_report_abandon, 4);
    sViewsWithIds.put(R.id.et_settings_report_desc_input, 5);
    sViewsWithIds.put(R.id.rv_settings_report_reason_list, 6);
  }

  /**
   * 0x1 vm.uiState changed, 0x2 context, 0x4 vm, 0x8 full refresh.
   */
  private long mDirtyFlags = -1L;

  public SettingsDialogReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SettingsDialogReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.btnSettingsReportConfirm.setTag(null);
    this.tvSettingsReportDescInputCount.setTag(null);
    this.tvSettingsReportMusicInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.context == variableId) {
      setContext((Context) variable);
    } else if (BR.vm == variableId) {
      setVm((SettingsReportViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable Context Context) {
    this.mContext = Context;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.context);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable SettingsReportViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsReportViewModel vm = mVm;
    if ((dirtyFlags & 0xDL) == 0) {
      return;
    }
    LiveData<SettingsReportUiState> uiStateLiveData = vm != null ? vm.getUiState() : null;
    updateLiveDataRegistration(0, uiStateLiveData);
    SettingsReportUiState uiState = uiStateLiveData != null ? uiStateLiveData.getValue() : null;
    CharSequence musicTitle = uiState != null && uiState.getMusic() != null
        ? uiState.getMusic().getTitle() : null;
    int inputCount = uiState != null ? uiState.getInputCount() : 0;
    boolean enableCommit = uiState != null && uiState.getEnableCommit();
    TextViewBindingAdapter.setText(this.tvSettingsReportMusicInfo, musicTitle);
    TextViewBindingAdapter.setText(this.tvSettingsReportDescInputCount, inputCount + "/200");
    this.btnSettingsReportConfirm.setAlpha(enableCommit ? 1f : 0.4f);
  }
}
