/*
 * Declares one GET request with an empty relative path, so it requests the client's base URL.
 */
package com.bytedance.bmf_mods_lite.downloader.custom

import com.bytedance.retrofit2.http.GET

interface DownloadApi {
    @GET("")
    fun downloadFile(): com.bytedance.retrofit2.a_2<com.bytedance.retrofit2.mime.e_2>
}
