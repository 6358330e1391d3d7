/*
 * Forwards webkit listener registration and removal unchanged to LunaWebkit, so this object holds
 * no listener state of its own.
 */
package com.talrabex.music.biz.common.impl.webkit

import com.talrabex.music.biz.common.api.webkit.IWebkitService
import com.talrabex.music.common.arch.webkit.LunaWebkit
import com.talrabex.music.common.idl.webkit.IWebkitListener

object WebkitService : IWebkitService {
  override fun registerWebkitListener(listener: IWebkitListener) {
    LunaWebkit.registerWebkitListener(listener)
  }

  override fun unregisterWebkitListener(listener: IWebkitListener) {
    LunaWebkit.unregisterWebkitListener(listener)
  }

}
