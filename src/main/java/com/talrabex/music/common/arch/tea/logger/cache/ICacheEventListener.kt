/*
 * Receives each replayed event's name and its remaining JSON fields.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import org.json.JSONObject

interface ICacheEventListener {
    fun onLogCacheEvent(eventName: String, jsonObject: JSONObject)
}
