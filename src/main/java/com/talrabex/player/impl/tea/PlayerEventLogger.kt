/*
 * Forwards logging calls to an implementation set by init and queues every call that arrives
 * earlier. Each override goes through doAfterInit, which runs the call at once when mImpl is set
 * and otherwise stores it in mPendingAction. init replays that queue in arrival order before
 * publishing mImpl.
 */
package com.talrabex.player.impl.tea

import com.talrabex.player.api.tea.IPlayerEvent
import com.talrabex.player.api.tea.IPlayerEventLogger

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

internal object PlayerEventLogger : IPlayerEventLogger {

    private val mPendingAction = CopyOnWriteArrayList<(IPlayerEventLogger) -> Unit>()

    @Volatile
    private var mImpl: IPlayerEventLogger? = null

    private fun doAfterInit(action: (IPlayerEventLogger) -> Unit) {
        // The recheck runs under the same lock that init holds, so no call can be queued after the
        // replay has finished and then be lost.
        val impl = mImpl ?: synchronized(this) {
            mImpl ?: run {
                mPendingAction.add(action)
                return
            }
        }
        action(impl)
    }

    override fun deleteEvent(eventKey: String) = doAfterInit { it.deleteEvent(eventKey) }

    fun init(impl: IPlayerEventLogger) {
        synchronized(this) {
            mPendingAction.forEach { it.invoke(impl) }
            mPendingAction.clear()
            mImpl = impl
        }
    }

    override fun logEvent(event: IPlayerEvent) = doAfterInit { it.logEvent(event) }

    override fun reportLog(type: String, params: JSONObject) = doAfterInit { it.reportLog(type, params) }

    override fun saveEvent(eventKey: String, event: IPlayerEvent) = doAfterInit { it.saveEvent(eventKey, event) }

    override fun logEvent(eventName: String, params: JSONObject) = doAfterInit { it.logEvent(eventName, params) }
}
