/*
 * Concrete binding for a playlist row that keeps a dirty-flag bitmask: 0x1 for the item, 0x2 for
 * position, 0x4 for the click handler and 0x8 for a full refresh from invalidateAll. Each setter
 * sets its bit and requests a rebind. executeBindings reads and clears the mask under the lock,
 * then refreshes texts, colors, the badge and delete visibility from the item, and wires listeners
 * on a full refresh. Clicks return through _internalCallbackOnClick, which forwards the current
 * item, position and a view ID to ItemClick.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.common.ui.recycler.ItemClick;
import com.talrabex.music.car.player.adapter.UiPlaylistMedia;
import com.talrabex.music.car.player.ui.BR;
import com.talrabex.music.car.player.ui.R;

public class PlayerUiPlayListItemBindingImpl extends PlayerUiPlayListItemBinding implements com.talrabex.music.car.player.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two anchor lines take slots 5 and 6; the root, title, badge, artist and delete
        // button fill slots 0 to 4, and the constructor resets their tags to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_anchor_line_1, 5);
        sViewsWithIds.put(R.id.v_anchor_line_2, 6);
    }
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public PlayerUiPlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerUiPlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrabex.music.car.player.widget.MusicFuncBtnView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.talrabex.music.car.common.ui.widget.PayTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.btnPlaylistItemDelete.setTag(null);
        this.clPlaylistItemRoot.setTag(null);
        this.tvPlaylistItemArtist.setTag(null);
        this.tvPlaylistItemTitle.setTag(null);
        this.tvSvipBadge.setTag(null);
        setRootTag(root);
        // Each click wrapper carries a source ID, 2 for the delete button and 1 for the row, which
        // _internalCallbackOnClick switches on; each is created once per binding.
        mCallback4 = new com.talrabex.music.car.player.ui.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.talrabex.music.car.player.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the click listeners and pressed background,
                // and through the 0x9 mask it also forces a full item refresh.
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
        // Unmatched IDs return false so the caller knows the variable was not applied; a null
        // position throws when unboxed to int.
        if (BR.item == variableId) {
            setItem((com.talrabex.music.car.player.adapter.UiPlaylistMedia) variable);
        }
        else if (BR.position == variableId) {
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
    public void setItem(@Nullable UiPlaylistMedia Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemForSvip = false;
        java.lang.String itemTitle = null;
        int playlistItemBtnDeleteVisibility = 0;
        com.talrabex.music.car.player.adapter.UiPlaylistMedia item = mItem;
        java.lang.String itemArtist = null;
        boolean itemDeletable = false;
        int tvPlaylistItemTitleTextColor = 0;
        int tvPlaylistItemArtistTextColor = 0;

        // 0x9 means an item change (0x1) or a full refresh (0x8). Changes to position (0x2) or
        // click (0x4) alone update no view, because those values are read only at click time.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item every local keeps its default: null texts, visibility 0, no
                // SVIP flag, and itemDeletable false.
                if (item != null) {
                    // read item.forSvip
                    itemForSvip = item.isForSvip();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.visibilityBtnDelete
                    playlistItemBtnDeleteVisibility = item.getVisibilityBtnDelete();
                    // read item.deletable
                    itemDeletable = item.isDeletable();
                    // read item.artist
                    itemArtist = item.getArtist();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDeletable) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // Deletable items get soda_color_text_4 for the title and soda_color_text_2 for
                // the artist; otherwise both use soda_color_primary_1, which is also the result
                // for a null item.
                tvPlaylistItemTitleTextColor = getColorFromResource(tvPlaylistItemTitle, itemDeletable ? com.talrabex.music.car.styles.R.color.soda_color_text_4 : com.talrabex.music.car.styles.R.color.soda_color_primary_1);
                tvPlaylistItemArtistTextColor = getColorFromResource(tvPlaylistItemArtist, itemDeletable ? com.talrabex.music.car.styles.R.color.soda_color_text_2 : com.talrabex.music.car.styles.R.color.soda_color_primary_1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnPlaylistItemDelete.setVisibility(playlistItemBtnDeleteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaylistItemArtist, itemArtist);
            this.tvPlaylistItemArtist.setTextColor(tvPlaylistItemArtistTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaylistItemTitle, itemTitle);
            this.tvPlaylistItemTitle.setTextColor(tvPlaylistItemTitleTextColor);
            // applyPay gets the item's SVIP flag, which is false when the item is null.
            com.talrabex.music.car.common.ui.widget.PayTextViewKt.applyPay(this.tvSvipBadge, itemForSvip);
            if (getBuildSdkInt() >= 4) {
                // The row's content description follows the title, so a null item clears it.
                this.clPlaylistItemRoot.setContentDescription(itemTitle);
            }
        }
        // Listeners and the pressed selector do not depend on any variable, so they are set only
        // on a full refresh. Because the click wrappers read the fields when clicked, later setter
        // calls need no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            // Wires the delete button through clickDebounce with the constructor's source-2
            // wrapper and a final argument of 0.
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.btnPlaylistItemDelete, this.mCallback4, 0l);
            com.talrabex.music.car.common.press.PressedBindingAdapterKt.setListItemSelector(this.clPlaylistItemRoot, null, null, AppCompatResources.getDrawable(this.clPlaylistItemRoot.getContext(), com.talrabex.music.car.common.R.drawable.common_bg_list_item_pressed), null, null);
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.clPlaylistItemRoot, this.mCallback3, 0l);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the wrapper IDs set in the constructor; any other value is ignored.
        switch(sourceId) {
            case 1: {
                // Reads the fields at click time, so the handler receives the latest item and
                // position even before a pending rebind runs.
                com.talrabex.music.car.player.adapter.UiPlaylistMedia item = mItem;
                int position = mPosition;
                boolean clickJavaLangObjectNull = false;
                com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Passes the row's view ID so a single ItemClick can tell a row click from a
                    // delete click, which passes btn_playlist_item_delete instead.
                    click.onClick(position, com.talrabex.music.car.player.ui.R.id.cl_playlist_item_root, item);
                }
                break;
            }
            case 2: {
                com.talrabex.music.car.player.adapter.UiPlaylistMedia item = mItem;
                int position = mPosition;
                boolean clickJavaLangObjectNull = false;
                com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, com.talrabex.music.car.player.ui.R.id.btn_playlist_item_delete, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
