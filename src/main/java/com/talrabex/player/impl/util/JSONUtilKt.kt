/*
 * Extension helpers for org.json JSONObject that merge, copy and convert key-value pairs, plus
 * JSON serialization through JSONUtil, optionally inside a lock.
 */
@file:JvmName("JSONUtilKt")

package com.talrabex.player.impl.util

import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * This mutates and returns the receiver and keeps its existing keys, so {a:1} merged with
 * {a:2,b:3} gives {a:1,b:3}.
 */
fun JSONObject.merge(other: JSONObject?): JSONObject? {
    if (other == null) {
        return this
    }
    val keys = other.keys()
    while (keys.hasNext()) {
        val next = keys.next()
        if (!this.has(next)) {
            put(next, other[next])
        }
    }
    return this
}

/**
 * Unlike merge, existing keys are overwritten by the values from jsonObj.
 */
fun JSONObject.putAll(jsonObj: JSONObject?) {
    if (jsonObj == null) {
        return
    }
    val copyKeys = jsonObj.keys()
    while (copyKeys.hasNext()) {
        val key = copyKeys.next()
        this.put(key, jsonObj.opt(key))
    }
}

/**
 * Nested objects and arrays are shared with the source rather than copied.
 */
fun JSONObject.shallowCopy(): JSONObject {
    val newObj = JSONObject()
    val copyKeys = this.keys()
    while (copyKeys.hasNext()) {
        val key = copyKeys.next()
        val value = this[key]
        try {
            newObj.put(key, value)
        } catch (e: JSONException) {
            ensureNotReachHere(e)
        }
    }
    return newObj
}

fun Any.toJson() = JSONUtil.toJson(this)

/**
 * Serialization runs while holding the caller's lock, so it cannot interleave with other code that
 * synchronizes on the same object.
 */
fun Any.toJsonWithLock(lock: Any, from: String = ""): String {
    return synchronized(lock) {
        JSONUtil.toJson(this, from)
    }
}

fun JSONObject.toMap(): Map<String, Any> {
    val maps = HashMap<String, Any>()
    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = this[key]
        maps[key] = value
    }
    return maps
}

/**
 * With org.json, putting a null value removes that key instead of storing null.
 */
fun JSONObject.putAll(data: Map<String, Any?>?) {
    if (data == null) {
        return
    }
    data.forEach {
        put(it.key, it.value)
    }
}
