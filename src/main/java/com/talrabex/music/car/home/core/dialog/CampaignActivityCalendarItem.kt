/*
 * Wraps one CampaignActivityCalendarData as a feed item; the SILKY_ITEM factory pairs the
 * campaign_activity_calendar_item layout with CampaignActivityCalendarItemViewHolder, which binds
 * the wrapped data.
 */
package com.talrabex.music.car.home.core.dialog

import androidx.annotation.Keep
import com.bytedance.silkyfeed.FeedItem
import com.bytedance.silkyfeed.ViewHolderFactory
import com.talrabex.music.car.home_impl.R

class CampaignActivityCalendarItem(val data: CampaignActivityCalendarData) : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val SILKY_ITEM = ViewHolderFactory.create(
            { R.layout.campaign_activity_calendar_item },
            { CampaignActivityCalendarItemViewHolder(it) }
        )
    }
}
