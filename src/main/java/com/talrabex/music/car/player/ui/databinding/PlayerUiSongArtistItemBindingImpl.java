/*
 * Implements the artist row binding with a bitmask of dirty flags. Each setter stores its value,
 * sets its bit and asks for a rebind. executeBindings later reads and clears the mask and
 * refreshes only the views whose inputs changed. The avatar image and artist name follow the item,
 * while the row's click listener is attached only on the full bind that invalidateAll triggers.
 * Clicks reach _internalCallbackOnClick through a callback created in the constructor, which reads
 * the current item, position and handler at click time, so changing position or click needs no
 * view rebind.
 */
package com.talrabex.music.car.player.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.car.player.ui.BR;
import com.talrabex.music.car.player.ui.R;

public class PlayerUiSongArtistItemBindingImpl extends PlayerUiSongArtistItemBinding implements com.talrabex.music.car.player.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public PlayerUiSongArtistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots, one per view. No extra id mapping is needed because
        // both tables above are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayerUiSongArtistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row root, slot 1 the avatar and slot 2 the name. The zero means there are
        // no observable fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to locate these views.
        this.playerUiSongArtistAvatar.setTag(null);
        this.playerUiSongArtistItemRoot.setTag(null);
        this.playerUiSongArtistName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.talrabex.music.car.player.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit, replacing the initial all-ones value, so the next
                // executeBindings refreshes everything, including the click listener.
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
            setItem((com.talrabex.music.common.idl.entity.artist.NetArtistLink) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes the value, so a null passed for position throws a NullPointerException here.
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
    public void setItem(@Nullable com.talrabex.music.common.idl.entity.artist.NetArtistLink Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed, then schedules executeBindings rather
        // than updating the views now.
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
    protected void executeBindings() {
        // The mask is read and cleared under the lock. A setter running at the same time then sets
        // its bit on the cleared mask and triggers another pass, instead of its change being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityPlayerArtistName = null;
        com.talrabex.music.common.idl.entity.artist.NetArtistLink item = mItem;

        // 0x9 is the item bit plus the full-bind bit. For example, setItem after the first bind
        // leaves the mask at 0x1, which matches here but not the 0x8 test below, so the image and
        // text refresh while the listener is left alone. setPosition alone gives 0x2, which
        // matches neither test.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.name
                    activityPlayerArtistName = item.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same default drawable is passed for both drawable arguments of bindImageUrl.
            com.talrabex.music.car.player.utils.Image_bindingKt.bindImageUrl(this.playerUiSongArtistAvatar, item, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerUiSongArtistAvatar.getContext(), R.drawable.player_ui_song_artist_avatar_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerUiSongArtistAvatar.getContext(), R.drawable.player_ui_song_artist_avatar_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerUiSongArtistName, activityPlayerArtistName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // A zero debounce interval is passed, and the shared callback is attached only on a
            // full bind.
            com.talrabex.music.car.common.ext.BindingAdapterKt.clickDebounce(this.playerUiSongArtistItemRoot, this.mCallback5, 0L);
        }
    }
    /**
     * Reads the fields into locals once, so the handler gets a consistent item and position even
     * if a setter runs during the click. sourceId is not checked because only one callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talrabex.music.common.idl.entity.artist.NetArtistLink item = mItem;
        // position
        int position = mPosition;
        // click
        com.talrabex.music.car.common.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(position, R.id.player_ui_song_artist_item_root, item);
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
