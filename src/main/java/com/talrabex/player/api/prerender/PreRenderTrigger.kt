/*
 * Lists the events that can trigger a prerender as singleton objects, each holding a fixed label.
 */
package com.talrabex.player.api.prerender

/**
 * The label is private, so toString is the only way to read it. For example, PreloadComplete
 * prints preload_complete.
 */
abstract class PreRenderTrigger(private val trigger: String) {
    object RenderStart : PreRenderTrigger("render_start")
    object PlayQueueChanged : PreRenderTrigger("play_queue_changed")
    object PreloadProgressed : PreRenderTrigger("preload_progressed")
    object PreloadComplete : PreRenderTrigger("preload_complete")
    object LastResumePlay : PreRenderTrigger("last_resume_play")
    /**
     * Its label is entitlement_change, which differs from the entitlement_changed value of the
     * discard reason.
     */
    object EntitlementChanged : PreRenderTrigger("entitlement_change")
    object LastLiveRenderStart : PreRenderTrigger("last_live_render_start")
    object VisibilityChange : PreRenderTrigger("visibility_change")
    object Launch : PreRenderTrigger("launch")
    object ScrollPrevious : PreRenderTrigger("scroll_previous")
    object ScrollNext : PreRenderTrigger("scroll_next")

    override fun toString(): String {
        return trigger
    }
}
