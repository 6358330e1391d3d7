/*
 * Defines the callback that receives each reported event name with its JSON parameters.
 */
package com.bytedance.android.sdk.bdticketguard

import org.json.JSONObject

interface EventMonitor {
    fun onEvent(eventName: String, jsonObject: JSONObject)
}
