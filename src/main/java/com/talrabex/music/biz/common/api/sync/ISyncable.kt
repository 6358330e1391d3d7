/*
 * Contract for objects identified by a string id, used by StateListener.
 */
package com.talrabex.music.biz.common.api.sync

interface ISyncable {

    fun getId(): String
}
