/*
 * Concrete divider binding: it maps the FrameLayout root and the divider view into two slots, and
 * on each rebind copies the item's visibility onto the divider. setItem and invalidateAll each set
 * a dirty bit and request a rebind. executeBindings then copies and clears those bits under the
 * lock and applies the visibility only if either bit was set.
 */
package com.talrabex.music.car.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.settings.adapter.UiSettingsDivider;

public class SettingsItemDividerBindingImpl extends SettingsItemDividerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no id map, the two views are found through their binding tags: the root in slot 0 and
    // the divider in slot 1.
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mRootLayout;

  private long mDirtyFlags = -1;

  public SettingsItemDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SettingsItemDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        );
    this.mRootLayout = (FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.vSettingsDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 (0x2) is the full-refresh bit, separate from bit 0, which setItem uses.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.item is accepted; any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (BR.item == variableId) {
      setItem((UiSettingsDivider) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UiSettingsDivider Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Because the flags are copied and zeroed under the lock, a setItem that arrives during
        // this pass sets a fresh bit and triggers another rebind rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UiSettingsDivider item = mItem;
    int itemVisibilityGetVisibility = 0;

    // Mask 0x3 covers both the item bit and the full-refresh bit. With a null item the visibility
    // stays 0, which is View.VISIBLE, so the divider shows.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.visibility
            itemVisibilityGetVisibility = item.getVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.vSettingsDivider.setVisibility(itemVisibilityGetVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag mapping end*/
}
