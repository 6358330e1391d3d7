/*
 * Gets notified of loaded device and install ids, and returns an optional string map for a URL and
 * body.
 */
package com.talrabex.music.common.api.metasec

import com.talrabex.music.common.api.base.ICommonClient

interface ICommonMetaSecClient : ICommonClient {
    fun onIdLoaded(did: String, iid: String)
    fun signature(url: String, body: ByteArray): Map<String, String>?
}
