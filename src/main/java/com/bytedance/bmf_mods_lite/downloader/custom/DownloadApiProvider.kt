/*
 * Builds a DownloadApi client whose base is the given host or full download URL.
 */
package com.bytedance.bmf_mods_lite.downloader.custom

import com.bytedance.ttnet.utils.RetrofitUtils

object DownloadApiProvider {
    fun createApi(host: String): DownloadApi {
        return RetrofitUtils.getSsRetrofit(host).c(DownloadApi::class.java)
    }
}
