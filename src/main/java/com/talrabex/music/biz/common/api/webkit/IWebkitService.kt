/*
 * Contract for registering and unregistering IWebkitListener instances.
 */
package com.talrabex.music.biz.common.api.webkit

import com.talrabex.music.common.idl.webkit.IWebkitListener

interface IWebkitService {
    fun registerWebkitListener(listener: IWebkitListener)

    fun unregisterWebkitListener(listener: IWebkitListener)
}
