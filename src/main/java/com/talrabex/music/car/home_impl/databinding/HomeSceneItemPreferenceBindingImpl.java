/*
 * Binds a UiScenePreference to the single TextView, pushing in its name, text color and background
 * tint. Taps on that TextView go to the ItemClick handler together with the current position and
 * item. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x8 stands for a full refresh set by invalidateAll, so the first pass also installs
 * the click listener and pressed styling.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.common.ext.BindingAdapterKt;
import com.talrabex.music.car.common.press.PressedBindingAdapterKt;
import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.home.scene.adapter.UiScenePreference;
import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;
import com.talrabex.music.car.home_impl.generated.callback.OnClickListener;

public class HomeSceneItemPreferenceBindingImpl extends HomeSceneItemPreferenceBinding implements OnClickListener.Listener {

    /**
     * Both stay null: there are no included layouts and no id-only views, so mapBindings works
     * from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created with this binding as its listener and source id 1. _internalCallbackOnClick reads
     * the fields at tap time, so this one instance never needs replacing.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public HomeSceneItemPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array from the tagged views: slot 0 becomes imp and slot 1
        // becomes tvScenePreferenceName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeSceneItemPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImpressionFrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, then records this binding on the
        // root view.
        this.imp.setTag(null);
        this.tvScenePreferenceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the text, the colors and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because every update check in
                // executeBindings includes that bit.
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
            setItem((UiScenePreference) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UiScenePreference Item) {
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
        // Takes and clears the flags in one locked step. A setter that runs while the views are
        // being updated then marks new work instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiScenePreference item = mItem;
        int itemBgColor = 0;
        int itemTextColor = 0;
        String ItemName = null;

        // 0x9 covers item (0x1) or a full refresh (0x8). With a null item, all three values keep
        // their defaults: 0, 0 and null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.bgColor
                    itemBgColor = item.getBgColor();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.name
                    ItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older builds the background
            // stays untinted.
            if (getBuildSdkInt() >= 21) {
                this.tvScenePreferenceName.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
            }
            TextViewBindingAdapter.setText(this.tvScenePreferenceName, ItemName);
            this.tvScenePreferenceName.setTextColor(itemTextColor);
        }
        // Runs only on a full refresh. The debounced listener and pressed styling are attached
        // once, because mCallback1 never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.clickDebounce(this.tvScenePreferenceName, mCallback1, 0L);
            PressedBindingAdapterKt.setPressedWithAlpha(this.tvScenePreferenceName, null, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        UiScenePreference item = mItem;
        // position
        int position = mPosition;
        // click
        ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // With no click set, the tap is ignored. Otherwise the handler receives the position, the
        // TextView's id and the item, which may be null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick(position, R.id.tv_scene_preference_name, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
