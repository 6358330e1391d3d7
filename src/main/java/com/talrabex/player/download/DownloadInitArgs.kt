/*
 * Bundles the context, identifiers and version details for setting up downloads; the SDK config
 * JSON may be left out.
 */
package com.talrabex.player.download

import android.content.Context
import org.json.JSONObject

data class DownloadInitArgs(
    val context: Context,
    val aid: String,
    val deviceId: String,
    val channel: String,
    val updateVersionCode: Long,
    val appVersionName: String,
    val packageName: String,
    val downloaderSdkConfig: JSONObject? = null
)
