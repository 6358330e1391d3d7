/*
 * Formats the volume balance flag; a null flag prints as "enableBalance:null", with no space after
 * the colon.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class VolumeInfoLog(private val enable: Int?) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "player_volume_info enableBalance:$enable"
    }
}
