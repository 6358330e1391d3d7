package com.talrabex.player.api.tea

import org.json.JSONObject

/**
 * Same shape as IPlayerEvent: an event name and optional JSON content.
 */
interface IPlayerEventContext {

    val eventName: String
    val eventContent: JSONObject?

}
