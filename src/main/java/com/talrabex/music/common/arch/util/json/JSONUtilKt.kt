/*
 * Extension helpers that merge, copy and convert org.json objects, plus shortcuts that serialize
 * through JSONUtil's Gson instances.
 */
@file:JvmName("JSONUtilKt")

package com.talrabex.music.common.arch.util.json

import com.talrabex.music.common.arch.util.ensureNotReachHere

import org.json.JSONException
import org.json.JSONObject

/**
 * Mutates and returns this object, and keeps its own value when a key conflicts. For example,
 * {a:1} merged with {a:2,b:3} gives {a:1,b:3}.
 */
fun JSONObject.merge(other: JSONObject?): JSONObject {
    if (other == null) return this
    val otherKeys = other.keys()
    while (otherKeys.hasNext()) {
        val otherKey = otherKeys.next()
        if (has(otherKey)) continue
        put(otherKey, other[otherKey])
    }
    return this
}

/**
 * Unlike merge, values from other overwrite existing keys.
 */
fun JSONObject.putAll(other: JSONObject?) {
    if (other == null) return
    other.keys().forEach { k ->
        put(k, other.opt(k))
    }
}

/**
 * Only top-level entries are copied, so nested JSONObject and JSONArray values stay shared with
 * the source.
 */
fun JSONObject.shallowCopy(): JSONObject {
    val copy = JSONObject()
    keys().forEach { k ->
        val v = this[k]
        try {
            copy.put(k, v)
        } catch (e: JSONException) {
            ensureNotReachHere(e)
        }
    }
    return copy
}

fun Any.toJson(): String {
    return JSONUtil.toJson(this)
}

/**
 * Without this JvmName, this function and the Any.toJson extension would both compile to a static
 * toJson(Object) method in JSONUtilKt.
 */
@JvmName("toJsonOf")
fun toJson(src: Any): String = src.toJson()

fun Any.toJson4ThirdParty(): String {
    return JSONUtil.toJson4ThirdParty(this)
}

/**
 * Serializes while holding lock, so code that changes the object under the same lock cannot run
 * during serialization.
 */
fun Any.toJsonWithLock(lock: Any, from: String = ""): String = synchronized(lock) {
    JSONUtil.toJson(this, from);
}

/**
 * Values stay as org.json types, so nested objects come back as JSONObject rather than Map.
 */
fun JSONObject.toMap(): Map<String, Any> {
    val map = HashMap<String, Any>()
    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        val value = get(key)
        map[key] = value
    }
    return map
}

/**
 * In org.json, putting a null value removes that key instead of storing null.
 */
fun JSONObject.putAll(map: Map<String, Any?>?) {
    if (map == null) {
        return
    }
    map.entries.forEach {
        put(it.key, it.value)
    }
}
