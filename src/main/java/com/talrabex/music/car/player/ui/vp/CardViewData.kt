/*
 * Card data identified only by id: no group or group type, and same content only as another
 * CardViewData with an equal id.
 */
package com.talrabex.music.car.player.ui.vp

import com.talrabex.music.car.player.ui.pager.card.GroupType
import com.talrabex.music.car.player.ui.pager.card.ICardViewData

data class CardViewData(val id: String) : ICardViewData {
    override fun groupId(): String? {
        return null
    }

    override fun groupType(): GroupType? {
        return null
    }

    override fun isContentSameWith(other: ICardViewData): Boolean {
        return if (other is CardViewData) {
            id == other.id
        } else {
            false
        }
    }
}
