/*
 * Holds the my_info and my_stats objects of a response; Gson fills each field only when its key is
 * present.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName

class NetGetMyInfoResponseData {

    @SerializedName("my_info")
    var myInfo: NetMyInfo? = null
        private set

    @SerializedName("my_stats")
    var myStats: NetUserStats? = null
        private set
}
