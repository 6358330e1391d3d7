/*
 * Lists the reasons a prerender can be discarded, each with a fixed string value. Most reasons are
 * singleton objects. ChangePreRender is a class and also records the trigger that caused the
 * change.
 */
package com.talrabex.player.api.prerender

abstract class PreRenderDiscardReason(val value: String) {
    object ChangeSource : PreRenderDiscardReason("change_source")

    object PreRenderUnprepared : PreRenderDiscardReason("pre_render_unprepared")
    /**
     * A new instance is created for each use, so match it by type rather than by identity.
     */
    class ChangePreRender(val trigger: PreRenderTrigger) : PreRenderDiscardReason("change_pre_render")

    object UserSelectedQualityChanged : PreRenderDiscardReason("user_selected_quality_changed")

    object EntitlementMediaResChanged : PreRenderDiscardReason("entitlement_media_res_changed")

    object EntitlementChanged : PreRenderDiscardReason("entitlement_changed")

    object Unregister : PreRenderDiscardReason("unregister")

    object NextPlayerinfoChanged : PreRenderDiscardReason("next_playerinfo_changed")

    object NextPlayableChanged : PreRenderDiscardReason("next_playable_changed")

    object Exit : PreRenderDiscardReason("exit")

}
