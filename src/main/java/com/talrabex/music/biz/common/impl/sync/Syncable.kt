/*
 * Represents an entity identified only by its id string. Equality and hash both use entityId, so
 * any two Syncable instances with the same id are equal, even across subclasses.
 */
package com.talrabex.music.biz.common.impl.sync

import com.talrabex.music.biz.common.api.sync.ISyncable

open class Syncable(val entityId: String) : ISyncable {

    override fun getId(): String {
        return entityId
    }

    override fun equals(other: Any?): Boolean {
        if (other is Syncable) {
            return entityId == other.entityId
        }
        return false
    }

    override fun hashCode(): Int {
        return entityId.hashCode()
    }
}
