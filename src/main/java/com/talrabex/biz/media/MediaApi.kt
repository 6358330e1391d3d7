package com.talrabex.biz.media

import io.reactivex.p_2
import lf.a_2
import lf.o_2

/**
 * Fetches several media entries in one call from a list of briefs.
 */
internal interface MediaApi {
    companion object {
        private const val API_MEDIA = "/api/luna/v1/platform/media/mget/"
    }

    @o_2(API_MEDIA)
    fun getMediaResponse(
            @a_2
            request: NetGetMediaRequest
    ): p_2<NetGetMediaResponse>
}
