/*
 * Binds one user item: avatar, user name, a commercial banner with title and subtitle, and two
 * tappable entrance frames. Setters set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads the item's getters once and pushes the values to
 * the views. Three click wrappers feed _internalCallbackOnClick, which passes position, a view id
 * and the item to the current ItemClick. Position and click never change a view and are read only
 * when a tap arrives.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;
import com.talrabex.music.car.home_impl.generated.callback.OnClickListener;

public class HomeMeItemUserBindingImpl extends HomeMeItemUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views without a binding tag are found by id and placed in slots 8 and 9, after
        // the tagged slots 0 to 7.
        sViewsWithIds.put(R.id.tv_svip_entrance, 8);
        sViewsWithIds.put(R.id.iv_svip_entrance, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 click, 0x8 full refresh. The initial -1 becomes 0x8 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeMeItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeMeItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view fills the barrier slot, so barrierSvipStart is always null for this
        // implementation.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) null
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
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 remains, and it matches both masks in executeBindings (0x8 and 0x9), so
                // everything is redrawn.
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
            setItem((com.talrabex.music.car.home.me.adapter.UiUser) variable);
        }
        else if (BR.position == variableId) {
            // A null value throws NullPointerException here, because the cast unboxes it to int.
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

    @Override
    public void setItem(@Nullable com.talrabex.music.car.home.me.adapter.UiUser Item) {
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
            // Bit 0x2 is in neither render mask, so a position change alone alters nothing
            // visible. The next click picks up the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talrabex.music.car.home.me.adapter.UiUser item = mItem;
        // position
        final int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;



        // Each source reports a fixed view id. Source 1 (buy-svip frame) reports the svip text's
        // id, source 2 (svip frame) the svip image's id, and source 3 the banner's own id. Without
        // a handler, a tap does nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                final boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, R.id.iv_svip_entrance, item);
                }
                break;
            }
            case 1: {
                // click != null
                final boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, R.id.tv_svip_entrance, item);
                }
                break;
            }
            case 3: {
                // click != null
                final boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, R.id.ll_commercial_entrance, item);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.talrabex.music.car.home.me.adapter.UiUser item = mItem;
        // These are the defaults when item is null: null strings and visibility 0, which is
        // View.VISIBLE, so a null item leaves the banner shown.
        int itemBannerVisibility = 0;
        java.lang.String itemUserName = null;
        java.lang.String itemAvatarUrl = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;


        // Mask 0x9 is item (0x1) or full refresh (0x8). Each getter is read once here and reused
        // below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.avatarUrl
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.bannerVisibility
                    itemBannerVisibility = item.isBannerVisibility();
                }
        }
        // The zero-delay debounced click wrappers and the banner's pressed-alpha effect are
        // installed only on a full refresh and stay in place afterwards.
        if ((dirtyFlags & 0x8L) != 0) {
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.iflBuySvipEntrance, mCallback2, (long)0);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.iflSvipEntrance, mCallback3, (long)0);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.llCommercialEntrance, mCallback4, (long)0);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.llCommercialEntrance, null , true );
        }

        // Example: setItem leaves flags 0x1. Since 0x1 & 0x9 is 1, the views below update; since
        // 0x1 & 0x8 is 0, the listeners are not reattached.
        if ((dirtyFlags & 0x9L) != 0) {

            com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivUserAvatar, itemAvatarUrl, null, null, true, null, 0, 0, false);
            // The int from isBannerVisibility goes straight to setVisibility, so it must be one of
            // the View visibility constants.
            this.llCommercialEntrance.setVisibility(itemBannerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommercialEntranceSubtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommercialEntranceTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemUserName);
        }
}
}
