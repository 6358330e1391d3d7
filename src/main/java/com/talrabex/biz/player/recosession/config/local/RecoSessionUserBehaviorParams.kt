/*
 * Carries one update for a single playableId; when updateUserBehavior merges it, each null field
 * leaves the stored value unchanged.
 */
package com.talrabex.biz.player.recosession.config.local

import com.talrabex.music.common.idl.tea.Scene

data class RecoSessionUserBehaviorParams(
    val playableId: String,
    val recoSessionId: String? = null,
    val requestId: String? = null,
    val sceneName: Scene? = null,
    val subSceneName: String? = null,
    val queueType: String? = null,
    val startTimestamp: Long? = null,
    val foregroundPlayTimeAll: Long? = null,
    val backgroundPlayTimeAll: Long? = null,
    val actionMask: Long? = null,
)
