/*
 * Downloads model files and fetches the model list from a server. downloadFromUrls tries candidate
 * URLs in order, builds a fresh DownloadApi client for each, and copies the first successful body
 * into the target file. requestModelList sends the list request asynchronously through a ModelApi
 * client kept per host. ModelListCallback turns the outcome into a status code, a message and a
 * checked list.
 */
package com.bytedance.bmf_mods_lite.downloader.custom

import app.model2.ArithmeticsBean
import app.model2.CakeCook
import hydra.FileUtils
import hydra.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object ModelDownloader {
    /**
     * Each host's client is built on first use and reused afterwards.
     */
    private val clientsByHost = ConcurrentHashMap<String, ModelApi>()

    /**
     * Returns false for a null or empty list, or when every attempt fails.
     */
    fun downloadFromUrls(urlList: List<String>?, file:File ): Boolean {
        var success = false
        if (urlList != null) {
            for (item in urlList) {
                FileUtils.prepareFile(file)
                var url = item
                // For example a/m.bin becomes a/m.bin?module=model, while a URL that already holds
                // '?' is left unchanged.
                if(!url.contains("?")) url += "?module=model"
                runCatching {
                    // The whole URL serves as the client's base, which the empty GET path then
                    // requests.
                    val download = DownloadApiProvider.createApi(url)
                    val download_response = download.downloadFile().execute()
                    if(download_response.e()){
                        val sql_inputStream: InputStream = download_response.a().a()
                        // Both streams close even if the copy throws; runCatching then logs the
                        // error and success stays false.
                        sql_inputStream.use { ins -> FileOutputStream(file).use { fileOut -> ins.copyTo(fileOut) } }
                        success = true
                    }else
                        Logger.error("bmf_mods_lite", "Download with url ${url} failed, code: ${download_response.b()}, msg: ${download_response.message()}")
                }.onFailure {
                    Logger.error("bmf_mods_lite", "Download with url ${url} failed, ${it.message}")
                }
                // Stops at the first URL whose body was written in full.
                if(success)
                    break
            }
        }
        return success
    }

    /**
     * Returns at once; the result reaches callback later through ModelListCallback.
     */
    fun requestModelList(
        host:String,
        accessKey:String,
        modelName:String,
        deviceType:String,
        task_type:String?,
        business_type:String?,
        result_type:String?,
        degree:String?,
        callback:(statusCode: Int, msg:String?, List<CakeCook>?) -> Unit
    ) {
        if(!clientsByHost.containsKey(host))
            clientsByHost[host] = ModelApi.createApi(host)
        val call = clientsByHost[host]
            ?.requestModelList(accessKey,
                modelName, deviceType, task_type, business_type, result_type, degree)
        // If no call is produced, callback is never invoked.
        call?.v(ModelListCallback(callback))
    }

    private class ModelListCallback(
        private val callback: (statusCode: Int, msg: String?, List<CakeCook>?) -> Unit
    ) :
        com.bytedance.retrofit2.c_2<ArithmeticsBean> {
        override fun a(
            call: com.bytedance.retrofit2.a_2<ArithmeticsBean>,
            response: com.bytedance.retrofit2.o_2<ArithmeticsBean>
        ) {
            if (response.e()) {
                if (response.a().statusCode == 0) {
                    // Every entry needs a file uri and at least one download url
                    val list = response.a().data?.arithmetics?.cakeCook?.takeIf { list ->
                        list.all {
                            !it.fileUrl?.uri.isNullOrEmpty() && !it.fileUrl?.urlList.isNullOrEmpty()
                        }
                    }
                    // takeIf yields null when any entry fails the check, so one bad entry rejects
                    // the whole list; an empty list also gives -4001.
                    if (list.isNullOrEmpty()) {
                        callback(-4001, "Response is successful but malformed", null)
                    } else {
                        callback(0, "", list)
                    }
                } else {
                    // A non-zero server status is passed through with the message and no list.
                    callback(response.a().statusCode, response.message(), null)
                }
            } else {
                callback(-4002, response.message(), null)
            }
        }

        override fun b(call: com.bytedance.retrofit2.a_2<ArithmeticsBean>, t: Throwable) {
            // Reports -4000 with the throwable's message and no list.
            callback(-4000, t.message, null)
        }
    }
}
