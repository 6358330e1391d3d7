/*
 * Wraps the artist screen's view tree in a data binding that has no variables and no observable
 * fields. The constructor maps fourteen views into an array, hands them to the parent binding,
 * clears four view tags and calls invalidateAll, which sets the single dirty bit and asks for a
 * rebind. When the rebind runs, executeBindings takes and clears the dirty flags under the
 * object's lock and, only if bit 0x1 was set, passes true to the shared adapters for the three
 * guidelines. mDirtyFlags is the only mutable state, and it is guarded by synchronized(this).
 */
package com.talrabex.music.car.album_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.album_impl.R;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.ui.pagestate.PageStateView;
import com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout;
import com.talrabex.music.car.common.ui.widget.BackView;
import com.talrabex.music.car.common.ui.widget.SearchEntranceTextView;

public class FragmentArtistBindingPortImpl extends FragmentArtistBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent here, so the
    // root and three guidelines are filled from their binding tags instead. For example,
    // R.id.ivBack lands in slot 4, which the constructor casts to BackView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.album_entrance_search, 5);
    sViewsWithIds.put(R.id.v_gl_1, 6);
    sViewsWithIds.put(R.id.v_gl_2, 7);
    sViewsWithIds.put(R.id.fcv_cover_container, 8);
    sViewsWithIds.put(R.id.srl_layout, 9);
    sViewsWithIds.put(R.id.rvSongList, 10);
    sViewsWithIds.put(R.id.songlist_mask, 11);
    sViewsWithIds.put(R.id.contentGroup, 12);
    sViewsWithIds.put(R.id.artist_mask, 13);
  }

  public FragmentArtistBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots cover the highest index used, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentArtistBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SearchEntranceTextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (PageStateView) bindings[13]
        , (Group) bindings[12]
        , (FragmentContainerView) bindings[8]
        , (Guideline) bindings[1]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (BackView) bindings[4]
        , (RecyclerView) bindings[10]
        , (PageStateView) bindings[11]
        , (SmartPreloadRefreshLayout) bindings[9]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        );
    // Clears the tags on the four views that were found by tag rather than by id, once they have
    // been mapped.
    this.artistFragmentRoot.setTag(null);
    this.glAlbumRootTopBottom1.setTag(null);
    this.glAlbumRootTopBottom2.setTag(null);
    this.glAlbumRootTopCenter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as handled without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a request raised while the adapters run
    // sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x1L) != 0) {
          BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom1, true);
          BindingAdapterKt.titleBottomAnchor(this.glAlbumRootTopBottom2, true);
          BindingAdapterKt.titleAnchor(this.glAlbumRootTopCenter, true);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
