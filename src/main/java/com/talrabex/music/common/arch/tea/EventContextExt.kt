/*
 * Builds a view's event context by cloning the receiver and overlaying host data: the host's page,
 * the host source's page as from-page on BasicAVEventContext, and the host source only when none
 * is set; a null receiver yields null.
 */
package com.talrabex.music.common.arch.tea

import com.talrabex.music.common.arch.player.queueitem.tea.BasicAVEventContext
import com.talrabex.music.common.idl.tea.EventContext

fun EventContext?.getEventContextWithHost(hostEventContext: EventContext?): EventContext? {
    //当前view的事件上下文
    val eventContext = this?.clone()
    if (hostEventContext != null) {
        // 用宿主的页面更新eventContext
        eventContext?.page = hostEventContext.page
    }
    val fromFromPage = hostEventContext?.from?.page
    if (fromFromPage != null) {
        (eventContext as? BasicAVEventContext)?.fromPage = fromFromPage
    }
    if (eventContext?.from == null) {
        eventContext?.from = hostEventContext?.from
    }
    return eventContext
}
