/*
 * Play reason tagged "ai_control", carrying an auto-play flag that defaults to true.
 */
package com.talrabex.biz.command.impl.command.tea

import com.talrabex.player.api.model.PlayReason

class AIControlPlayReason(
    isAutoPlay: Boolean = true
) : PlayReason(isAutoPlay, "ai_control")
