/*
 * Holds fixed app-wide values that other code reads: an app name string, a client key string and a
 * numeric app id.
 */
package com.talrabex.music.car.app.framework.common

object AppConst {
    const val APP_NAME = "luna_music_car"
    const val CLIENT_KEY = "YOUR_CLIENT_KEY"
    const val APP_ID = 765213
}
