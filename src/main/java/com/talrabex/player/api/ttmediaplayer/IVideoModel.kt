/*
 * Contract for a video model exposing resolutions, bitrate pairs, a tag and an id.
 */
package com.talrabex.player.api.ttmediaplayer

import android.util.Pair

interface IVideoModel {

    fun findBestResolution(resolution: IResolution?): IResolution?

    fun getBitrateAndResolutionList(): List<Pair<IResolution, Int>>?

    fun getTag(): Any?

    fun getVideoId(): String?
}
