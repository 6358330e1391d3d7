/*
 * Combines any number of scroll interceptors into one, asking them in the order they were added.
 * The first one whose result has intercept set wins, and its result, error code included, is
 * returned unchanged. With no interceptors, or none intercepting, the result is non-intercepting
 * with a null error code.
 */
package com.talrabex.music.car.player.ui.pager

import android.view.MotionEvent

class CompositeScrollInterceptor : ICompositeScrollInterceptor, IScrollInterceptor {

    private val mInterceptors = arrayListOf<IScrollInterceptor>()

    override fun addScrollInterceptor(interceptor: IScrollInterceptor) {
        // Duplicates are skipped by equals, so adding the same interceptor twice still means one
        // call per event.
        if (!mInterceptors.contains(interceptor)) {
            mInterceptors.add(interceptor)
        }
    }

    override fun onInterceptScroll(event: MotionEvent?): ScrollInterceptResult {
        // Iterates the live list, so adding or removing interceptors from inside a callback
        // changes the list mid-loop.
        mInterceptors.forEach { visitor ->
            visitor.onInterceptScroll(
                event
            ).apply {
                if (intercept) {
                    // Returns from onInterceptScroll itself, so later interceptors are not asked.
                    return this
                }
            }
        }
        return false.toScrollInterceptResult(null)
    }

    override fun removeScrollInterceptor(interceptor: IScrollInterceptor) {
        // Removing an interceptor that was never added does nothing.
        mInterceptors.remove(interceptor)
    }
}
