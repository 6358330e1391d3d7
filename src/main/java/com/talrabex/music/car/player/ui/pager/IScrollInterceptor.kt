/*
 * Decides whether a scroll event should be intercepted; by default nothing is intercepted and no
 * error code is given.
 */
package com.talrabex.music.car.player.ui.pager

import android.view.MotionEvent

interface IScrollInterceptor {

    fun onInterceptScroll(event: MotionEvent?): ScrollInterceptResult {

        return false.toScrollInterceptResult(null)
    }

}
