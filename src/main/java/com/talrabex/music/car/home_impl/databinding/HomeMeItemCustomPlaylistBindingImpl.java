/*
 * Binds one custom-playlist row. The setters store an item, a position, a playing flag and a click
 * handler, and each one sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the affected views: name and
 * cover when the item changes, play state when the flag changes, and colors, click listeners and
 * pressed alpha only on a full refresh. Both click listeners call back into
 * _internalCallbackOnClick. It hands the row or button id, with the current item and position, to
 * the click handler when one is set.
 */
package com.talrabex.music.car.home_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.home_impl.BR;
import com.talrabex.music.car.home_impl.R;

/**
 * Implements the callback listener interface so the two OnClickListener objects built in the
 * constructor can report taps back here, each with its own source id.
 */
public class HomeMeItemCustomPlaylistBindingImpl extends HomeMeItemCustomPlaylistBinding implements com.talrabex.music.car.home_impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has an id but no binding expression; it is mapped into slot 5, matching
        // the CardView cast in the private constructor.
        sViewsWithIds.put(R.id.cv_custom_playlist_bg, 5);
    }
    /**
     * Pending-change bits are 0x1 item, 0x2 position, 0x4 playing flag, 0x8 click and 0x10 full
     * refresh. Starting at -1 sets every bit, so the first pass counts as pending.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public HomeMeItemCustomPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views: indexes 0 to 4 are the bound views and index 5 is
        // the card view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeMeItemCustomPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.home.me.widget.BtnPlayCtrl) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.btnCustomPlaylistPlayPause.setTag(null);
        this.clCustomPlaylistRoot.setTag(null);
        this.imp.setTag(null);
        this.ivCustomPlaylistBg.setTag(null);
        this.tvCustomPlaylistName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.talrabex.music.car.home_impl.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.talrabex.music.car.home_impl.generated.callback.OnClickListener(this, 1);
        // Queues a full refresh so the first executeBindings installs the listeners and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x10 set. Every mask tested in
                // executeBindings includes 0x10, so every view is updated.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit reports pending work, including the position and click bits, which
            // change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to false, telling the caller the variable does not belong to
        // this layout.
        if (BR.item == variableId) {
            setItem((com.talrabex.music.car.home.me.adapter.UiCustomPlaylist) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.isPlaySourcePlaying == variableId) {
            setIsPlaySourcePlaying((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.talrabex.music.car.common.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talrabex.music.car.home.me.adapter.UiCustomPlaylist Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reload the name, content description and cover.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is read only when a click fires, so bit 0x2 matches no mask in
            // executeBindings and no view is redrawn for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setIsPlaySourcePlaying(boolean IsPlaySourcePlaying) {
        this.mIsPlaySourcePlaying = IsPlaySourcePlaying;
        synchronized(this) {
            // Bit 0x4 reaches updateIsPlaying through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaySourcePlaying);
        super.requestRebind();
    }
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click handler is read at tap time, so bit 0x8 updates no view.
            mDirtyFlags |= 0x8L;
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
        // For example, tapping the button fires the listener built with id 2, reaches case 2 and
        // calls click.onClick with the button's id. Tapping the row uses id 1 and passes the
        // root's id instead. With no handler set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.home.me.adapter.UiCustomPlaylist item = mItem;
                // position
                int position = mPosition;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, com.talrabex.music.car.home_impl.R.id.cl_custom_playlist_root, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.home.me.adapter.UiCustomPlaylist item = mItem;
                // position
                int position = mPosition;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(position, com.talrabex.music.car.home_impl.R.id.btn_custom_playlist_play_pause, item);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.talrabex.music.car.home.me.adapter.UiCustomPlaylist item = mItem;
        // item.coverUrl
        java.lang.String itemCoverUrl = null;
        // isPlaySourcePlaying
        boolean isPlaySourcePlaying = mIsPlaySourcePlaying;
        // item.name
        java.lang.String itemName = null;

        // Mask 0x11 means the item changed or a full refresh is pending. A null item yields a null
        // name and cover, which are handed on to the views unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            itemName = (item != null) ? item.getName() : null;
            itemCoverUrl = (item != null) ? item.getCoverUrl() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Colors, click listeners and pressed alpha do not depend on any variable, so they are
            // applied only on a full refresh and not on item or state changes.
            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateBgColor(this.btnCustomPlaylistPlayPause, androidx.databinding.ViewDataBinding.getColorFromResource(btnCustomPlaylistPlayPause, com.talrabex.music.car.styles.R.color.soda_color_mask_1));
            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateFgColor(this.btnCustomPlaylistPlayPause, androidx.databinding.ViewDataBinding.getColorFromResource(btnCustomPlaylistPlayPause, com.talrabex.music.car.styles.R.color.soda_color_fill_8));
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.btnCustomPlaylistPlayPause, mCallback7, 0L);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clCustomPlaylistRoot, mCallback6, 0L);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setPressedWithAlpha(this.clCustomPlaylistRoot, (java.lang.Float)null, (java.lang.Boolean) true);
        }
        // Mask 0x14 means the playing flag changed or a full refresh is pending.
        if ((dirtyFlags & 0x14L) != 0) {
            com.talrabex.music.car.home.me.widget.BtnPlayCtrlKt.updateIsPlaying(this.btnCustomPlaylistPlayPause, isPlaySourcePlaying);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // contentDescription requires API level 4
                if (getBuildSdkInt() >= 4) {
                    // The row's content description follows the playlist name, including null.
                    this.clCustomPlaylistRoot.setContentDescription(itemName);
                }
			// The same backup drawable is passed for both drawable arguments; the remaining
			// arguments are null, null, 0, 0 and false.
			com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivCustomPlaylistBg, itemCoverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCustomPlaylistBg.getContext(), com.talrabex.music.car.common.R.drawable.common_song_cover_backup), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCustomPlaylistBg.getContext(), com.talrabex.music.car.common.R.drawable.common_song_cover_backup), null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomPlaylistName, itemName);
        }
    }
}
