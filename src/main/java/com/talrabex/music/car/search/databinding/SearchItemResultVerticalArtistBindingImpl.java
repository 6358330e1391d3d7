/*
 * Binds one vertical artist row in search results. Setters store the item, position, play state
 * and click handler, and mark bits in mDirtyFlags. executeBindings then applies only the view
 * updates that those bits select. The item drives the name, description, content description and
 * cover image, and the play flag swaps the play button between a pause icon and a play icon. Two
 * click callbacks feed _internalCallbackOnClick, which reads the current position, item and
 * handler at click time and forwards them. A full invalidation sets bit 0x10, which every update
 * mask includes, so the first pass binds everything.
 */
package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;

public class SearchItemResultVerticalArtistBindingImpl extends SearchItemResultVerticalArtistBinding implements com.talrabex.music.car.search.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes and sViewsWithIds are both null, so mapBindings locates all six views through
     * their layout tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Guarded by this instance's lock. Setters OR bits in, invalidateAll overwrites it with 0x10,
     * and executeBindings takes and clears it in one step, so a setter that races a bind leaves
     * its bit for the next pass.
     */
    private long mDirtyFlags = -1L;
    public SearchItemResultVerticalArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates six views in the root's hierarchy and passes the array to the private
        // constructor, whose indices must match the slots mapBindings filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchItemResultVerticalArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root frame imp, 1 the clickable row, 2 the cover, 3 the play icon, 5 the
        // description and 4 the name. The order must match the base constructor's parameter list,
        // and the zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags now that each view is held in a field, and setRootTag lets the
        // root view lead back to this binding.
        this.clItemSearchResultArtist.setTag(null);
        this.imp.setTag(null);
        this.ivItemSearchResultArtistCover.setTag(null);
        this.ivItemSearchResultArtistPlay.setTag(null);
        this.tvItemSearchResultArtistDesc.setTag(null);
        this.tvItemSearchResultArtistName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.talrabex.music.car.search.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.talrabex.music.car.search.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than ORing them, so leftover bits are dropped. 0x10 alone is
        // enough because each of the three masks in executeBindings contains it.
        synchronized(this) {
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

    @Override
    public void setItem(@Nullable com.talrabex.music.car.search.result.data.UiSearchItem Item) {
        // Each setter stores the field before taking the lock to mark its bit, then notifies
        // observers of the bindable property and requests a rebind. The view work itself waits for
        // executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Position is read only at click time, so its bit 0x2 selects no view update.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setIsPlaySourcePlaying(boolean IsPlaySourcePlaying) {
        this.mIsPlaySourcePlaying = IsPlaySourcePlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaySourcePlaying);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        // The handler is read by _internalCallbackOnClick when a click arrives, so changing it
        // needs no listener re-attachment, and bit 0x8 selects no block.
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
        // Copies and clears the pending bits under the lock, so setters called during the bind
        // mark a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the bits are cleared. A setter running now both updates the
        // field and re-marks its bit, so at worst a value is applied twice.
        com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
        boolean isPlaySourcePlaying = mIsPlaySourcePlaying;
        java.lang.String itemCoverUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemDesc = null;
        boolean isPlayingPlaySourceItemIsPlayingGetValueBoolean = false;
        android.graphics.drawable.Drawable androidCompatResourcesGetDrawableIvItemSearchResultArtistPlayContextIsPlayingPlaySourceItemIvItemSearchResultArtistPlayContextCommonStylesRDrawableSodaIcPauseNoBgIvItemSearchResultArtistPlayContextCommonStylesRDrawableSodaIcPlayNoBg = null;

        // Runs when the play flag changed or on a full rebind, since 0x14 covers 0x4 and 0x10.
        // Example: after setIsPlaySourcePlaying(true) the bits are 0x4, 0x4 & 0x14 is nonzero, and
        // the pause icon is loaded.
        if ((dirtyFlags & 0x14L) != 0) {
            isPlayingPlaySourceItemIsPlayingGetValueBoolean = ((isPlaySourcePlaying)) ? (true) : (false);
            if(((dirtyFlags & 0x14L) != 0)) {
                if(isPlayingPlaySourceItemIsPlayingGetValueBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read isPlaySourcePlaying ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemSearchResultArtistPlay.getContext(), R.drawable.soda_ic_pause_no_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemSearchResultArtistPlay.getContext(), R.drawable.soda_ic_play_no_bg)
            androidCompatResourcesGetDrawableIvItemSearchResultArtistPlayContextIsPlayingPlaySourceItemIvItemSearchResultArtistPlayContextCommonStylesRDrawableSodaIcPauseNoBgIvItemSearchResultArtistPlayContextCommonStylesRDrawableSodaIcPlayNoBg = ((isPlayingPlaySourceItemIsPlayingGetValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivItemSearchResultArtistPlay.getContext(), com.talrabex.music.car.styles.R.drawable.soda_ic_pause_no_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivItemSearchResultArtistPlay.getContext(), com.talrabex.music.car.styles.R.drawable.soda_ic_play_no_bg)));
        }

        // Runs on an item change or a full rebind (0x11 = 0x1 | 0x10). Example: after setItem
        // alone the bits are 0x1, 0x1 & 0x14 is 0, so the play icon is left alone while the text
        // and cover refresh.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null item leaves the name, description and cover URL null, and these nulls are
                // still pushed to the views.
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.name
                    itemName = item.getName();
                    // read item.desc
                    itemDesc = item.getDesc();
                }


                if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    // api target 4

                    this.clItemSearchResultArtist.setContentDescription(itemName);
                }
                // Loads the cover from itemCoverUrl, passing the default artist avatar drawable in
                // two argument slots.
                com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivItemSearchResultArtistCover, itemCoverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivItemSearchResultArtistCover.getContext(), com.talrabex.music.car.common.R.drawable.common_default_artist_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivItemSearchResultArtistCover.getContext(), com.talrabex.music.car.common.R.drawable.common_default_artist_avatar), java.lang.Boolean.TRUE, null, 0, 0, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchResultArtistDesc, itemDesc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchResultArtistName, itemName);
        }
        // Full rebind only: installs the pressed-state background and attaches both click
        // callbacks. The callbacks read state at click time, so they never need re-attaching when
        // the item, position or click handler change.
        if ((dirtyFlags & 0x10L) != 0) {

                // api target 1

                com.talrabex.music.car.common.press.PressedBindingAdapterKt.setListItemSelector(this.clItemSearchResultArtist, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clItemSearchResultArtist.getContext(), com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed), (android.graphics.drawable.Drawable) null, null);
                com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clItemSearchResultArtist, mCallback4, 0/*triggerDelay*/);
                com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.ivItemSearchResultArtistCover, mCallback5, 0/*triggerDelay*/);
        }
        // Applies the icon chosen above under the same 0x14 mask, so the drawable variable has
        // been set whenever this runs.
        if ((dirtyFlags & 0x14L) != 0) {
                // api target 1

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemSearchResultArtistPlay, androidCompatResourcesGetDrawableIvItemSearchResultArtistPlayContextIsPlayingPlaySourceItemIvItemSearchResultArtistPlayContextCommonStylesRDrawableSodaIcPauseNoBgIvItemSearchResultArtistPlayContextCommonStylesRDrawableSodaIcPlayNoBg);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Snapshots the item, position and handler at click time, so the handler receives current
        // values even if setters ran after the last bind.
        com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
        int position = mPosition;
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // With no handler set, clicks are ignored.
        if (click == null) {
            return;
        }
        // 1: whole item, 2: cover image
        switch (sourceId) {
            // Source id 1 reports the row's id and source id 2 the cover's id, each with the same
            // position and item. Any other id does nothing.
            case 1:
                click.onClick(position, R.id.cl_item_search_result_artist, item);
                break;
            case 2:
                click.onClick(position, R.id.iv_item_search_result_artist_cover, item);
                break;
        }
    }

    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): isPlaySourcePlaying
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): isPlaySourcePlaying ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemSearchResultArtistPlay.getContext(), R.drawable.soda_ic_pause_no_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemSearchResultArtistPlay.getContext(), R.drawable.soda_ic_play_no_bg)
        flag 6 (0x40L): isPlaySourcePlaying ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemSearchResultArtistPlay.getContext(), R.drawable.soda_ic_pause_no_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemSearchResultArtistPlay.getContext(), R.drawable.soda_ic_play_no_bg)
    flag mapping end*/
}
