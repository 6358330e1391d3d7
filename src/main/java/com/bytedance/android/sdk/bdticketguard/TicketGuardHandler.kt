package com.bytedance.android.sdk.bdticketguard

import android.util.Pair
import org.json.JSONException

/**
 * Implementations turn a TicketInfo into request headers and read response headers back into
 * TicketData; parseResult may return null or throw JSONException.
 */
interface TicketGuardHandler {

    /**
     * Ticket-Guard header list
     * @param request TicketInfo
     * @return list of headers, pair.first is header key, and pair.second is header value
     */
    fun buildHeaders(request: TicketInfo): List<Pair<String, String>>?

    /**
     * Ticket-Guard request config
     * @return ProviderContent
     */
    fun getSignerConfig(): ProviderContent

    /**
     * Parse server TicketGuard headers
     * @param headers response header list, pair.first is key, pair.second is value
     * @return TicketData
     */
    @Throws(JSONException::class)
    fun parseResult(request: RequestInfo, headers: List<Pair<String, String>>): TicketData?
}
