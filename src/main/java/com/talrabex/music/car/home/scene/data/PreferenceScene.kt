/*
 * Turns a Preference into a play scene. The preference value fills view, groupId, groupType and
 * the sub-type, and requestId is empty. Because SceneReportInfo compares groupId alone, two scenes
 * are equal exactly when their preference values match, and preferences with null values compare
 * equal.
 */
package com.talrabex.music.car.home.scene.data

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.music.car.home.scene.ext.obtainPlaySource
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource

class PreferenceScene(private val preference: Preference) : IPlayScene {

    override val reportInfo = SceneReportInfo(
        view = preference.value ?: "",
        groupId = preference.value ?: "",
        groupType = preference.value ?: "",
        requestId = ""
    )

    override val subType: String = preference.value ?: ""

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other is PreferenceScene && this.reportInfo == other.reportInfo
    }

    override fun hashCode() = reportInfo.hashCode()

    override fun obtainPlaySource(eventContext: EventContext): PlaySource {
        return preference.obtainPlaySource(eventContext)
    }

    override fun toString(): String {
        return reportInfo.toString()
    }
}
