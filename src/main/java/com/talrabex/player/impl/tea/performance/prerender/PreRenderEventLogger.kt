/*
 * Sets up prerender performance logging for one business id. Registering this service binds a
 * context delegate and four stage loggers (start, end, played, discard) into the service center
 * under that same id. Other services in that scope can then look up each one by its interface
 * type.
 */
package com.talrabex.player.impl.tea.performance.prerender

import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.impl.tea.performance.prerender.context.IPreRenderPerformanceEventContextDelegate
import com.talrabex.player.impl.tea.performance.prerender.context.PreRenderPerformanceEventContextDelegate
import com.talrabex.player.impl.tea.performance.prerender.descard.IPreRenderDiscardLogger
import com.talrabex.player.impl.tea.performance.prerender.descard.PreRenderDiscardLogger
import com.talrabex.player.impl.tea.performance.prerender.end.IPreRenderEndLogger
import com.talrabex.player.impl.tea.performance.prerender.end.PreRenderEndLogger
import com.talrabex.player.impl.tea.performance.prerender.played.IPreRenderPlayedLogger
import com.talrabex.player.impl.tea.performance.prerender.played.PreRenderPlayedLogger
import com.talrabex.player.impl.tea.performance.prerender.start.IPreRenderStartLogger
import com.talrabex.player.impl.tea.performance.prerender.start.PreRenderStartLogger
import com.talrabex.player.servicecenter.impl.ServiceCenter

class PreRenderEventLogger : BaseService(), IPreRenderEventLogger {

    override fun onRegister(bid: String) {
        super.onRegister(bid)

        // Each bind returns an object that takes the next bind, so all five services go under the
        // same bid. The context delegate is bound before the loggers.
        ServiceCenter.bind(bid, IPreRenderPerformanceEventContextDelegate::class.java, PreRenderPerformanceEventContextDelegate())
                .bind(bid, IPreRenderStartLogger::class.java, PreRenderStartLogger())
                .bind(bid, IPreRenderEndLogger::class.java, PreRenderEndLogger())
                .bind(bid, IPreRenderPlayedLogger::class.java, PreRenderPlayedLogger())
                .bind(bid, IPreRenderDiscardLogger::class.java, PreRenderDiscardLogger())
    }
}
