/*
 * Caches events under caller-chosen keys, from a BaseEvent or a name and JSON, and deletes them by
 * key.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import com.talrabex.music.common.arch.tea.logger.ITeaLogger
import com.talrabex.music.common.idl.tea.BaseEvent

import org.json.JSONObject

interface ICacheTeaLogger: ITeaLogger, ICompositeCacheEventListener{
    fun deleteEvent(key: String)
    fun saveEvent(key: String, event: BaseEvent)
    fun saveEvent(key: String, name: String, eventContent: JSONObject)
}
