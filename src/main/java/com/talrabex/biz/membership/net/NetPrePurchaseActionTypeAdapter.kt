/*
 * Converts NetPrePurchaseActionType to and from a JSON string for Gson. read consumes a JSON null
 * as null, and a null reader also yields null. write emits the constant's wire string, or a JSON
 * null when there is no value.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPrePurchaseActionTypeAdapter : TypeAdapter<NetPrePurchaseActionType?>() {
    override fun read(reader: JsonReader?): NetPrePurchaseActionType? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        // nextString also accepts a number token, so 5 is read as "5" and maps to null. An object
        // or array token throws instead.
        val value = reader?.nextString()
        return NetPrePurchaseActionType.of(value)
    }
    override fun write(writer: JsonWriter?, actionType: NetPrePurchaseActionType?) {
        if (actionType == null) {
            writer?.nullValue()
            return
        }
        writer?.value(actionType.value)
    }
}
