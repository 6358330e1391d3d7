/*
 * Declares reading, listing, converting and globally setting user-selected qualities, with lists
 * that are either global or for one queue item, plus a map of qualities to short titles.
 */
package com.talrabex.biz.playing.player.mediaplayer.quality

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IQueueItem

interface IOpenSdkQualityManager {
    /**
     * Pairs each Quality with its simplified title; callers must handle a null map.
     */
    fun getQualityAndSimplifiedTitleMap(): Map<Quality, String>?

    fun getImmersiveUserSelectedQuality(): UserSelectedQuality?

    fun getGlobalAllUserSelectedQuality(): List<UserSelectedQualityData>?

    fun getAllUserSelectedQuality(queueItem: IQueueItem?): List<UserSelectedQualityData>?

    fun getUserSelectedQuality(): UserSelectedQuality?

    fun convertToUserSelectedQuality(quality: Quality): UserSelectedQuality?

    fun setGlobalUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result?

}
