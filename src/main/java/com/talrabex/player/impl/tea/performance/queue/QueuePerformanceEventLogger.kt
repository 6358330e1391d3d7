/*
 * Sets up the queue performance services for one player. When this logger is registered under an
 * id, it binds a context delegate and the load-start and load-end loggers under that same id, so
 * all three live and are looked up together.
 */
package com.talrabex.player.impl.tea.performance.queue

import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.impl.tea.performance.queue.context.IQueuePerformanceEventContextDelegate
import com.talrabex.player.impl.tea.performance.queue.context.QueuePerformanceEventContextDelegate
import com.talrabex.player.impl.tea.performance.queue.end.IQueueLoadEndEventLogger
import com.talrabex.player.impl.tea.performance.queue.end.QueueLoadEndEventLogger
import com.talrabex.player.impl.tea.performance.queue.start.IQueueLoadStartEventLogger
import com.talrabex.player.impl.tea.performance.queue.start.QueueLoadStartEventLogger
import com.talrabex.player.servicecenter.impl.ServiceCenter

class QueuePerformanceEventLogger : BaseService(), IQueuePerformanceEventLogger {
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Each bind returns an object that takes the next bind, so the three registrations chain,
        // and the context delegate is bound before both loggers.
        ServiceCenter.bind(bid, IQueuePerformanceEventContextDelegate::class.java, QueuePerformanceEventContextDelegate())
            .bind(bid, IQueueLoadStartEventLogger::class.java, QueueLoadStartEventLogger())
            .bind(bid, IQueueLoadEndEventLogger::class.java, QueueLoadEndEventLogger())
    }

}
