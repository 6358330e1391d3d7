package com.talrabex.biz.player.check.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.idl.entity.risk.NetRiskInfo

class NetCheckResponse : BaseNetResponse() {
    @SerializedName("data") var data: NetCheckResponseData? = null
        private set
}

class NetCheckResponseData {
    @SerializedName("media_status_list") var mediaStatusList: List<NetMediaCheckInfo?>? = null
        private set
}

class NetMediaCheckInfo {
    @SerializedName("id") var id: String? = null
        private set
    @SerializedName("risk_info") var riskInfo: NetRiskInfo? = null
        private set
}
