package com.talrabex.music.common.arch.tea.logger

import com.talrabex.music.common.arch.tea.executor.TeaExecutor
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

/**
 * Logger that hands every event to [TeaExecutor] and resolves the real logger only when the task runs.
 * If the resolved logger is still a [DelegateTeaLogger], the event is dropped and an error is reported.
 *
 * @param mEventContext The event context relevant to this logger.
 * @param mLogger Logger for which an instance of [EventContext] is passed to get the logger
 */
class DelegateTeaLogger(
    private val mEventContext: EventContext,
    private val mLogger: (EventContext) -> ITeaLogger = {it.getLogger()}
) : ITeaLogger {

    // The real logger is resolved inside the task, not at construction, so a delegate created
    // early can still log once the task runs.
    private inline fun logByDelegate(crossinline action: (ITeaLogger) -> Unit) {
        TeaExecutor.executeOrEnqueue {
            mLogger(mEventContext).let {
                // Forwarding to another delegate would only enqueue the event again, so it is
                // reported and dropped instead.
                if (it is DelegateTeaLogger) {
                    ensureNotReachHere(IllegalStateException("logger is still DelegateTeaLogger, please check whether TeaLoggerFactory is init"))
                    return@executeOrEnqueue
                }
                action(it)
            }
        }
    }

    override fun logEvent(event: BaseEvent) =
        logByDelegate { it.logEvent(event) }

    override fun logEvent(eventName: String, param: JSONObject) =
        logByDelegate { it.logEvent(eventName, param) }
}
