/*
 * Fans each seek-bar event out to every registered listener, so one ISeekBarListener can stand in
 * for many. Listeners sit in a plain list. Add and remove change that list. Each callback walks
 * the list and forwards the same arguments unchanged.
 */
package com.talrabex.music.car.player.widget.seekbar

import com.talrabex.music.car.player.widget.seek.ICompositeSeekBarListener
import com.talrabex.music.car.player.widget.seek.ISeekBarListener
import com.talrabex.music.car.player.widget.seek.SeekBarViewData

internal class CompositeSeekBarListener : ISeekBarListener, ICompositeSeekBarListener {

    /**
     * Listeners are kept in the order they were added, and every callback notifies them in that
     * order.
     */
    private val mListeners: MutableList<ISeekBarListener> = ArrayList()

    override fun addSeekBarListener(seekBarListener: ISeekBarListener) {
        // The contains check stops a listener from being added twice, so it gets each event once.
        // Equality decides what counts as a duplicate.
        if (!mListeners.contains(seekBarListener)) {
            mListeners.add(seekBarListener)
        }
    }

    override fun removeSeekBarListener(seekBarListener: ISeekBarListener) {
        // Removing a listener that was never added leaves the list unchanged.
        mListeners.remove(seekBarListener)
    }

    override fun onStartDragSeekBar(progress: Float) {
        mListeners.forEach {
            it.onStartDragSeekBar(progress)
        }
    }

    override fun onStartSlideSeek(oldProgress: Float, newProgress: Float, time: Long) {
        mListeners.forEach {
            it.onStartSlideSeek(oldProgress, newProgress, time)
        }
    }

    override fun onSlideSeek(oldProgress: Float, newProgress: Float, time: Long) {
        mListeners.forEach {
            it.onSlideSeek(oldProgress, newProgress, time)
        }
    }

    override fun onClickSeek(progress: Float, time: Long, isDrag: Boolean, seekBarViewData: SeekBarViewData) {
        mListeners.forEach {
            it.onClickSeek(progress, time, isDrag, seekBarViewData)
        }
    }

    override fun onStopSlideSeek(oldProgress: Float, newProgress: Float, time: Long, isDrag: Boolean, seekBarViewData: SeekBarViewData) {
        mListeners.forEach {
            it.onStopSlideSeek(oldProgress, newProgress, time, isDrag, seekBarViewData)
        }
    }

    override fun onForbidSeek() {
        mListeners.forEach {
            it.onForbidSeek()
        }
    }
}
