/*
 * Passes each event to a fixed list of processors, in list order. init must run before events
 * arrive, and it fills the list once. A second init is reported through ensureNotReachHere and, if
 * that returns, ignored.
 */
package com.talrabex.music.common.arch.tea.logger

import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

/**
 * Global event processor.
 * It must be initialized with its processors before it is used.
 *
 */
object GlobalEventProcessor : IEventProcessor {
    private var mIsInit = false
    private val mProcessors = ArrayList<IEventProcessor>()

    fun init(processors: List<IEventProcessor>) {
        if (mIsInit) {
            ensureNotReachHere(IllegalStateException("GlobalEventProcessor has init"))
            return
        }
        mIsInit = true
        mProcessors.addAll(processors)
    }

    override fun onProcessEvent(eventName: String, resultEvent: JSONObject, originEvent: BaseEvent, eventContext: EventContext) {
        // A missing init is reported but the call goes on, and with no processors the loop does
        // nothing.
        if (!mIsInit) {
            ensureNotReachHere(IllegalStateException("GlobalEventProcessor is not init"))
        }
        mProcessors.forEach {
            it.onProcessEvent(eventName, resultEvent, originEvent, eventContext)
        }
    }

    /**
     * Same fan-out for events given as a raw JSONObject instead of a BaseEvent.
     */
    override fun onProcessEvent(eventName: String, resultEvent: JSONObject, originEvent: JSONObject, eventContext: EventContext) {
        if (!mIsInit) {
            ensureNotReachHere(IllegalStateException("GlobalEventProcessor is not init"))
        }
        mProcessors.forEach {
            it.onProcessEvent(eventName, resultEvent, originEvent, eventContext)
        }
    }
}
