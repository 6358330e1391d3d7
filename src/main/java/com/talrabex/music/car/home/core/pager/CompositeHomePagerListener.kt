/*
 * Relays every ViewPager page-change callback to a list of registered listeners, so one
 * registration on the pager can serve many subscribers. A listener already in the list is not
 * added again, and clear drops them all.
 */
package com.talrabex.music.car.home.core.pager

import androidx.viewpager.widget.ViewPager
import java.util.concurrent.CopyOnWriteArrayList

class CompositeHomePagerListener : ICompositeHomePagerListener, ViewPager.OnPageChangeListener {
    /**
     * Copy-on-write: forEach walks a snapshot, so a listener added or removed inside a callback
     * takes effect from the next event.
     */
    private val mListeners = CopyOnWriteArrayList<ViewPager.OnPageChangeListener>()

    override fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        if (mListeners.contains(listener)) {
            return
        }
        mListeners.add(listener)
    }

    fun clear() {
        mListeners.clear()
    }

    override fun onPageScrollStateChanged(state: Int) {
        mListeners.forEach {
            it.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mListeners.forEach {
            it.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        mListeners.forEach {
            it.onPageSelected(position)
        }
    }

    override fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        mListeners.remove(listener)
    }
}
