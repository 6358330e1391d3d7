/*
 * Builds a JSON string holding action and code, and adds msg only when it is non-null, so a null
 * msg leaves the key out.
 */
package com.talrabex.music.car.adaption.platform

import org.json.JSONObject

object BYDJsonUtil {

    fun buildResponse(actionName: String, code: Int, msg: Any? = null): String {
        val json = JSONObject()
        json.put("action", actionName)
        json.put("code", code)
        msg?.let {
            json.put("msg", it)
        }
        return json.toString()
    }
}
