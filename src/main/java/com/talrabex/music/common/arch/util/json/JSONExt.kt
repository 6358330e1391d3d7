/*
 * Small org.json helpers: a key lookup that returns null for a missing key, and an
 * object-to-JSONObject conversion that falls back to an empty object.
 */
package com.talrabex.music.common.arch.util.json

import com.talrabex.music.common.arch.util.ensureNotReachHere

import org.json.JSONObject

fun JSONObject.getOrNull(key: String) = if (has(key)) get(key) else null

fun Any.toJSONObject(): JSONObject = try {
    JSONUtil.toJSONObject(this)
} catch (e: Exception) {
    ensureNotReachHere(e, "toJSONObject failed: ${this::class.java.name}")
    JSONObject()
}
