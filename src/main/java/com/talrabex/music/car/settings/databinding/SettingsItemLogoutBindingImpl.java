package com.talrabex.music.car.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.BR;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.adapter.UiSettingsLogout;
import com.talrabex.music.car.settings.generated.callback.OnClickListener;

/**
 * Binds settings_item_logout: the row shows only while logged in, and a tap on the button is
 * reported to click with the button's id.
 */
public class SettingsItemLogoutBindingImpl extends SettingsItemLogoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * 0x1 item, 0x2 position, 0x4 click, 0x8 full refresh.
   */
  private long mDirtyFlags = -1;

  public SettingsItemLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SettingsItemLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.btnSettingsLogout.setTag(null);
    this.clCustomPlaylistRoot.setTag(null);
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
      setItem((UiSettingsLogout) variable);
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
  public void setItem(@Nullable UiSettingsLogout Item) {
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
    UiSettingsLogout item = mItem;
    int itemVisibility = View.GONE;
    if ((dirtyFlags & 0x9L) != 0) {
      if (item != null) {
        itemVisibility = item.getVisibility();
      }
      this.clCustomPlaylistRoot.setVisibility(itemVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapterKt.clickDebounce(this.btnSettingsLogout, mCallback1, 0);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    UiSettingsLogout item = mItem;
    int position = mPosition;
    ItemClick click = mClick;
    if (click != null) {
      click.onClick(position, R.id.btn_settings_logout, item);
    }
  }
}
