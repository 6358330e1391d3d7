/*
 * Stop reason that hands StopReason the fixed tag "ai_control".
 */
package com.talrabex.biz.command.impl.command.tea

import com.talrabex.player.api.model.StopReason

class AIControlStopReason(
    isAutoPlay: Boolean = true
) : StopReason("ai_control")
