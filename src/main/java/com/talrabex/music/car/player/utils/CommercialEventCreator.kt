/*
 * Builds the report event for a commercial entry: a click event when isClick is true, otherwise a
 * show event. Both are filled with membership and VIP fields read from AccountManager at the
 * moment of the call.
 */
package com.talrabex.music.car.player.utils

import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.report.event.BaseGroupEvent
import com.talrabex.music.car.common.report.event.CommercialEntryClickEvent
import com.talrabex.music.car.common.report.event.CommercialEntryShowEvent

object CommercialEventCreator {

    fun create(
        isClick: Boolean,
        entranceLocation: String,
        actionType: String?,
        entryType: String? = null,
        buttonType: String? = null,
    ): BaseGroupEvent {
        // entryType and buttonType go only into the click event; a show event accepts them but
        // drops them, so callers may leave them at their null defaults.
        return when {
            isClick -> {
                // with(AccountManager) lets membershipType and the getVip calls resolve on
                // AccountManager, so each event reflects the account state when it is created.
                with(AccountManager) {
                    CommercialEntryClickEvent(
                        entranceLocation = entranceLocation,
                        actionType = actionType,
                        entryType = entryType,
                        buttonType = buttonType,
                        userVipStatus = membershipType,
                        vipType = getVipType(),
                        vipUnusedDays = getVipUnusedDays(),
                        vipExpiredDays = getVipExpiredDays(),
                        vipExpiredType = getVipExpiredType(),
                    )
                }
            }

            else -> {
                with(AccountManager) {
                    CommercialEntryShowEvent(
                        entranceLocation = entranceLocation,
                        actionType = actionType,
                        userVipStatus = membershipType,
                        vipType = getVipType(),
                        vipUnusedDays = getVipUnusedDays(),
                        vipExpiredDays = getVipExpiredDays(),
                        vipExpiredType = getVipExpiredType(),
                    )
                }
            }
        }
    }
}
