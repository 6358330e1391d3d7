/*
 * Wraps a feed item as a scene mode entry with its colors and badge data, deriving display fields
 * from the item.
 */
package com.talrabex.music.car.home.scene.adapter

import com.talrabex.music.car.home.scene.data.UiSceneModeBadgeTextData
import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.common.idl.entity.feed.NetFeedItem

data class UiSceneMode(
    val item: NetFeedItem,
    val requestId: String,
    val fgColor: Int,
    val bgColor: Int,
    val textColor: Int,
    val badgeTextData: UiSceneModeBadgeTextData?,
    val badgeUpsellId: String?
) {
    /**
     * A missing id, text or url falls back to an empty string.
     */
    val id = item.id ?: ""
    val name = item.entity?.feedMode?.text ?: ""
    val iconUrl = item.entity?.feedMode?.urlInfo?.let {
        ImageUrlParseUtil.parseUrlOriginal(it)
    } ?: ""

    /**
     * Equality ignores item, requestId, badgeUpsellId, name and iconUrl, so modes with matching
     * id, colors and badge text compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is UiSceneMode
                && this.id == other.id
                && this.fgColor == other.fgColor
                && this.bgColor == other.bgColor
                && this.textColor == other.textColor
                && this.badgeTextData == other.badgeTextData
    }

    /**
     * Hashing id alone agrees with equals, since equal modes share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
