package com.talrabex.biz.player.check.net

import io.reactivex.p_2
import lf.a_2
import lf.o_2

interface CheckApi {

    @o_2(API_CHECK)
    fun getCheckResponse(@a_2 request: NetCheckRequest): p_2<NetCheckResponse>


    companion object {
        // API_CHECK supplies the path for getCheckResponse; it is private to this interface.
        private const val API_CHECK = "/api/luna/v1/platform/media/mcheck/"
    }
}
