/*
 * Reports page enter and stay events for one page by observing a Lifecycle. bind registers the
 * observer. ON_START then sends a PageStatusEvent and records the start time, and ON_STOP sends a
 * StayPageEvent with the elapsed milliseconds. Both events use a context obtained from this page,
 * the scene and fromEventContext.
 */
package com.talrabex.music.car.common.report

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talrabex.music.car.common.report.event.PageStatusEvent
import com.talrabex.music.car.common.report.event.StayPageEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

class PageReporter(
    private var page: Page,
    private var scene: Scene?,
    private val fromEventContext: EventContext
) {
    companion object {
        const val TAG = "PageReporter"
    }

    private val logTag = "${TAG}_${page.name}"

    /**
     * Stays zero until the first ON_START. It is set just after the enter report is sent, so stay
     * time counts from that point.
     */
    private var pageEnterTime = 0L

    private fun reportEnterPage(fromEventContext: EventContext) {
        val eventContext = EventContext.obtain(fromEventContext, page, scene)
        val event = PageStatusEvent()
        reportService.reportEvent(eventContext, event)
    }

    private fun reportStayPage(fromEventContext: EventContext) {
        val eventContext = EventContext.obtain(fromEventContext, page, scene)
        // elapsedRealtime keeps counting regardless of wall-clock changes; a start at 10000 ms and
        // a stop at 25000 ms gives a stay time of 15000.
        val stayTime = SystemClock.elapsedRealtime() - pageEnterTime
        val event = StayPageEvent(stayTime)
        reportService.reportEvent(eventContext, event)
    }

    /**
     * 与Lifecycle绑定
     */
    fun bind(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * 页面生命周期回调
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                reportEnterPage(fromEventContext)
                pageEnterTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_STOP -> {
                reportStayPage(fromEventContext)
            }
            else -> {
            }
        }
    }
}
