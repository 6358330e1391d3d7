/*
 * Answers fetchHeaders by delegating to TicketManager.fetchConsumerHeaders with the token, the
 * path and a fixed 3.
 */
package com.bytedance.sdk.open.aweme.openticket

import android.util.Pair
import api.TicketProvider

class TicketApi: TicketProvider {
    override fun fetchHeaders(
        accessToken: String?,
        path: String?
    ): List<Pair<String, String>> =
        TicketManager.getInstance()
            .fetchConsumerHeaders(accessToken, path, 3)
}
