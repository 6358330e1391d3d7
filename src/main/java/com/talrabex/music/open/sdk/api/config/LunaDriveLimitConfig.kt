/*
 * Carries two optional callbacks. One supplies LunaSdkDriveLimitData. The other decides, for a
 * given Context, whether the drive limit is ignored. The Builder only stores them, and build()
 * copies both as they stand. Any setter that was never called leaves its property null.
 */
package com.talrabex.music.open.sdk.api.config

import android.content.Context

import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData

class LunaDriveLimitConfig private constructor(
    val getDriveLimitData: (() -> LunaSdkDriveLimitData)? = null,
    val isDriveLimitIgnored: ((Context) -> Boolean)? = null
) {

    class Builder {
        private var mGetDriveLimitData: (() -> LunaSdkDriveLimitData)? = null
        private var mIsDriveLimitIgnored: ((Context) -> Boolean)? = null

        /**
         * Only stores the lambda; nothing in this builder invokes it.
         */
        fun setGetDriveLimitData(getDriveLimitData: () -> LunaSdkDriveLimitData) = apply {
            this.mGetDriveLimitData = getDriveLimitData
        }

        fun setIsDriveLimitIgnored(isDriveLimitIgnored: ((Context) -> Boolean)) = apply {
            this.mIsDriveLimitIgnored = isDriveLimitIgnored
        }

        fun build() = LunaDriveLimitConfig(
            this.mGetDriveLimitData, this.mIsDriveLimitIgnored
        )
    }
}
