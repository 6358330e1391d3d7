/*
 * Builds and logs app launch and terminate events, and fills in the source action when the caller
 * passes none. Both public methods resolve the action through the same private rule and pass the
 * Boolean background flag through getString with "1" and "0". They log through the logger of the
 * given context, or of EventContext.ROOT when context is null.
 */
package com.talrabex.music.common.arch.lifecycle

import com.talrabex.music.common.arch.config.ActivitySettingsConfig
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.tea.EventContext

object OnboardLogger {
    /** 默认来源 */
    const val ACTION_DEFAULT = "default"

    /** 语音助手拉起：未传入fromAction时，按来源包名判断是否为语音助手 */
    const val ACTION_AI_CONTROL = "ai_control"

    /**
     * fromPackage defaults to empty, so it only affects the resolved action when a caller supplies
     * it.
     */
    fun onboardLaunch(datetime: Long, sessionId: String, isFromBackground: Boolean,
        fromAction: String, fromPackage: String = "", context: EventContext? = null
    ) {
        val fromActionRes = resolveFromAction(fromAction, fromPackage)
        (context ?: EventContext.ROOT).getLogger().logEvent(OnboardLaunchEvent(datetime, sessionId, isFromBackground.getString("1", "0"), fromActionRes, fromPackage))
    }

    /**
     * Mirrors onboardLaunch, adding the session duration; the background flag here marks leaving
     * rather than entering.
     */
    fun onBoardTerminate(datetime: Long, duration: Long, sessionId: String,
        isToBackground: Boolean, fromAction: String, fromPackage: String = "", context: EventContext? = null
    ) {
        val fromActionRes = resolveFromAction(fromAction, fromPackage)
        (context ?: EventContext.ROOT).getLogger().logEvent(OnboardTerminateEvent(datetime, duration, sessionId, isToBackground.getString("1", "0"), fromActionRes, fromPackage))
    }

    /**
     * A non-empty originalAction always wins; otherwise a package accepted by
     * ActivitySettingsConfig.isVoiceAssistantPackage yields ai_control, else default. E.g.
     * ("push", any package) gives "push" and ("", assistant package) gives "ai_control".
     */
    private fun resolveFromAction(originalAction: String, fromPackage: String): String {
        return when {
            originalAction.isNotEmpty() -> originalAction
            ActivitySettingsConfig.isVoiceAssistantPackage(fromPackage) -> ACTION_AI_CONTROL
            else -> ACTION_DEFAULT
        }
    }
}
