/*
 * Concrete binding for settings_fragment_dev; it records pending work as bits in mDirtyFlags.
 * Construction maps the five views, clears their tags and invalidates everything, so the first
 * executeBindings pass applies both steps. Setting the page title marks bit 0x1, and invalidateAll
 * marks 0x2; each then requests a rebind. executeBindings reads and clears the bits under the
 * lock. It runs titleAnchor on the guideline only when 0x2 is set, and sets the title text when
 * either bit is set.
 */
package com.talrabex.music.car.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.settings.R;

public class SettingsFragmentDevBindingImpl extends SettingsFragmentDevBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_settings_back, 3);
    sViewsWithIds.put(R.id.rv_settings, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a title change and 0x2 marks full invalidation. The initial all-ones value is
   * overwritten with 0x2 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SettingsFragmentDevBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @SuppressWarnings("unused") @NonNull View root) {
    // Array of five: the ConstraintLayout root at 0, then the guideline, title text, back button
    // and list at 1 to 4, as the casts below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SettingsFragmentDevBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talrabex.music.car.common.ui.widget.BackView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that mapBindings relied on to locate this view.
    this.glSettingsTitleBarCenter.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSettingsPageTitle.setTag(null);
    // Associates this binding with the root, so a later bind on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1. The title is still applied, because executeBindings tests
        // 0x2 inside its 0x3 mask.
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
    // Only the pageTitle id is accepted; any other id returns false. A non-String value fails the
    // cast with ClassCastException, and null is allowed.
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
    // Tells observers the title property changed, then schedules a rebind instead of applying it
    // immediately, so repeated sets collapse into one pass.
    notifyPropertyChanged(BR.pageTitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, there is nothing to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read outside the lock. If the title changes after the flags are cleared, bit 0x1 is set
    // again and a further pass follows.
    java.lang.String pageTitle = mPageTitle;
    long dirtyFlagsOr = dirtyFlags & 0x3L;
    // Example: flags 0x1 give 0x1 & 0x2 = 0, so only setText runs. Flags 0x2 run titleAnchor(...,
    // true) and setText.
    if ((dirtyFlags & 0x2L) != 0) {
      com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glSettingsTitleBarCenter, true);
    }
    if (dirtyFlagsOr != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsPageTitle, pageTitle);
    }
  }
}
