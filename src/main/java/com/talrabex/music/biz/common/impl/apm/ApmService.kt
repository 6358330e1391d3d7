/*
 * Forwards error reports and log-upload requests to whatever ICommonApmClient is registered in
 * allSingleton. The client is looked up again on every call, and if none is registered the method
 * quietly returns.
 */
package com.talrabex.music.biz.common.impl.apm

import com.talrabex.music.biz.common.api.apm.IApmService
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.logger.ICommonApmClient

object ApmService : IApmService {
    override fun reportCustomErr(
        message: String,
        type: String,
        throwable: Throwable
    ) {
        val apmClient = allSingleton[ICommonApmClient::class.java] as? ICommonApmClient ?: return
        apmClient.reportCustomErr(message, type, throwable)
    }

    override fun uploadLog() {
        val apmClient = allSingleton[ICommonApmClient::class.java] as? ICommonApmClient ?: return
        apmClient.uploadLog()
    }

    /**
     * Same as the three-argument overload, but it also passes the optional extra map through
     * unchanged, even when it is null.
     */
    override fun reportCustomErr(
        message: String,
        type: String,
        throwable: Throwable,
        map: Map<String, String>?
    ) {
        val apmClient = allSingleton[ICommonApmClient::class.java] as? ICommonApmClient ?: return
        apmClient.reportCustomErr(message, type, throwable, map)
    }
}
