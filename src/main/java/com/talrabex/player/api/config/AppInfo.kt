/*
 * An immutable value holder for an app's name, its id and the device id.
 */
package com.talrabex.player.api.config

data class AppInfo(
    val appName: String,
    val appId: String,
    val deviceId: String)
