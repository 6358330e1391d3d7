/*
 * Fans each media session callback out to a list of RemoteControlListener instances, then to the
 * adapter-backed base class behavior. Any override reaches the listeners in list order, each with
 * the same arguments, and reaches the base implementation last. The base therefore sees every
 * command only after all listeners have handled it. onMediaButtonEvent is the one callback that
 * can stop early and return a result. release follows the same order, so listeners are released
 * before the base.
 */
package com.talrabex.player.impl.remotecontrol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat

import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.RemoteControlListener

/**
 * Forwards every remote control callback to each listener in [mListeners], then to the base implementation.
 */
class CompositeRemoteControlListener(adapter: IRemoteControlAdapter,private val mListeners: List<RemoteControlListener>) : RemoteControlListener(adapter){
    /**
     * With an empty mListeners, each override reduces to the base call alone. A listener placed
     * twice in the list receives the callback twice. If a listener throws, the loop ends, so later
     * listeners and the base call are skipped.
     */
    override fun onAddQueueItem(compat: MediaDescriptionCompat?) {
        for (leaf in mListeners){
            leaf.onAddQueueItem(compat)
        }
        super.onAddQueueItem(compat)
    }

    /**
     * The same extras Bundle and ResultReceiver go to each listener and then to the base. A
     * listener that changes the Bundle or sends a result on the receiver therefore affects every
     * listener after it, and the base.
     */
    override fun onCommand(command: String?, extras: Bundle?, receiver: ResultReceiver?) {
        for (leaf in mListeners){
            leaf.onCommand(command,extras,receiver)
        }
        super.onCommand(command, extras, receiver)
    }

    override fun onCustomAction(action: String?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onCustomAction(action,extras)
        }
        super.onCustomAction(action, extras)
    }

    override fun onFastForward() {
        for (leaf in mListeners){
            leaf.onFastForward()
        }

        super.onFastForward()
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        // The first listener that handles the event stops the dispatch
        for (leaf in mListeners){
            // Example: with listeners [A, B], if A returns false and B returns true, the method
            // returns true after B without calling the base. Listeners after B never see the
            // event.
            if(leaf.onMediaButtonEvent(mediaButtonEvent))
            {
                return true
            }
        }
        // Reached only when no listener returned true, including when the list is empty. The base
        // result becomes the return value.
        return super.onMediaButtonEvent(mediaButtonEvent)
    }

    override fun onPause() {
        for (leaf in mListeners){
            leaf.onPause()
        }
        super.onPause()
    }

    override fun onPlay() {
        for (leaf in mListeners){
            leaf.onPlay()
        }
        super.onPlay()
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onPlayFromMediaId(mediaId,extras)
        }
        super.onPlayFromMediaId(mediaId, extras)
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onPlayFromSearch(query,extras)
        }
        super.onPlayFromSearch(query, extras)
    }

    override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onPlayFromUri(uri,extras)
        }
        super.onPlayFromUri(uri, extras)
    }

    override fun onPrepare() {
        for (leaf in mListeners){
            leaf.onPrepare()
        }
        super.onPrepare()
    }

    override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onPrepareFromMediaId(mediaId,extras)
        }
        super.onPrepareFromMediaId(mediaId, extras)
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onPrepareFromSearch(query,extras)
        }
        super.onPrepareFromSearch(query, extras)
    }

    override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onPrepareFromUri(uri,extras)
        }
        super.onPrepareFromUri(uri, extras)
    }

    override fun onRemoveQueueItem(compat: MediaDescriptionCompat?) {
        for (leaf in mListeners){
            leaf.onRemoveQueueItem(compat)
        }
        super.onRemoveQueueItem(compat)
    }

    /**
     * The index is passed on unchanged; no range check is done before the listeners or the base
     * receive it.
     */
    override fun onRemoveQueueItemAt(index: Int) {
        for (leaf in mListeners){
            leaf.onRemoveQueueItemAt(index)
        }
        super.onRemoveQueueItemAt(index)
    }

    override fun onRewind() {
        for (leaf in mListeners){
            leaf.onRewind()
        }
        super.onRewind()
    }

    /**
     * The position is forwarded as given; this class does not clamp or validate it.
     */
    override fun onSeekTo(pos: Long) {
        for (leaf in mListeners){
            leaf.onSeekTo(pos)
        }
        super.onSeekTo(pos)
    }

    override fun onSetCaptioningEnabled(enabled: Boolean) {
        for (leaf in mListeners){
            leaf.onSetCaptioningEnabled(enabled)
        }
        super.onSetCaptioningEnabled(enabled)
    }

    override fun onSetRating(rating: RatingCompat?) {
        for (leaf in mListeners){
            leaf.onSetRating(rating)
        }
        super.onSetRating(rating)
    }

    override fun onSetRepeatMode(repeatMode: Int) {
        for (leaf in mListeners){
            leaf.onSetRepeatMode(repeatMode)
        }
        super.onSetRepeatMode(repeatMode)
    }

    override fun onSetShuffleMode(shuffleMode: Int) {
        for (leaf in mListeners){
            leaf.onSetShuffleMode(shuffleMode)
        }
        super.onSetShuffleMode(shuffleMode)
    }

    override fun onSkipToNext() {
        for (leaf in mListeners){
            leaf.onSkipToNext()
        }
        super.onSkipToNext()
    }

    override fun onSkipToPrevious() {
        for (leaf in mListeners){
            leaf.onSkipToPrevious()
        }
        super.onSkipToPrevious()
    }

    override fun onSkipToQueueItem(id: Long) {
        for (leaf in mListeners){
            leaf.onSkipToQueueItem(id)
        }
        super.onSkipToQueueItem(id)
    }

    override fun onStop() {
        for (leaf in mListeners){
            leaf.onStop()
        }
        super.onStop()
    }

    /**
     * Listeners are released first and the base last. The list is not cleared, so callbacks
     * arriving after release still reach the same listeners.
     */
    override fun release() {
        for (leaf in mListeners){
            leaf.release()
        }
        super.release()
    }


    /**
     * Listeners receive this two-argument overload directly, rather than through the one-argument
     * onAddQueueItem forwarding above.
     */
    override fun onAddQueueItem(compat: MediaDescriptionCompat?, index: Int) {
        for (leaf in mListeners){
            leaf.onAddQueueItem(compat, index)
        }
        super.onAddQueueItem(compat, index)
    }

    /**
     * As with the indexed queue insert, this variant is forwarded on its own, separate from the
     * single-argument onSetRating.
     */
    override fun onSetRating(rating: RatingCompat?, extras: Bundle?) {
        for (leaf in mListeners){
            leaf.onSetRating(rating, extras)
        }
        super.onSetRating(rating, extras)
    }
}
