/*
 * Holds one calendar cell's values: its date, redemption status, description text, and whether the
 * cell fades on its right edge.
 */
package com.talrabex.music.car.home.core.dialog

import com.talrabex.music.common.idl.entity.commerce.NetVipApplyStatus

data class CampaignActivityCalendarData(
    val date: String? = null,
    val status: NetVipApplyStatus? = null,
    // 描述文案
    val content: String? = null,
    // 是否需要右侧衰减
    val needFadeOut: Boolean,
)
