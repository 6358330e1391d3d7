/*
 * Registers this module's Gson type adapters by delegating to ArchGsonTypeAdapterRegister;
 * GsonInitTask calls it first inside its adapter provider.
 */
package com.talrabex.music.open.sdk.gson

import com.talrabex.music.common.arch.util.json.ArchGsonTypeAdapterRegister
import com.talrabex.music.common.arch.util.json.IGsonTypeAdapterRegister

class GsonTypeAdapterRegister : IGsonTypeAdapterRegister {

    override fun registerGsonTypeAdapters() {
        ArchGsonTypeAdapterRegister().registerGsonTypeAdapters()
    }
}
