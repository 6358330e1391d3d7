/*
 * A scroll interceptor that also manages child interceptors, which its own onInterceptScroll
 * consults.
 */
package com.talrabex.music.car.player.ui.pager

interface ICompositeScrollInterceptor: IScrollInterceptor {

    fun addScrollInterceptor(interceptor: IScrollInterceptor)

    fun removeScrollInterceptor(interceptor: IScrollInterceptor)
}
