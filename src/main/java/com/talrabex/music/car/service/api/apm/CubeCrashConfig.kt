/*
 * Holds the settings for a crash client, built through a fluent Builder whose setters each store
 * one value and return the builder for chaining. build checks that the app id and token are set
 * and non-empty. It then fills defaults, so configs it builds never have a null keyWords,
 * customData or sdkVersionName, while channel, toBDeviceId and userId stay null when not set. The
 * device and user ids are lambdas, so their values are read each time they are called rather than
 * fixed at build time.
 */
package com.talrabex.music.car.service.api.apm

import android.app.Application

class CubeCrashConfig(
    val context: Application,
    val sdkAppId: String,
    val sdkAppToken: String,
    val channel: String?,
    val sdkVersionName: String?,
    val sdkVersionCode: Long = 1,
    val toBDeviceId: (() -> String)?,
    val userId: (() -> String)?,
    val keyWords: List<String>,
    val customData: HashMap<String, String>,
) {
    class Builder(private val context: Application) {
        private var sdkAppId: String? = null
        private var sdkAppToken: String? = null
        private var channel: String? = null
        private var sdkVersionName: String? = null
        /**
         * Starts at 1, matching the constructor default, when sdkVersionCode is never called.
         */
        private var sdkVersionCode: Long = 1
        private var toBDeviceId: (() -> String)? = null
        private var userId: (() -> String)? = null
        private var keyWords: List<String>? = null
        private var customData: HashMap<String, String>? = null

        fun sdkAppId(sdkAppId: String): Builder {
            this.sdkAppId = sdkAppId
            return this
        }

        fun sdkAppToken(sdkAppToken: String): Builder {
            this.sdkAppToken = sdkAppToken
            return this
        }

        fun channel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun sdkVersionName(sdkVersionName: String): Builder {
            this.sdkVersionName = sdkVersionName
            return this
        }

        fun sdkVersionCode(sdkVersionCode: Long): Builder {
            this.sdkVersionCode = sdkVersionCode
            return this
        }

        fun toBDeviceId(toBDeviceId: () -> String): Builder {
            this.toBDeviceId = toBDeviceId
            return this
        }

        fun userId(userId: () -> String): Builder {
            this.userId = userId
            return this
        }

        fun keyWords(keyWords: List<String>): Builder {
            this.keyWords = keyWords
            return this
        }

        fun customData(customData: HashMap<String, String>): Builder {
            this.customData = customData
            return this
        }


        fun build(): CubeCrashConfig {
            val sdkAppId = sdkAppId
            // isNullOrEmpty also smart-casts the local val to String, so it can be passed to the
            // non-null parameter. A builder with only sdkAppId set gets past this check and fails
            // at the token check.
            if(sdkAppId.isNullOrEmpty()) {
                throw RuntimeException("must config sdkAppId")
            }

            val sdkAppToken = sdkAppToken
            if(sdkAppToken.isNullOrEmpty()) {
                throw RuntimeException("must config sdkAppToken")
            }


            // The defaults here give an empty list or map rather than null, and an empty version
            // name.
            return CubeCrashConfig(
                context = context,
                sdkAppId = sdkAppId,
                sdkAppToken = sdkAppToken,
                channel = channel,
                sdkVersionName = sdkVersionName ?: "",
                sdkVersionCode = sdkVersionCode,
                toBDeviceId = toBDeviceId,
                userId = userId,
                keyWords = keyWords ?: ArrayList<String>(),
                customData = customData ?: HashMap<String, String>(),
            )
        }
    }
}
