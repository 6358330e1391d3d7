/*
 * Holds what CampaignActivityView.bindData shows; the TOAST type hides the left button and allows
 * the right-button countdown.
 */
package com.talrabex.music.car.home.core.dialog

data class CampaignActivityViewData(
    val title: String,
    val contentList: List<CampaignActivityCalendarData>,
    val leftBtnText: String,
    val rightBtnText: String,
    val type: Type = Type.NORMAL,
) {
    enum class Type {
        NORMAL, // 默认类型
        TOAST, // toast类型
    }
}
