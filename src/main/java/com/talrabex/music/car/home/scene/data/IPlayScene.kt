/*
 * Sealed contract for a playable scene: report fields, a sub-type, and a way to build its play
 * source.
 */
package com.talrabex.music.car.home.scene.data

import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource

sealed interface IPlayScene {
    val reportInfo: SceneReportInfo
    val subType: String

    fun obtainPlaySource(eventContext: EventContext): PlaySource
}
