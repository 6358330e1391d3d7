/*
 * Play reason tagged "ai_control_next" whose auto-play flag defaults to true.
 */
package com.talrabex.biz.command.impl.command.tea

import com.talrabex.player.api.model.PlayReason

class AIControlNextPlayReason(
    isAutoPlay: Boolean = true
) : PlayReason(isAutoPlay, "ai_control_next")
