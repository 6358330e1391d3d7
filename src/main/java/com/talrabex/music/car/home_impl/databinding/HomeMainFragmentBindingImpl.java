/*
 * Concrete binding for home_main_fragment. Its constructor maps the view tree into four slots,
 * hands the two fragment containers and the guideline to the base class, and calls invalidateAll
 * to schedule the first rebind. executeBindings takes and clears the dirty flags under the lock.
 * When the full-invalidation bit is set, it passes the guideline to the shared titleAnchor adapter
 * with true. There are no variables or watched fields, so invalidateAll is the only thing that
 * ever sets that bit.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public class HomeMainFragmentBindingImpl extends HomeMainFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks all bits dirty until the constructor's invalidateAll narrows this to the single bit
   * 0x1.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The containers are found by id at slots 2 and 3. The root and the guideline fill slots 0 and
    // 1 by their layout tags, which is why only those two get setTag(null) afterwards.
    sViewsWithIds.put(R.id.fcv_home_root, 2);
    sViewsWithIds.put(R.id.fcv_home_root_title, 3);
  }

  public HomeMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A slot count of 4 must cover the highest index used, which is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    // The guideline was located by its tag, so the tag is cleared once the reference is stored.
    this.glHomeRootTopCenter.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the guideline is anchored on the first rebind, without any caller
    // having to request it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declares 0 watched fields, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the lock, so the view work runs outside it and an
    // invalidation that arrives meanwhile sets the flag again instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, so titleAnchor runs on the first rebind and after each
    // later full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
        com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glHomeRootTopCenter, true);
    }
  }
}
