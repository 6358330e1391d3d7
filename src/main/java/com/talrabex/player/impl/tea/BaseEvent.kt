/*
 * Base for events that turn themselves into JSON and send themselves through PlayerEventLogger.
 * toJsonObject serializes the object under its own lock, drops the name and extras keys, and adds
 * each extras entry as a top-level key. The result is the params that toCompleteEvent pairs with
 * eventName and that logEvent forwards.
 */
package com.talrabex.player.impl.tea

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.tea.complete.CompleteEvent
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.util.JSONUtil

import org.json.JSONException
import org.json.JSONObject

abstract class BaseEvent(name: String) {
    @SerializedName("event_name")
    val eventName: String = name

    @SerializedName("id")
    val id = System.nanoTime()

    @Transient
    val extras: MutableMap<String, Any?> = LinkedHashMap()

    fun logEvent() {
        PlayerEventLogger.logEvent(toCompleteEvent())
    }

    fun toCompleteEvent(): CompleteEvent {
        return CompleteEvent(eventName, toJsonObject())
    }

    fun toJsonObject(): JSONObject {
        try {
            val json: String
            synchronized(this) {
                json = JSONUtil.toJson(this)
            }
            val jsonObject = JSONObject(json)
            // The name is dropped from the params because CompleteEvent carries it separately.
            jsonObject.remove("extras")
            jsonObject.remove("event_name")
            extras.entries.forEach {
                // Extras overwrite any serialized field with the same key; on Android a null value
                // removes the key instead.
                jsonObject.put(it.key, it.value)
            }

            return jsonObject
        } catch (e: JSONException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: ClassCastException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: IllegalArgumentException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: IllegalStateException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        }
        // Reached only when ensureNotReachHere returns after one of the caught exceptions, leaving
        // an empty params object.
        return JSONObject()
    }

    override fun toString(): String {
        return JSONUtil.toJson(this)
    }
}
