package com.talrabex.player.api.tea

import org.json.JSONObject

/**
 * Contract for a named event whose JSON content may be null.
 */
interface IPlayerEvent {

    val eventName: String
    val eventContent: JSONObject?

}
