package com.talrabex.music.common.arch.context

/**
 * Runs block only in debug builds of the host.
 */
inline fun doIfDebug(block: () -> Unit) {
    if (HostContext.appInfo.isDebug) {
        block()
    }
}
