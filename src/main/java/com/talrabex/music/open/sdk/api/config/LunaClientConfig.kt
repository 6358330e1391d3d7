/*
 * Wraps the one ILunaDepend the client needs; Builder.build() throws
 * UninitializedPropertyAccessException unless setHostDepend() was called first, because the field
 * is lateinit.
 */
package com.talrabex.music.open.sdk.api.config

import com.talrabex.music.open.sdk.api.main.ILunaDepend

class LunaClientConfig(val hostDepend: ILunaDepend) {

    class Builder {
        private lateinit var hostDepend: ILunaDepend

        fun setHostDepend(hostDepend: ILunaDepend) = apply {
            this.hostDepend = hostDepend
        }

        fun build() = LunaClientConfig(hostDepend)
    }
}
