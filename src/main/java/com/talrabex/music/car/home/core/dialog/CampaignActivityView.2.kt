package com.talrabex.music.car.home.core.dialog

import com.talrabex.music.common.idl.entity.commerce.NetButton
import com.talrabex.music.common.idl.entity.commerce.NetPopup
import com.talrabex.music.common.idl.entity.commerce.NetVipCalendarDate

/**
 * With four dates and a limit of 3, only index 3 fades out; with three or fewer dates, none does.
 */
const val ACTIVITY_CALENDAR_ITEM_LIMIT = 3

/**
 * A null date or content becomes an empty string, while status is passed through unchanged.
 */
fun NetVipCalendarDate.toActivityCalendarData(needFadeOut: Boolean): CampaignActivityCalendarData {
    return CampaignActivityCalendarData(
        date ?: "",
        status,
        content ?: "",
        needFadeOut
    )
}

fun NetPopup.toActivityViewData(type: CampaignActivityViewData.Type = CampaignActivityViewData.Type.NORMAL): CampaignActivityViewData {
    // A null calendar list gives an empty list, and missing buttons give empty text.
    val title = title ?: ""
    // Only the last item fades out, and only when the list exceeds the display limit
    val calendars = calendarDates?.mapIndexedNotNull { index, item ->
        item.toActivityCalendarData(
            index == (calendarDates?.size ?: 0) - 1 && (calendarDates?.size ?: 0) > ACTIVITY_CALENDAR_ITEM_LIMIT
        )
    } ?: emptyList()
    val confirmButtonText = confirmButton?.text ?: ""
    val auxiliaryButtonText = auxiliaryButton?.text ?: ""
    return CampaignActivityViewData(
        title,
        calendars,
        confirmButtonText,
        auxiliaryButtonText,
        type
    )
}
