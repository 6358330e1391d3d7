package com.talrabex.biz.dislike.net

import io.reactivex.p_2
import lf.a_2
import lf.o_2

/**
 * Retrofit service for the dislike endpoint; DislikeRepo creates it through RetrofitManager.
 */
interface DislikeApi{

    companion object{
        private const val API_DISLIKE ="/api/luna/v1/platform/dislike/"
    }

    @o_2(API_DISLIKE)
    fun dislike(@a_2 request: NetDislikeRequest): p_2<NetDislikeResponse>
}
