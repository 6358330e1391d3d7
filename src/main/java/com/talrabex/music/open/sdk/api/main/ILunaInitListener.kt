/*
 * Callbacks a host receives as SDK, device ID, player and profile initialization finish.
 */
package com.talrabex.music.open.sdk.api.main

interface ILunaInitListener {
    fun onSDKInitComplete(success: Boolean)
    fun onDeviceIdInitComplete()
    fun onPlayerInitComplete()
    fun onProfileInitComplete()
}
