package com.talrabex.music.car.common.ui.refresh

import android.annotation.SuppressLint
import ui.refresh.e_2
import ui.refresh.f_2
import ui.refresh.i_2
import app.layout.b_2
import wa.c_2

/**
 * Forwards every callback to each registered listener in the order they were added.
 */
@SuppressLint("RestrictedApi")
class CompositeOnMultiPurposeListener : c_2 {
    private val listeners: MutableList<c_2> = ArrayList()

    /**
     * Null is ignored. Duplicates are kept, so a listener added twice is called twice per event.
     */
    fun addListener(listener: c_2?) {
        if (listener == null) {
            return
        }
        listeners.add(listener)
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener added twice must be
     * removed twice.
     */
    fun removeListener(listener: c_2?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    override fun onLoadMore(refreshLayout: i_2) {
        // The list is iterated directly. A listener must not add or remove listeners from inside a
        // callback, or the iterator throws ConcurrentModificationException.
        for (listener in listeners) {
            listener.onLoadMore(refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: i_2) {
        for (listener in listeners) {
            listener.onRefresh(refreshLayout)
        }
    }

    override fun onStateChanged(refreshLayout: i_2, oldState: b_2, newState: b_2) {
        for (listener in listeners) {
            listener.onStateChanged(refreshLayout, oldState, newState)
        }
    }

    override fun onFooterFinish(footer: e_2, success: Boolean) {
        for (listener in listeners) {
            listener.onFooterFinish(footer, success)
        }
    }

    override fun onFooterMoving(
        footer: e_2,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        extendHeight: Int
    ) {
        for (listener in listeners) {
            listener.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight)
        }
    }

    override fun onFooterReleased(footer: e_2, footerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onFooterReleased(footer, footerHeight, extendHeight)
        }
    }

    override fun onFooterStartAnimator(footer: e_2, footerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onFooterStartAnimator(footer, footerHeight, extendHeight)
        }
    }

    override fun onHeaderFinish(header: f_2, success: Boolean) {
        for (listener in listeners) {
            listener.onHeaderFinish(header, success)
        }
    }

    override fun onHeaderMoving(
        header: f_2,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        extendHeight: Int
    ) {
        for (listener in listeners) {
            listener.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight)
        }
    }

    override fun onHeaderReleased(header: f_2, headerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onHeaderReleased(header, headerHeight, extendHeight)
        }
    }

    override fun onHeaderStartAnimator(header: f_2, headerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onHeaderStartAnimator(header, headerHeight, extendHeight)
        }
    }
}
