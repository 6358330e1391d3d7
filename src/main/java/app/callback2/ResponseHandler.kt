package app.callback2

/**
 * Stands for the download callback type the tree lacks (w7.DownloadCallback), in the form
 * AesBoost's download callback takes: onResult gets 0 on success.
 */
internal interface DownloadCallback {
    fun onResult(result: Int)
}

/**
 * ret is mutable, so text a handler writes stays visible to the caller.
 */
internal interface ResponseHandler {
    fun handle(appId: String, fid: String, username: String, filename: String, ret: StringBuilder, map: Map<String, String>, callback: DownloadCallback)
}
