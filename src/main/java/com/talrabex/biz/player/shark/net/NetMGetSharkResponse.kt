package com.talrabex.biz.player.shark.net

import aa.c_2

import com.talrabex.music.common.arch.net.BaseNetResponse

class NetMGetSharkResponse : BaseNetResponse() {
  /**
   * Null when the payload has no data block, so callers must handle its absence.
   */
  @c_2("data") var data: NetMGetSharkResponseData? = null
      private set
}
