package com.talrabex.music.car.service.api.user

import android.content.Context
import bdpservice.BdpService

/**
 * Playing and opening for the user's account, used by the voice handlers.
 */
interface IUserPlayerService : BdpService {
    fun playUserPlaylist()

    fun openApp(context: Context)

    fun openApp(context: Context, playRecommend: Boolean)

    fun playRecommendList(context: Context)

    fun openSomePage(context: Context, url: String, flag: Int? = null)
}
