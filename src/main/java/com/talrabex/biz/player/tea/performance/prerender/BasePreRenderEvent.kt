/*
 * Shared base for the start, played, end and discard pre-render events. It adds the pre-render
 * fields they have in common, all nullable and mutable, and passes the event name on to
 * BasePlayingPerformanceEvent.
 */
package com.talrabex.biz.player.tea.performance.prerender

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

abstract class BasePreRenderEvent(name: String) : BasePlayingPerformanceEvent(name) {
    @SerializedName("clip_preload_size")
    var clipPreloadSize: Int? = null

    @SerializedName("clip_vid")
    var clipVid: String? = null

    @SerializedName("is_dash_source")
    var isDashSource: Int? = null

    @SerializedName("preload_size")
    var preloadSize: Int? = null

    @SerializedName("trigger")
    var trigger: String? = null

    @SerializedName("video_model_type")
    var videoModelType: String? = null

    /**
     * Copies every context field, including vid into the inherited property, and overwrites any
     * value already set. Call it before the event is reported, or the fields declared here stay
     * null.
     */
    fun fillPrerenderEventContext(context: PrerenderPerformanceEventContext) {
        trigger = context.trigger
        preloadSize = context.preloadSize
        clipPreloadSize = context.clipPreloadSize
        videoModelType = context.videoModelType
        isDashSource = context.isDashSource
        clipVid = context.clipVid
        vid = context.vid
    }
}
