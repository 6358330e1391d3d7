package com.talrabex.biz.player.shark.net

import io.reactivex.p_2

import lf.a_2
import lf.o_2

interface SharkApi {
  companion object {
    /**
     * This is a relative path; the host comes from the Retrofit instance that creates this API.
     */
    private const val API_SHARK = "/api/luna/v1/platform/media/m_get_shark/"
  }

  @o_2(API_SHARK)
  fun getShark(@a_2 request: NetMGetSharkRequest): p_2<NetMGetSharkResponse>
}
