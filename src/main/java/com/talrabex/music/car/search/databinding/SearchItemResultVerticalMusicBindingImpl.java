/*
 * Binds one vertical music row in search results. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later applies only the updates that the
 * pending bits select. The item supplies the name, description and the row's content description,
 * and the liked flag picks a red or plain like icon for btnLikeMusic. One click callback on the
 * row forwards the current position, item and row id to the handler, and a full invalidation (bit
 * 0x10) runs every block.
 */
package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;

public class SearchItemResultVerticalMusicBindingImpl extends SearchItemResultVerticalMusicBinding implements com.talrabex.music.car.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id rather than by tag, into slots 5, 6 and 7. They are held as
        // fields, but no variable here updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_anchor_line_2, 5);
        sViewsWithIds.put(R.id.tv_item_search_music_svip, 6);
        sViewsWithIds.put(R.id.btn_add_music_to_next_play, 7);
    }

    /**
     * Pending-change bits, guarded by this instance's lock; executeBindings swaps the value for
     * zero before applying updates.
     */
    private long mDirtyFlags = -1L;
    public SearchItemResultVerticalMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: five tagged views plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchItemResultVerticalMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects slot 7 add-to-next, 4 like, 1 row, 0 root, 3 description, 2
        // name, 6 pay text and 5 anchor line. Reordering either side breaks the casts.
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.player.widget.MusicFuncBtnView) bindings[7]
            , (com.talrabex.music.car.player.widget.MusicFuncBtnView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.talrabex.music.car.common.ui.widget.PayTextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Only the five tagged views have their lookup tags cleared, because the three id-mapped
        // views were found by id.
        this.btnLikeMusic.setTag(null);
        this.clItemSearchResultMusic.setTag(null);
        this.imp.setTag(null);
        this.tvItemSearchMusicDesc.setTag(null);
        this.tvItemSearchMusicName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.talrabex.music.car.search.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x10, which every mask in executeBindings contains, so
                // the next pass refreshes everything.
                mDirtyFlags = 0x10L;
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
            setItem((com.talrabex.music.car.search.result.data.UiSearchItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.isLiked == variableId) {
            setIsLiked((java.lang.Boolean) variable);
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
    public void setItem(@Nullable com.talrabex.music.car.search.result.data.UiSearchItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // The position and click bits select no block, because both values are read only when a
        // click arrives.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setIsLiked(boolean IsLiked) {
        // Example: setIsLiked(true) leaves only 0x4 pending. executeBindings then skips the text
        // block (0x4 & 0x11 is 0) and the listener block, and reloads only the like icon.
        this.mIsLiked = IsLiked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLiked);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps any setter that races the bind marked for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
        boolean isLiked = mIsLiked;
        java.lang.String itemName = null;
        java.lang.String itemDesc = null;
        // A copy of the liked value taken after the bits were cleared, used to pick the icon.
        boolean isLikedFlag = isLiked;
        android.graphics.drawable.Drawable androidCompatResourcesGetDrawableBtnLikeMusicContextIsLikedFlagBtnLikeMusicContextCommonStylesRDrawableSodaIcLikeBgBtnLikeMusicContextCommonStylesRDrawableSodaIcLikeNoBg = null;

        // An item change or full rebind (0x11) refreshes the text; a null item pushes a null name
        // and description.
        if ((dirtyFlags & 0x11L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.desc
                    itemDesc = item.getDesc();
                }


                if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    // api target 4

                    this.clItemSearchResultMusic.setContentDescription(itemName);
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchMusicDesc, itemDesc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchMusicName, itemName);
        }
        // A liked change or full rebind (0x14) chooses between the red and the plain like-song
        // drawable.
        if ((dirtyFlags & 0x14L) != 0) {

                if((dirtyFlags & 0x14L) != 0) {
                    if(isLiked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read isLiked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLikeMusic.getContext(), R.drawable.common_icon_item_like_song_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLikeMusic.getContext(), R.drawable.common_icon_item_like_song)
                androidCompatResourcesGetDrawableBtnLikeMusicContextIsLikedFlagBtnLikeMusicContextCommonStylesRDrawableSodaIcLikeBgBtnLikeMusicContextCommonStylesRDrawableSodaIcLikeNoBg = ((isLikedFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLikeMusic.getContext(), com.talrabex.music.car.common.R.drawable.common_icon_item_like_song_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLikeMusic.getContext(), com.talrabex.music.car.common.R.drawable.common_icon_item_like_song)));
        }
        // Uses the same mask as the choice above, so the chosen drawable has been set whenever
        // this runs.
        if ((dirtyFlags & 0x14L) != 0) {
                // api target 1

                this.btnLikeMusic.setImgSrc(androidCompatResourcesGetDrawableBtnLikeMusicContextIsLikedFlagBtnLikeMusicContextCommonStylesRDrawableSodaIcLikeBgBtnLikeMusicContextCommonStylesRDrawableSodaIcLikeNoBg);
        }
        // Full rebind only: sets the pressed background and the row click callback. The callback
        // reads fields at click time, so later item, position or click changes need no
        // re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

                // api target 1

                com.talrabex.music.car.common.press.PressedBindingAdapterKt.setListItemSelector(this.clItemSearchResultMusic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clItemSearchResultMusic.getContext(), com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed), (android.graphics.drawable.Drawable) null, null);
                com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clItemSearchResultMusic, mCallback9, 0/*triggerDelay*/);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // only the whole item is clickable here
        com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
        // Reads the position, item and handler at click time. sourceId is not checked because
        // mCallback9 is the only callback, and a null handler ignores the click.
        int position = mPosition;
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        if (click != null) {
            click.onClick(position, R.id.cl_item_search_result_music, item);
        }
    }

    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): isLiked
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): isLiked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLikeMusic.getContext(), R.drawable.common_icon_item_like_song_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLikeMusic.getContext(), R.drawable.common_icon_item_like_song)
        flag 6 (0x40L): isLiked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLikeMusic.getContext(), R.drawable.common_icon_item_like_song_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLikeMusic.getContext(), R.drawable.common_icon_item_like_song)
    flag mapping end*/
}
