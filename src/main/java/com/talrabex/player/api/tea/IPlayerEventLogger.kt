package com.talrabex.player.api.tea

import org.json.JSONObject

/**
 * Logger contract for player events: log, report or save them, or delete one by name.
 */
interface IPlayerEventLogger {

    fun deleteEvent(eventName: String)

    fun logEvent(eventName: String, event: JSONObject)

    fun logEvent(event: IPlayerEvent)

    fun reportLog(eventName: String, event: JSONObject)

    fun saveEvent(eventName: String, event: IPlayerEvent)

}
