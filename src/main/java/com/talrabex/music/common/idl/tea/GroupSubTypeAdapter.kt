/*
 * Converts GroupSubtype to and from a JSON string for Gson. A JSON null or a null reader reads as
 * GroupSubtype.NONE, and a null value writes as JSON null.
 */
package com.talrabex.music.common.idl.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GroupSubTypeAdapter : TypeAdapter<GroupSubtype?>() {
    override fun read(reader: JsonReader?): GroupSubtype? {
        if (reader?.peek() == null){
            return GroupSubtype.NONE
        }
        return if (reader.peek() === JsonToken.NULL) {
            // Consumes the null token so the reader can move on.
            reader.nextNull()
            GroupSubtype.NONE
        } else GroupSubtype(reader.nextString())
    }

    override fun write(writer: JsonWriter, groupSubtype: GroupSubtype?) {
        if (groupSubtype == null) {
            writer.nullValue()
        } else writer.value(groupSubtype.value)
    }

}
