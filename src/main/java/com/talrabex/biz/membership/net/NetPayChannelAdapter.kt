/*
 * Converts NetPayChannel to and from a bare JSON integer for Gson, and takes effect only where it
 * is registered. read consumes a JSON null as null; otherwise it reads an int and looks it up with
 * NetPayChannel.of.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPayChannelAdapter : TypeAdapter<NetPayChannel?>() {
    override fun read(reader: JsonReader?): NetPayChannel? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        // A token that isn't numeric makes nextInt throw. An unknown number such as 13 is consumed
        // and yields null.
        val value = reader?.nextInt()
        return NetPayChannel.of(value)
    }
    override fun write(writer: JsonWriter?, channel: NetPayChannel?) {
        if (channel == null) {
            writer?.nullValue()
            return
        }
        // Writes the code as a JSON number, so Alipay becomes 3.
        writer?.value(channel.value.toLong())
    }
}
