/*
 * Base context shared by every prerender performance event, holding the fields common to start,
 * played, end and discard. Its JSON content is derived from the object itself, and subclasses add
 * their own fields and an event name.
 */
package com.talrabex.player.api.tea.prerender

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.util.JSONUtil
import org.json.JSONObject

open class PrerenderPerformanceEventContext : IPrerenderPerformanceEventContext {
    @SerializedName("trigger")
    var trigger: String? = null

    @SerializedName("preload_size")
    var preloadSize: Int? = null

    @SerializedName("clip_preload_size")
    var clipPreloadSize: Int? = null

    @SerializedName("vid")
    var vid: String? = null

    @SerializedName("clip_vid")
    var clipVid: String? = null

    @SerializedName("video_model_type")
    var videoModelType: String? = null

    @SerializedName("is_dash_source")
    var isDashSource: Int? = null

    /**
     * Subclasses override this with their own event name.
     */
    override val eventName: String
        get() = ""

    /**
     * Recomputed through JSONUtil on every read rather than cached.
     */
    override val eventContent: JSONObject
        get() = JSONUtil.toJSONObject(this)


    /**
     *   update this context's data from another context
     */
    fun update(context: PrerenderPerformanceEventContext) {
        // Every shared field is replaced, nulls included, so this is a full copy, not a merge.
        // Fields that only a subclass declares are left as they were.
        this.trigger = context.trigger
        this.preloadSize = context.preloadSize
        this.clipPreloadSize = context.clipPreloadSize
        this.vid = context.vid
        this.clipVid = context.clipVid
        this.videoModelType = context.videoModelType
        this.isDashSource = context.isDashSource
    }
}
