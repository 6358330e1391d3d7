/*
 * Contract for adding and removing page-change listeners on a shared pager.
 */
package com.talrabex.music.car.home.core.pager

import androidx.viewpager.widget.ViewPager

interface ICompositeHomePagerListener {
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener)
    fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener)
}
