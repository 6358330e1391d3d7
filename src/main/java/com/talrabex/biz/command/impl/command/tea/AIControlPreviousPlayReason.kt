package com.talrabex.biz.command.impl.command.tea

import com.talrabex.player.api.model.PlayReason

/**
 * AI 控制上一首播放原因
 */
class AIControlPreviousPlayReason(
    isAutoPlay: Boolean = true
) : PlayReason(isAutoPlay, "ai_control_previous")
