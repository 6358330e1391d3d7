/*
 * Retrofit interface for the shark lookup. getShark POSTs a NetMGetSharkRequest body and emits one
 * NetMGetSharkResponse or an error.
 */
package com.talrabex.biz.player.shark.net

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface SharkApi {
  companion object {
    private const val API_SHARK = "/api/luna/v1/platform/media/m_get_shark/"
  }

  @POST(API_SHARK)
  fun getShark(@Body request: NetMGetSharkRequest): Single<NetMGetSharkResponse>
}
