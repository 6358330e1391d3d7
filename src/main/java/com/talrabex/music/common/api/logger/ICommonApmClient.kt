/*
 * Client for reporting caught errors with a tag, a message and an optional category map, and for
 * triggering log upload.
 */
package com.talrabex.music.common.api.logger

import com.talrabex.music.common.api.base.ICommonClient

interface ICommonApmClient : ICommonClient {
  fun reportCustomErr(tag: String, msg: String, err: Throwable)

  fun reportCustomErr(tag: String, msg: String, err: Throwable, category: Map<String, String>? = null)

  fun uploadLog()
}
