/*
 * Contract for an object that registers a batch of Gson type adapters in one call.
 */
package com.talrabex.music.common.arch.util.json

interface IGsonTypeAdapterRegister {
    fun registerGsonTypeAdapters()
}
