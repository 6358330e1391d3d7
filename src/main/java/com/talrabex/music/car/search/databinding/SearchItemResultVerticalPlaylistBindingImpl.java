/*
 * Implements the playlist row binding with a bit set of dirty flags. Each setter stores its value,
 * sets one bit and requests a rebind, and executeBindings later clears the bits and updates only
 * the views that depend on the bits it saw. Bit 0x10 covers expressions that depend on no
 * variable, so invalidateAll, called once from the constructor, installs the pressed selector and
 * both debounced click listeners along with every other view. Clicks on the row and on the cover
 * reach _internalCallbackOnClick by source id, which reads the current item, position and handler
 * at that moment and forwards them.
 */
package com.talrabex.music.car.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.talrabex.music.car.search.BR;
import com.talrabex.music.car.search.R;

public class SearchItemResultVerticalPlaylistBindingImpl extends SearchItemResultVerticalPlaylistBinding implements com.talrabex.music.car.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the description view is listed, at slot 6, because it has an id but no binding
        // expression; the other views are found through the tags the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrabex.music.car.search.R.id.tv_item_search_result_playlist_desc, 6);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchItemResultVerticalPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 hold the views that have expressions, and 6 holds the description
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchItemResultVerticalPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is: 1 the layout, 2 the cover card, 0 the impression container, 3 the
        // cover image, 4 the play icon, 6 the description, 5 the name. A wrong index would cast
        // the wrong view. The 0 for the local field count is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that located these views during mapping; the description was found by
        // id, so it is left alone.
        this.clItemSearchResultPlaylist.setTag(null);
        this.cvItemSearchResultPlaylistCover.setTag(null);
        this.imp.setTag(null);
        this.ivItemSearchResultPlaylistCover.setTag(null);
        this.ivItemSearchResultPlaylistPlay.setTag(null);
        this.tvItemSearchResultPlaylistName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.talrabex.music.car.search.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.talrabex.music.car.search.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x10 lies inside every mask tested in executeBindings
                // (0x11, 0x10, 0x14), so all blocks run; bits 0x2 and 0x8 drive no view anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any set bit has not yet been applied; executeBindings clears all of them
            // at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the id to the matching typed setter and returns false, with no state changed, for
        // any id other than the four it checks.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talrabex.music.car.search.result.data.UiSearchItem) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes the Object, so a null or non-Integer value here throws.
            setPosition((int) variable);
        }
        else if (BR.isPlaySourcePlaying == variableId) {
            setIsPlaySourcePlaying((boolean) variable);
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
            // Bit 0x1 makes the next pass reread the cover URL and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 updates no view; the new position is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setIsPlaySourcePlaying(boolean isPlaySourcePlaying) {
        this.mIsPlaySourcePlaying = isPlaySourcePlaying;
        synchronized(this) {
            // Bit 0x4 makes the next pass swap the play and pause drawables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaySourcePlaying);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talrabex.music.car.common.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 updates no view; the handler is read at click time, so setting null simply
            // disables taps.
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
        java.lang.String itemName = null;
        boolean isPlaySourcePlaying = mIsPlaySourcePlaying;
        java.lang.String itemCoverUrl = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsPlaySourcePlayingSodaIcPauseNoBgSodaIcPlayNoBg = null;

        // Example: after only setItem, dirtyFlags is 0x1. 0x1 & 0x11 is nonzero, so the cover and
        // name are read; 0x1 & 0x10 and 0x1 & 0x14 are zero, so the listeners and the play icon
        // are left alone.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null item both strings stay null, so the name text is set to null and the
                // image loader gets a null URL.
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Runs when isPlaySourcePlaying changed or on a full rebind; the drawable is resolved here
        // with the play view's context and applied in the last block.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(isPlaySourcePlaying) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isPlaySourcePlaying ? soda_ic_pause_no_bg : soda_ic_play_no_bg
                androidxDatabindingViewDataBindingSafeUnboxIsPlaySourcePlayingSodaIcPauseNoBgSodaIcPlayNoBg = ((AppCompatResources.getDrawable(ivItemSearchResultPlaylistPlay.getContext(), isPlaySourcePlaying ? com.talrabex.music.car.styles.R.drawable.soda_ic_pause_no_bg : com.talrabex.music.car.styles.R.drawable.soda_ic_play_no_bg)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The content description is set only when getBuildSdkInt reports at least 4; the name
            // serves as both the visible text and the row's description.
            if (getBuildSdkInt() >= 4) {
                this.clItemSearchResultPlaylist.setContentDescription(itemName);
            }
            // Loads itemCoverUrl into the cover image, with the common default playlist cover
            // supplied in both drawable positions.
            com.talrabex.music.car.common.ext.BindingAdapterKt.bindImageUrl(this.ivItemSearchResultPlaylistCover, itemCoverUrl, AppCompatResources.getDrawable(this.ivItemSearchResultPlaylistCover.getContext(), com.talrabex.music.car.common.R.drawable.common_default_play_list_cover), AppCompatResources.getDrawable(this.ivItemSearchResultPlaylistCover.getContext(), com.talrabex.music.car.common.R.drawable.common_default_play_list_cover), null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSearchResultPlaylistName, itemName);
        }
        // Only on a full rebind. No setter sets 0x10, so the selector and listeners are installed
        // once per invalidateAll, not once per item.
        if ((dirtyFlags & 0x10L) != 0) {

            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setListItemSelector(this.clItemSearchResultPlaylist, null, null, AppCompatResources.getDrawable(this.clItemSearchResultPlaylist.getContext(), com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed), null, null);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clItemSearchResultPlaylist, this.mCallback6, 0L);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.cvItemSearchResultPlaylistCover, this.mCallback7, 0L);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemSearchResultPlaylistPlay, androidxDatabindingViewDataBindingSafeUnboxIsPlaySourcePlayingSodaIcPauseNoBgSodaIcPlayNoBg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time rather than bind time, so a position or handler set after
        // the last pass is still used; the view id passed tells the handler which part was tapped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
                // position
                int position = mPosition;
                // click
                com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                // A null handler turns the tap into a no-op.
                if (clickJavaLangObjectNull) {


                    click.onClick(position, R.id.cl_item_search_result_playlist, item);
                }
                break;
            }
            // Same as case 1, but reports the cover card's id for taps on the cover.
            case 2: {
                // localize variables for thread safety
                // item
                com.talrabex.music.car.search.result.data.UiSearchItem item = mItem;
                // position
                int position = mPosition;
                // click
                com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(position, R.id.cv_item_search_result_playlist_cover, item);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): isPlaySourcePlaying
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): isPlaySourcePlaying ? soda_ic_pause_no_bg : soda_ic_play_no_bg
        flag 6 (0x40L): isPlaySourcePlaying ? soda_ic_pause_no_bg : soda_ic_play_no_bg
    flag mapping end*/
}
