/*
 * Converts NetAlbumStatus to and from its int code for Gson, passing JSON null through as null in
 * both directions.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetAlbumStatusAdapter: TypeAdapter<NetAlbumStatus>(){

    override fun read(reader: JsonReader?): NetAlbumStatus? {
        val peek = reader?.peek()

        // A null reader gives null without reading anything.
        if(peek == null){
            return null
        }else if(peek == JsonToken.NULL){
            reader!!.nextNull()

            return null
        }

        // An unknown code such as 5 is still consumed, and NetAlbumStatus.of maps it to null.
        return NetAlbumStatus.of(reader!!.nextInt())
    }

    override fun write(writer: JsonWriter?, value: NetAlbumStatus?) {
        if(value == null){
            writer?.nullValue()
        }else{
            writer?.value(value.value.toLong())
        }
    }


}
