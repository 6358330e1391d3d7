/*
 * Concrete binding for the app logo row: it maps the inflated tree into three slots, keeps the
 * root ConstraintLayout and tracks one dirty bit. It binds no variables or expressions, so a
 * rebind only clears the pending state.
 */
package com.talrabex.music.car.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.settings.R;

public class SettingsItemAppLogoBindingImpl extends SettingsItemAppLogoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views are located by id: the logo goes to slot 1 and the description to slot 2, which leaves
    // slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_app_logo, 1);
    sViewsWithIds.put(R.id.tv_app_desc, 2);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public SettingsItemAppLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsItemAppLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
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
      mDirtyFlags = 1;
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
    // Returns true for every id without storing the value, because nothing in this class reads a
    // variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a rebind only resets the flag that invalidateAll set.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
