/*
 * Concrete binding for one scene mode cell: it locates seven views, stores the item, position and
 * click variables, and copies item fields onto the views when they change. Each setter sets its
 * own bit in mDirtyFlags (0x1 item, 0x2 position, 0x4 click) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings refreshes the icon, tints, name and content description
 * when 0x1 or 0x8 is set, and installs the click listener only on 0x8. Clicks reach
 * _internalCallbackOnClick, which reads the variables at that moment, so position and click
 * changes need no view update.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;

public class HomeSceneItemModeBindingImpl extends HomeSceneItemModeBinding implements com.talrabex.music.car.home_impl.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 4 to 6 are found by id; slots 0 to 3 hold views with binding expressions, found by their
   * tags, and slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_scene_mode_icon_wrapper, 4);
    sViewsWithIds.put(R.id.clip_scene_mode_item, 5);
    sViewsWithIds.put(R.id.tv_scene_mode_badge, 6);
  }

  /**
   * Built once in the constructor with this binding as its listener and source id 1, so the same
   * listener object serves every rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  public HomeSceneItemModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots cover indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HomeSceneItemModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the layout markers from the four tagged views' tags.
    this.imp.setTag(null);
    this.ivSceneModeItemIcon.setTag(null);
    this.tvSceneModeItemName.setTag(null);
    this.vSceneModeItemBg.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new com.talrabex.music.car.home_impl.generated.callback.OnClickListener(this, 1);
    // Sets 0x8 so the first pass fills every view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 marks a full refresh; assigning drops any pending variable bits, which the 0x8 pass
        // covers because it reads mItem anyway.
        mDirtyFlags = 0x8L;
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
    // Returns true only for the three variables this layout declares; an unknown id changes
    // nothing and returns false.
    if (BR.item == variableId) {
      setItem((com.talrabex.music.car.home.scene.adapter.UiSceneMode) variable);
    }
    else if (BR.position == variableId) {
      // Unboxes the value, so a null or non-Integer variable throws.
      setPosition((int) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.talrabex.music.car.common.ui.recycler.ItemClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.talrabex.music.car.home.scene.adapter.UiSceneMode Item) {
    // Stores first, then sets 0x1 under the lock, notifies BR.item observers and schedules
    // executeBindings.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  /**
   * Bit 0x2 matches no mask in executeBindings, so this rebind changes no view; the new position
   * is used by the next click.
   */
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  /**
   * Bit 0x4 likewise changes no view: the installed listener reads mClick when the cell is
   * clicked.
   */
  public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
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
      // Snapshot and reset under the lock, so a setter that runs during the view updates triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemIconUrl = null;
    int itemBgColor = 0;
    int itemTextColor = 0;
    int itemFgColor = 0;
    // Reads mItem once, so the whole pass uses one item even if setItem runs meanwhile.
    com.talrabex.music.car.home.scene.adapter.UiSceneMode item = mItem;
    java.lang.String itemName = null;

    // 0x9 means item changed (0x1) or full refresh (0x8). Example: setItem on an already bound
    // cell leaves flags 0x1; 0x1 & 0x9 = 1, so the views update, while 0x1 & 0x8 = 0 leaves the
    // listener alone.
    if ((dirtyFlags & 0x9L) != 0) {


      // With a null item the defaults stand: the url and name are null and all three colors are 0,
      // so tints and text color are set to 0.
      if (item != null) {
        // read item.iconUrl
        itemIconUrl = item.getIconUrl();
        // read item.bgColor
        itemBgColor = item.getBgColor();
        // read item.textColor
        itemTextColor = item.getTextColor();
        // read item.fgColor
        itemFgColor = item.getFgColor();
        // read item.name
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Tint lists need API 21; on older builds the tints are skipped while the image and text
      // still bind.
      if (getBuildSdkInt() >= 21) {
        this.ivSceneModeItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemFgColor));
        this.vSceneModeItemBg.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBgColor));
      }

      // Only the url varies; every other argument is passed as null, 0 or false.
      com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivSceneModeItemIcon, itemIconUrl, null, null, null, null, 0, 0, false);

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSceneModeItemName, itemName);
      this.tvSceneModeItemName.setTextColor(itemTextColor);



      // The content description reuses the item name, so it is null when the item is null.
      if (getBuildSdkInt() >= 4) {

        this.vSceneModeItemBg.setContentDescription(itemName);
      }
    }
    // Only a full refresh (0x8) hands mCallback13 to clickDebounce, with 0L as the last argument.
    if ((dirtyFlags & 0x8L) != 0) {

      com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.vSceneModeItemBg, this.mCallback13, 0L);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.talrabex.music.car.home.scene.adapter.UiSceneMode item = mItem;
    // position
    int position = mPosition;
    // click
    com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;
    // The callback gets the background view's id, not the clicked View; sourceId is not read
    // because this binding has only callback 1.
    int view = com.talrabex.music.car.home_impl.R.id.v_scene_mode_item_bg;
    // click != null
    clickJavaLangObjectNull = (click) != (null);
    // With no callback set, the click does nothing.
    if (clickJavaLangObjectNull) {




        // Example: a cell at position 3 showing item A calls click.onClick(3,
        // R.id.v_scene_mode_item_bg, A).
        click.onClick(position, view, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
