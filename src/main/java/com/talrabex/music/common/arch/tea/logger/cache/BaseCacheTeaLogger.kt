/*
 * Caches events in CacheEventRepo instead of sending them. Keys get a session suffix. Writes and
 * deletes run as TeaExecutor tasks, while adding and removing listeners goes straight to the repo.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import com.talrabex.music.common.arch.tea.executor.TeaExecutor
import com.talrabex.music.common.arch.tea.logger.BaseTeaLogger
import com.talrabex.music.common.arch.util.json.putAll
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject
import java.util.UUID

abstract class BaseCacheTeaLogger(eventContext: EventContext) : BaseTeaLogger(eventContext),
    ICacheTeaLogger {

    companion object {
        /**
         * Made once when the class loads and shared by every instance, so a new process writes
         * keys that differ from older ones.
         */
        private val SESSION_ID = UUID.randomUUID()
    }

    /**
     * The key "play" becomes "play_" plus the UUID, so deleteEvent must get the same raw key that
     * saveEvent got.
     */
    private fun getKey(key: String) = "${key}_${SESSION_ID}"

    override fun addCacheEventListener(listener: ICacheEventListener) =
        CacheEventRepo.addCacheEventListener(listener)

    override fun deleteEvent(key: String) {
        TeaExecutor.executeOrEnqueue {
            CacheEventRepo.deleteEvent(getKey(key))
        }
    }

    override fun removeCacheEventListener(listener: ICacheEventListener) =
        CacheEventRepo.removeCacheEventListener(listener)

    override fun saveEvent(key: String, event: BaseEvent) {
        TeaExecutor.executeOrEnqueue {
            CacheEventRepo.writeEvent(getKey(key), fillCommonData(event, mEventContext).also {
                it.put("event_name", event.eventName)
            })
        }
    }

    override fun saveEvent(key: String, name: String, eventContent: JSONObject) {
        TeaExecutor.executeOrEnqueue {
            CacheEventRepo.writeEvent(getKey(key), JSONObject().also {
                // Fills a new object, so adding event_name leaves the caller's top-level JSON
                // unchanged.
                it.putAll(eventContent)
                it.put("event_name", name)
            })
        }
    }
}
