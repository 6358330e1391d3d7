/*
 * Binds one user row of a list: it shows a UiUser's avatar, name, banner title, subtitle and
 * banner visibility, and passes taps on three entrance views to an ItemClick. Each setter for
 * item, position or click stores the value, sets a dirty bit under the object's lock and requests
 * a rebind. executeBindings later takes and clears the bits in one locked step and redraws only
 * what those bits cover. Item changes and the first pass refresh the views; position and click are
 * read only when a tap reaches _internalCallbackOnClick, so changing them redraws nothing. The
 * constructor maps the views and creates the listeners before its invalidateAll call schedules the
 * first pass.
 */
package com.talrabex.music.car.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home.BR;
import com.talrabex.music.car.home.R;

public class HomeMeItemUserBindingImpl extends HomeMeItemUserBinding implements com.talrabex.music.car.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 and 9 are found by view id instead of by binding tag; the constructor passes
        // slot 8 as the title text view and slot 9 as the image view.
        sViewsWithIds.put(R.id.tv_svip_entrance, 8);
        sViewsWithIds.put(R.id.iv_svip_entrance, 9);
    }
    // flags: 0x1 item, 0x2 position, 0x4 click, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback2 carries source id 1 and is attached to iflBuySvipEntrance, mCallback3 (id 2) to
     * iflSvipEntrance, and mCallback4 (id 3) to llCommercialEntrance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Maps the root's views into a ten-slot array, indices 0 to 9, and hands it to the private
     * constructor.
     */
    public HomeMeItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeMeItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; the slots are cast in the
        // order the base constructor declares its views, for example slot 3 is iflBuySvipEntrance
        // and slot 1 is ivUserAvatar.
        super(bindingComponent, root, 0
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[3]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping leaves the views without the binding markers, and
        // setRootTag then ties the root to this binding.
        this.iflBuySvipEntrance.setTag(null);
        this.iflSvipEntrance.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.llCommercialEntrance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommercialEntranceSubtitle.setTag(null);
        this.tvCommercialEntranceTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.talrabex.music.car.home.generated.callback.OnClickListener(this, 3);
        // Each wrapper sends a click back to _internalCallbackOnClick with its own source id, and
        // that id selects which view id is reported.
        mCallback2 = new com.talrabex.music.car.home.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.talrabex.music.car.home.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with only the initial bit 0x8, which passes both
        // the 0x9 and 0x8 checks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so pending item, position or click bits are dropped;
                // 0x8 alone still triggers every refresh, so nothing is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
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
            setItem((com.talrabex.music.car.home.me.adapter.UiUser) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws instead of
            // returning false.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.talrabex.music.car.common.ui.recycler.ItemClick) variable);
        }
        else {
            // Unknown ids leave every field unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies observers of the property, then
     * requests a rebind; the bit, not the field, decides what executeBindings updates.
     */
    public void setItem(@Nullable com.talrabex.music.car.home.me.adapter.UiUser Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is checked by no mask in executeBindings, so the new value matters only when a tap
     * reads mPosition.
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
     * Bit 0x4 is likewise unchecked; a null listener makes every tap do nothing.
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
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        java.lang.String itemAvatarUrl = null;
        // Starts at 0, which is View.VISIBLE, and stays so when item is null.
        int itemIsBannerVisibility = 0;
        com.talrabex.music.car.home.me.adapter.UiUser item = mItem;
        java.lang.String itemUserName = null;
        java.lang.String itemTitle = null;

        // 0x9 is the item bit 0x1 plus the initial bit 0x8; after setItem the flags are 0x1 and
        // 0x1 & 0x9 = 1, so the item is read, but after only setPosition 0x2 & 0x9 = 0 and nothing
        // is read.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every string null and the visibility at 0, so the text views
                // receive null and the banner stays visible.
                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.avatarUrl
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.isBannerVisibility
                    itemIsBannerVisibility = item.isBannerVisibility();
                }
        }
        // The debounced listeners and the pressed effect are attached only on the first pass,
        // because the callbacks read the current fields at tap time and never need rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.iflBuySvipEntrance, mCallback2, 0L);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.iflSvipEntrance, mCallback3, 0L);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.llCommercialEntrance, mCallback4, 0L);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.llCommercialEntrance, (java.lang.Boolean) null, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivUserAvatar, itemAvatarUrl, (java.lang.Integer) null, (java.lang.String) null, true, (java.lang.Integer) null, 0, 0, false);
            this.llCommercialEntrance.setVisibility(itemIsBannerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommercialEntranceSubtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommercialEntranceTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemUserName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1, 2 and 3 match no case and do nothing.
        switch(sourceId) {
            // Id 1 comes from iflBuySvipEntrance and reports R.id.tv_svip_entrance with the
            // current position and item, which may be null.
            case 1: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.home.me.adapter.UiUser item = mItem;
                // position
                int position = mPosition;
                // clickListener
                com.talrabex.music.car.common.ui.recycler.ItemClick clickListener = mClick;
                // The fields are copied to locals so the null check and the call see the same
                // listener even if setClick runs on another thread between them.
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {





                    clickListener.onClick(position, com.talrabex.music.car.home.R.id.tv_svip_entrance, item);
                }
                break;
            }
            // Id 2 comes from iflSvipEntrance and reports R.id.iv_svip_entrance.
            case 2: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.home.me.adapter.UiUser item = mItem;
                // position
                int position = mPosition;
                // clickListener
                com.talrabex.music.car.common.ui.recycler.ItemClick clickListener = mClick;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {





                    clickListener.onClick(position, com.talrabex.music.car.home.R.id.iv_svip_entrance, item);
                }
                break;
            }
            // Id 3 comes from llCommercialEntrance and reports its own id,
            // R.id.ll_commercial_entrance.
            case 3: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.home.me.adapter.UiUser item = mItem;
                // position
                int position = mPosition;
                // clickListener
                com.talrabex.music.car.common.ui.recycler.ItemClick clickListener = mClick;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {





                    clickListener.onClick(position, com.talrabex.music.car.home.R.id.ll_commercial_entrance, item);
                }
                break;
            }
        }
    }
}
