package com.talrabex.music.biz.common.impl.collect.media.net

import io.reactivex.p_2
import lf.a_2
import lf.o_2

internal interface MediaCollectApi {

    /**
     * Both paths end with a slash and must be kept exactly as written.
     */
    companion object {
        private const val API_COLLECT_MEDIA = "/api/luna/v1/platform/media/collect/"
        private const val API_DELETE_COLLECT_MEDIA = "/api/luna/v1/platform/media/cancel/collect/"
    }

    @o_2(API_COLLECT_MEDIA)
    fun collectMedia(@a_2 request: NetCollectMediaRequest): p_2<NetCollectMediaResponse>

    /**
     * Cancels collection for the listed media. The response reports which items were deleted.
     */
    @o_2(API_DELETE_COLLECT_MEDIA)
    fun deleteCollectedMedia(@a_2 request: NetDeleteCollectedMediaListRequest): p_2<NetDeleteCollectedMediaListResponse>

}
