/*
 * Resolves an Int string resource ID to text through the host app context, optionally filling
 * format arguments.
 */
package com.talrabex.biz.command

import com.talrabex.music.common.arch.context.HostContext

fun Int.getString(): String {
    return HostContext.appInfo.mContext.getString(this)
}

fun Int.getString(vararg formatArgs: Any?): String {
    return HostContext.appInfo.mContext.getString(this, *formatArgs)
}
