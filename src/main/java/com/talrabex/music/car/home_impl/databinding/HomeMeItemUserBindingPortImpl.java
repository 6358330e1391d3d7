/*
 * Binds one user row in a list: it takes a UiUser item, its position and an ItemClick handler, and
 * pushes the item's name, avatar URL, title, subtitle and banner visibility into the row's views.
 * Setters record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views tied to them. Three click
 * listeners are created once in the constructor and attached on the full pass. On a click they
 * read the current item, position and handler and forward them, with a view id, to the handler.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;
import com.talrabex.music.car.home_impl.generated.callback.OnClickListener;

public class HomeMeItemUserBindingPortImpl extends HomeMeItemUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; only slots 8, 9 and 10 are found by id, and
     * mapBindings fills the remaining slots from the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier_svip_start, 8);
        sViewsWithIds.put(R.id.tv_svip_entrance, 9);
        sViewsWithIds.put(R.id.iv_svip_entrance, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Each listener carries the source id later passed to _internalCallbackOnClick: mCallback10
     * has 1, mCallback11 has 2, mCallback12 has 3, so the number in a field name is not its source
     * id.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;

    /**
     * mapBindings walks root and fills an 11-slot array (indices 0 to 10) that the private
     * constructor unpacks.
     */
    public HomeMeItemUserBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeMeItemUserBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this row observes no observable fields, which
        // is why onFieldChange returns false. Arguments must follow the superclass constructor's
        // parameter order, so each slot is cast to that parameter's view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[3]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Every view cleared here sits in slots 0 to 7, the ones not listed in sViewsWithIds; the
        // barrier and the two svip entrance views in slots 8 to 10 are left as they are.
        this.iflBuySvipEntrance.setTag(null);
        this.iflSvipEntrance.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.llCommercialEntrance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommercialEntranceSubtitle.setTag(null);
        this.tvCommercialEntranceTitle.setTag(null);
        this.tvUserName.setTag(null);
        // Links this binding to root so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Must run after the listeners exist: it sets flag 0x8, and the pass that sees that flag
        // attaches them. It also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits 0x1 to 0x4 are dropped; item views
                // still refresh because the 0x9 mask in executeBindings includes 0x8.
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
        // Dispatches by BR id and returns false for any other id. A value of the wrong type throws
        // ClassCastException, and a null position throws NullPointerException when the Integer is
        // unboxed for setPosition(int).
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talrabex.music.car.home.me.adapter.UiUser) variable);
        }
        else if (BR.position == variableId) {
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
    public void setItem(@Nullable com.talrabex.music.car.home.me.adapter.UiUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every item getter; notifyPropertyChanged informs
            // observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position drives no view: bit 0x2 matches neither mask in executeBindings (0x2 & 0x9
            // = 0, 0x2 & 0x8 = 0), so a rebind for it alone changes nothing; the value is read
            // when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Like position, bit 0x4 triggers no view update; _internalCallbackOnClick reads
            // mClick at click time.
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemUserName = null;
        java.lang.String ItemAvatarUrl = null;
        // Defaults when Item is null: null texts and visibility 0, which is View.VISIBLE, so the
        // banner shows when there is no item.
        int ItemIsBannerVisibility = 0;
        // Read once into a local so all getters below use the same object.
        com.talrabex.music.car.home.me.adapter.UiUser Item = mItem;
        java.lang.String ItemSubtitle = null;
        java.lang.String ItemTitle = null;

        if ((dirtyFlags & 0x9L) != 0) {
            if (Item != null) {
                // read Item.userName
                ItemUserName = Item.getUserName();
                // read Item.avatarUrl
                ItemAvatarUrl = Item.getAvatarUrl();
                // read Item.title
                ItemTitle = Item.getTitle();
                // read Item.subtitle
                ItemSubtitle = Item.getSubtitle();
                // read Item.isBannerVisibility
                ItemIsBannerVisibility = Item.isBannerVisibility();
            }
        }
        // Runs on an item change (0x1) or a full invalidate (0x8); with 0x8 alone and no item, the
        // views receive the defaults above.
        if ((dirtyFlags & 0x9L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivUserAvatar, ItemAvatarUrl, null, null, true, null, 0, 0, false);
            this.llCommercialEntrance.setVisibility(ItemIsBannerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommercialEntranceSubtitle, ItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommercialEntranceTitle, ItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, ItemUserName);
        }
        // Only a full invalidate attaches the three listeners; item, position or handler changes
        // do not rebind them, since they read the current fields when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.iflBuySvipEntrance, this.mCallback10, 0L);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.iflSvipEntrance, this.mCallback11, 0L);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.llCommercialEntrance, this.mCallback12, 0L);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.llCommercialEntrance, null, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // item
        com.talrabex.music.car.home.me.adapter.UiUser item = mItem;

        // Source ids map to the view id passed to the handler: 1 to tv_svip_entrance, 2 to
        // iv_svip_entrance, 3 to ll_commercial_entrance. A null handler or any other id makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.tv_svip_entrance, item);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.iv_svip_entrance, item);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.ll_commercial_entrance, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
