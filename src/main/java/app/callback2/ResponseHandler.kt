package app.callback2

import w7.DownloadCallback

/**
 * ret is mutable, so text a handler writes stays visible to the caller.
 */
internal interface ResponseHandler {
    fun handle(appId: String, fid: String, username: String, filename: String, ret: StringBuilder, map: Map<String, String>, callback: DownloadCallback)
}
