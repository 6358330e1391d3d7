/*
 * Wraps string ids in Syncable, alone or paired with state, and maps ISyncable lists back to ids,
 * keeping order.
 */
package com.talrabex.music.biz.common.impl.sync

import com.talrabex.music.biz.common.api.sync.ISyncable

fun List<ISyncable>.toIds(): List<String> = this.map {
    it.getId()
}

fun String.toSyncable() = Syncable(this)

fun <State> List<Pair<String, State>>.toSyncableState(): List<Pair<ISyncable, State>> {
    return this.map {
        Syncable(it.first) to it.second
    }
}
