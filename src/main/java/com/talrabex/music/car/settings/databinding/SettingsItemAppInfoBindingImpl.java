package com.talrabex.music.car.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.generated.callback.OnClickListener;
import com.talrabex.music.car.settings.adapter.UiSettingsAppInfo;

public class SettingsItemAppInfoBindingImpl extends SettingsItemAppInfoBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is the bound version text; the extra info view is found by id.
    sViewsWithIds.put(R.id.tv_app_info_extra, 2);
  }

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * 0x1 item, 0x2 position, 0x4 click, 0x8 full refresh.
   */
  private long mDirtyFlags = -1L;

  public SettingsItemAppInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsItemAppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((UiSettingsAppInfo) variable);
    } else if (BR.position == variableId) {
      setPosition((Integer) variable);
    } else if (BR.click == variableId) {
      setClick((ItemClick) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UiSettingsAppInfo Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ItemClick Click) {
    this.mClick = Click;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UiSettingsAppInfo item = mItem;
    if ((dirtyFlags & 0x9L) != 0) {
      int itemVisibility = item != null ? item.getVisibility() : View.GONE;
      String itemVersionText = item != null ? item.getVersionText() : null;
      getRoot().setVisibility(itemVisibility);
      TextViewBindingAdapter.setText(this.tvAppDesc, itemVersionText);
    }
    // Row taps are handled by the holder itself (the extra info panel), so no click is bound here.
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    ItemClick click = mClick;
    if (click != null) {
      click.onClick(mPosition, view.getId(), mItem);
    }
  }
}
