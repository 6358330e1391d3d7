/*
 * Converts AccessTicketData to and from a flat JSON string with the keys client_key, open_id,
 * ticket, expire_time and update_time_stamp, so fromJson reads back what toJson writes.
 */
package com.bytedance.sdk.open.aweme.openticket

import model.AccessTicketData
import org.json.JSONObject

object AccessTicketJson {

    /**
     * Returns null only when the text is not parseable JSON; missing keys do not fail but fall
     * back to the optString and optLong defaults, so {} yields empty strings and zero times.
     */
    fun fromJson(data: String): AccessTicketData? {
        val jsonObject: JSONObject? = try {
            JSONObject(data)
        } catch (e: Exception) {
            null
        }
        if (jsonObject == null) {
            return null
        }
        val clientKey =
            jsonObject.optString(
                "client_key",
                ""
            )
        val openId =
            jsonObject.optString("open_id")
        val ticket =
            jsonObject.optString("ticket")
        val expireTime =
            jsonObject.optLong("expire_time")
        val updateTimeStamp =
            jsonObject.optLong("update_time_stamp")
        return AccessTicketData(
            clientKey,
            openId,
            ticket,
            expireTime,
            updateTimeStamp
        )
    }

    /**
     * The puts share one try, so a failure partway returns the keys written so far instead of
     * throwing.
     */
    fun toJson(accessTicketData: AccessTicketData): String {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put(
                "client_key",
                accessTicketData.clientKey
            )
            jsonObject.put(
                "open_id",
                accessTicketData.openId
            )
            jsonObject.put(
                "ticket",
                accessTicketData.ticket
            )
            jsonObject.put(
                "expire_time",
                accessTicketData.expireTime
            )
            jsonObject.put(
                "update_time_stamp",
                accessTicketData.updateTimeStamp
            )
            jsonObject.toString()
        } catch (e: Exception) {
            jsonObject.toString()
        }
    }
}
