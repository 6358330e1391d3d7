/*
 * Pause reason that hands PauseReason the fixed tag "ai_control".
 */
package com.talrabex.biz.command.impl.command.tea

import com.talrabex.player.api.model.PauseReason

class AIControlPauseReason(
    isAutoPlay: Boolean = true
) : PauseReason("ai_control")
