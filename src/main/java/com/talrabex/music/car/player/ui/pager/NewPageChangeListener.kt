/*
 * Gives every ViewPager.OnPageChangeListener method an empty default and adds will-show, will-hide
 * and visibility-state callbacks, so implementers override only the events they use.
 */
package com.talrabex.music.car.player.ui.pager

import androidx.viewpager.widget.ViewPager

interface NewPageChangeListener : ViewPager.OnPageChangeListener {

    fun onPageWillShow(){

    }
    fun onPageWillHide(){

    }
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Receives one of the three NewPageChangeState values.
     */
    fun onPageVisibilityStateChange(state: NewPageChangeState){

    }
}
