/*
 * Concrete binding for the home scene screen: it finds ten views in the inflated tree, hands nine
 * of them to the parent constructor, and applies one binding to the guideline. Its only state is a
 * dirty-bit word guarded by synchronized(this). invalidateAll sets bit 0x1 and requests a rebind;
 * executeBindings then clears the word and, if that bit was set, calls titleAnchor on the
 * guideline with true. After construction, only invalidateAll sets a bit.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.R;

public class HomeSceneFragmentBindingImpl extends HomeSceneFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root layout, and
   * slot 1 is the guideline, found by its binding tag rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bg_gradient, 2);
    sViewsWithIds.put(R.id.v_bg_mask, 3);
    sViewsWithIds.put(R.id.tv_home_scene_title, 4);
    sViewsWithIds.put(R.id.btn_home_scene_back, 5);
    sViewsWithIds.put(R.id.v_svip_logo, 6);
    sViewsWithIds.put(R.id.commercial_text_ifl, 7);
    sViewsWithIds.put(R.id.tv_home_scene_subtitle, 8);
    sViewsWithIds.put(R.id.rv_home_scene, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public HomeSceneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, one more than the highest index used (9).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeSceneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.talrabex.music.car.common.ui.widget.gradient.GradientBackgroundView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.talrabex.music.car.home.scene.widget.SvipView) bindings[6]
        );
    // Clears the layout markers from the guideline's and root's tags, so later getTag calls see
    // null.
    this.glHomeSceneTopCenter.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so lookups by view, such as DataBindingUtil.getBinding,
    // return it.
    setRootTag(root);
    // Schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing because 0x1 is the only bit this class uses.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a request made while the views below update
      // marks a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x1 here, so titleAnchor runs once per full invalidation, for
    // example the one at construction.
    if ((dirtyFlags & 0x1L) != 0) {
      com.talrabex.music.car.common.ext.BindingAdapterKt.titleAnchor(this.glHomeSceneTopCenter, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
