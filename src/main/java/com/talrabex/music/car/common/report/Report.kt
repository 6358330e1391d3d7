/*
 * Supplies a lazily built, shared event reporter and a lookup for a fragment's reporting context.
 */
package com.talrabex.music.car.common.report

import androidx.fragment.app.Fragment
import com.talrabex.music.biz.common.api.ICommonService
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaClient

/**
 * 上报服务
 */
val reportService by lazy {
    EventServiceProxy(ILunaClient.inst().get(ICommonService::class.java).getEventService())
}

/**
 * 查找当前页面或上级页面的EventContext，均没有时新建一个
 */
fun Fragment.findEventContext(): EventContext {
    // Climbs the parent fragments until a BasePageFragment yields a non-null eventContext, and
    // otherwise returns EventContext.create().
    return (this as? BasePageFragment)?.eventContext ?: parentFragment?.findEventContext() ?: EventContext.create()
}
