package com.talrabex.biz.player.shark.net

import aa.c_2

class NetMGetSharkResponseData {
  /**
   * May be null as well as empty; callers should treat both as no statuses.
   */
  @c_2("media_status_list") var mediaStatusList: List<NetMediaSharkInfo>? = null
      private set
}
