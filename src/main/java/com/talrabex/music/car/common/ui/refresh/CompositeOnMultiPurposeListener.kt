/*
 * Fans every refresh-layout callback out to a list of registered listeners, so several listeners
 * can observe one layout through a single OnMultiListener. Each override loops over the list in
 * registration order and passes its arguments on unchanged. With an empty list, every callback
 * does nothing.
 */
package com.talrabex.music.car.common.ui.refresh

import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener

@SuppressLint("RestrictedApi")
class CompositeOnMultiPurposeListener : OnMultiListener {
    /**
     * Kept in add order, and duplicates are allowed, so a listener added twice gets each callback
     * twice. Listeners must not add or remove entries from inside a callback, since changing an
     * ArrayList while a for loop iterates it throws ConcurrentModificationException.
     */
    private val listeners: MutableList<OnMultiListener> = ArrayList()

    /**
     * Null is ignored, so callers can pass an optional listener without checking it.
     */
    fun addListener(listener: OnMultiListener?) {
        if (listener == null) {
            return
        }
        listeners.add(listener)
    }

    /**
     * Removes only the first entry equal to the argument; a listener added twice needs two calls,
     * and an absent or null listener changes nothing.
     */
    fun removeListener(listener: OnMultiListener?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    /**
     * Every override below forwards the same way; an exception thrown by one listener stops
     * delivery to the listeners after it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        for (listener in listeners) {
            listener.onLoadMore(refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        for (listener in listeners) {
            listener.onRefresh(refreshLayout)
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        for (listener in listeners) {
            listener.onStateChanged(refreshLayout, oldState, newState)
        }
    }

    override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
        for (listener in listeners) {
            listener.onFooterFinish(footer, success)
        }
    }

    override fun onFooterMoving(
        footer: RefreshFooter,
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

    override fun onFooterReleased(footer: RefreshFooter, footerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onFooterReleased(footer, footerHeight, extendHeight)
        }
    }

    override fun onFooterStartAnimator(footer: RefreshFooter, footerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onFooterStartAnimator(footer, footerHeight, extendHeight)
        }
    }

    override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
        for (listener in listeners) {
            listener.onHeaderFinish(header, success)
        }
    }

    override fun onHeaderMoving(
        header: RefreshHeader,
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

    override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onHeaderReleased(header, headerHeight, extendHeight)
        }
    }

    override fun onHeaderStartAnimator(header: RefreshHeader, headerHeight: Int, extendHeight: Int) {
        for (listener in listeners) {
            listener.onHeaderStartAnimator(header, headerHeight, extendHeight)
        }
    }
}
