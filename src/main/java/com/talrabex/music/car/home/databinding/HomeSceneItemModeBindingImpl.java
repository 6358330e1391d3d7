/*
 * Binds a scene mode item: it copies the item's icon URL, name and colors into the icon, label and
 * background views, and routes taps on the background to the ItemClick handler with the position
 * and item. The setters for item, position and click each OR their own bit (0x1, 0x2, 0x4) into
 * mDirtyFlags, and invalidateAll sets 0x8. executeBindings redraws the item views on 0x1 or 0x8
 * and attaches the tap listener only on 0x8. Position and click are read at tap time instead of
 * being bound, so changing them never redraws anything.
 */
package com.talrabex.music.car.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;
import com.talrabex.music.car.home.scene.adapter.UiSceneMode;

public class HomeSceneItemModeBindingImpl extends HomeSceneItemModeBinding implements com.talrabex.music.car.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all four are reached through slots 0 to 3 of the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeSceneItemModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and its three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeSceneItemModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.imp.setTag(null);
        this.ivSceneModeItemIcon.setTag(null);
        this.tvSceneModeItemName.setTag(null);
        this.vSceneModeItemBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.talrabex.music.car.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still satisfies the 0x9 mask, so a full rebind refreshes the item
                // views as well as the tap listener.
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
        if (BR.item == variableId) {
            setItem((com.talrabex.music.car.home.scene.adapter.UiSceneMode) variable);
        }
        else if (BR.position == variableId) {
            // A null value throws NullPointerException when the Integer is unboxed for
            // setPosition.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.talrabex.music.car.common.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UiSceneMode Item) {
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
            // Bit 0x2 is in neither executeBindings mask, so this only changes what a later tap
            // reports. Example: setPosition(3) leaves the views untouched, and the next tap calls
            // onClick(3, ...).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Like position, 0x4 causes no redraw; the new handler is used from the next tap on.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters running during the pass mark bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrabex.music.car.home.scene.adapter.UiSceneMode item = mItem;
        java.lang.String itemIconUrl = null;
        int itemBgColor = 0;
        java.lang.String itemName = null;
        int itemTextColor = 0;
        int itemFgColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the URL and name null and the colors 0, and these values are
                // still written to the views below.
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
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.ivSceneModeItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemFgColor));
                this.vSceneModeItemBg.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBgColor));
            }
            // Only the URL varies here; the remaining arguments are fixed values.
            com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivSceneModeItemIcon, itemIconUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSceneModeItemName, itemName);
            this.tvSceneModeItemName.setTextColor(itemTextColor);
            // The name also becomes the content description of the background, the view that
            // receives taps.
            if (getBuildSdkInt() >= 4) {
                this.vSceneModeItemBg.setContentDescription(itemName);
            }
        }
        // 0x8 is set only by invalidateAll, so the debounced listener is attached on a full rebind
        // and not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.vSceneModeItemBg, this.mCallback5, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.home.scene.adapter.UiSceneMode item = mItem;
        // position
        int position = mPosition;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;



        // sourceId is not checked because mCallback5 is the only callback. The fields were copied
        // into locals first, so a setter running meanwhile cannot swap the handler between this
        // null check and the call.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // The background id tells the handler which view of the item was tapped.
            click.onClick(position, R.id.v_scene_mode_item_bg, item);
        }
    }
}
