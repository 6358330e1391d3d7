/*
 * Repository that passes a shark request to SharkApi and returns the resulting Single unchanged.
 * Subscribing, threading and error handling are left to the caller.
 */
package com.talrabex.biz.player.shark.repo

import com.talrabex.biz.player.shark.net.NetMGetSharkRequest
import com.talrabex.biz.player.shark.net.NetMGetSharkResponse
import com.talrabex.biz.player.shark.net.SharkApi
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository

import io.reactivex.Single

class SharkRepo : BaseRepository() {

  /**
   * Created on first use, so RetrofitManager builds the API only when the first request is made.
   */
  private val mApi by lazy { RetrofitManager.create(SharkApi::class.java) }

  fun getSharkResponse(request: NetMGetSharkRequest): Single<NetMGetSharkResponse> {
    return mApi.getShark(request)
  }
}
