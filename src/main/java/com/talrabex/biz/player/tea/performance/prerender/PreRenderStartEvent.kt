/*
 * Reports a started pre-render; it only fixes the name pre_render_start.
 */
package com.talrabex.biz.player.tea.performance.prerender

class PreRenderStartEvent : BasePreRenderEvent("pre_render_start")
