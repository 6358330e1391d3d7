package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * The token defaults to null, so the request can be built without one.
 */
internal class NetGetOffersTokenStatusRequest(
    @c_2("token")
    val token: String? = null
) : BaseNetRequest()
