/*
 * Concrete function-row binding: it fills the title, message, toggle icon, visibilities and
 * accessibility descriptions from the item, and sends clicks on the row and on the toggle to the
 * ItemClick handler. Four dirty bits track item, position, click and a full refresh.
 * executeBindings copies and clears them, redraws the item-driven views when the item or
 * full-refresh bit is set, and attaches the two click listeners only on a full refresh. Position
 * and click are drawn into no view; the click callback reads them at click time, so changing them
 * needs no redraw.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.BR;
import com.talrabex.music.car.settings.R;
import com.talrabex.music.car.settings.data.UiSettingsFunction;
import com.talrabex.music.car.settings.generated.callback.OnClickListener;

public class SettingsItemFunctionBindingImpl extends SettingsItemFunctionBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  /**
   * This listener has source id 1 and is attached to the row root; both listeners dispatch back
   * into _internalCallbackOnClick with their own id.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1;

  public SettingsItemFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SettingsItemFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map as root 0, title 1, message 2, enter 3, toggle 4, so the casts here are not in
    // slot order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.clItemSettingsFunctionRoot.setTag(null);
    this.ivItemSettingsFunctionEnter.setTag(null);
    this.ivItemSettingsFunctionToggle.setTag(null);
    this.tvItemSettingsFunctionMsg.setTag(null);
    this.tvItemSettingsFunctionTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-refresh bit, and it is the only bit that makes executeBindings attach the
      // click listeners.
      mDirtyFlags = 8;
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
    if (BR.item == variableId) {
      setItem((UiSettingsFunction) variable);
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
  public void setItem(@Nullable UiSettingsFunction Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ItemClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // No mask in executeBindings tests bit 2, so setting the handler causes no view update; the
      // listeners read mClick when they are clicked.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemMsg = null;
    int androidxDatabindingViewDataBindingSafeUnboxIntItemToggleRes = 0;
    int itemVisibilityEntrance = 0;
    int itemVisibilityToggle = 0;
    UiSettingsFunction item = mItem;
    String stateDescription = null;
    boolean itemIsOn = false;

    // Mask 0x9 means the item bit or the full-refresh bit. With a null item every read is skipped:
    // the texts are null, the icon resource and both visibilities are 0, and isOn is false, so the
    // toggle gets the enable description.
    if ((dirtyFlags & 0x9L) != 0) {
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.msg
            itemMsg = item.getMsg();
            // read item.toggleRes
            androidxDatabindingViewDataBindingSafeUnboxIntItemToggleRes = item.getToggleRes();
            // read item.visibilityEntrance
            itemVisibilityEntrance = item.getVisibilityEntrance();
            // read item.visibilityToggle
            itemVisibilityToggle = item.getVisibilityToggle();
            // read item.isOn
            itemIsOn = item.isOn();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= itemIsOn ? 0x20L : 0x10L;
        }

        // the toggle announces the action it performs, so an enabled item reads as "disable"
        stateDescription = this.ivItemSettingsFunctionToggle.getResources().getString(itemIsOn
            ? R.string.settings_accessibility_personalize_state_disable
            : R.string.settings_accessibility_personalize_state_enable);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The content descriptions are applied only when the build SDK check passes, while
        // visibility, icon and texts are set either way.
        if (getBuildSdkInt() >= 4) {
            this.clItemSettingsFunctionRoot.setContentDescription(itemTitle);
            this.ivItemSettingsFunctionToggle.setContentDescription(stateDescription);
        }
        this.ivItemSettingsFunctionEnter.setVisibility(itemVisibilityEntrance);
        this.ivItemSettingsFunctionToggle.setVisibility(itemVisibilityToggle);
        BindingAdapterKt.imageBitmap(this.ivItemSettingsFunctionToggle, androidxDatabindingViewDataBindingSafeUnboxIntItemToggleRes);
        TextViewBindingAdapter.setText(this.tvItemSettingsFunctionMsg, itemMsg);
        TextViewBindingAdapter.setText(this.tvItemSettingsFunctionTitle, itemTitle);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // These are attached only on a full refresh, so later setClick or setPosition calls keep
        // using the same listeners.
        BindingAdapterKt.clickDebounce(this.clItemSettingsFunctionRoot, mCallback1, 0);
        BindingAdapterKt.clickDebounce(this.ivItemSettingsFunctionToggle, mCallback2, 0);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    switch (sourceId) {
      // A toggle click (source id 2) passes the toggle's view id, so the handler can tell it apart
      // from a row click; with position 3, for example, the handler gets (3,
      // iv_item_settings_function_toggle, item).
      case 2: {
        // localize variables for thread safety
        UiSettingsFunction item = mItem;
        int position = mPosition;
        ItemClick click = mClick;

        // With no handler set, the click is dropped; the item passed on is null if none was bound.
        if (click != null) {
            click.onClick(position, R.id.iv_item_settings_function_toggle, item);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        UiSettingsFunction item = mItem;
        int position = mPosition;
        ItemClick click = mClick;

        if (click != null) {
            // A row click passes the root's id instead, which is the only difference from case 2.
            click.onClick(position, R.id.cl_item_settings_function_root, item);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): position
      flag 2 (0x4L): click
      flag 3 (0x8L): null
      flag mapping end*/
}
