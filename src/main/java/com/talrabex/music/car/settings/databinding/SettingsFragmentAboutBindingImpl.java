package com.talrabex.music.car.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.settings.R;

public class SettingsFragmentAboutBindingImpl extends SettingsFragmentAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views that have no binding expression are looked up by id into slots 3 and 4 of the
    // five-slot bindings array. Slots 0 to 2 hold the root, the guideline and the title.
    sViewsWithIds.put(R.id.btn_settings_back, 3);
    sViewsWithIds.put(R.id.rv_settings, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a changed page title and bit 0x2 marks a full refresh. Starting at -1 (all bits
   * set) keeps hasPendingBindings true until the constructor's invalidateAll narrows the value to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public SettingsFragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @SuppressWarnings("unused") @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SettingsFragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talrabex.music.car.common.ui.widget.BackView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that were used to find these views, now that the views are held in fields.
    this.glSettingsTitleBarCenter.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSettingsPageTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than OR-ing them, so a pending 0x1 is dropped. The title
        // is still rebound, because executeBindings sets the text for either bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false. A non-String value for pageTitle fails the cast.
    if (BR.pageTitle == variableId) {
      setPageTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageTitle(@Nullable String PageTitle) {
    this.mPageTitle = PageTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pageTitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A title set while this method runs then
      // marks a new pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pageTitle = mPageTitle;
    // Example: after construction plus one setPageTitle, the flags are 0x3 and both steps run. A
    // later title change alone gives 0x1, which updates only the text.
    long dirtyFlagsOr = dirtyFlags & 0x3L;
    if ((dirtyFlags & 0x2L) != 0) {
      com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glSettingsTitleBarCenter, true);
    }
    if (dirtyFlagsOr != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsPageTitle, pageTitle);
    }
  }
}
