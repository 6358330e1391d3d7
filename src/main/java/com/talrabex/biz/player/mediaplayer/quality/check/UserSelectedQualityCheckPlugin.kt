/*
 * Blocks a user's quality choice that can't be used for the current playable. onRegister adds one
 * interceptor to the player controller and onUnRegister removes it. The interceptor passes each
 * set-quality request to getInterceptSetUserSelectedQualityResult, which gets usability from
 * getCanUseData, logs it and turns it into an InterceptResult.
 */
package com.talrabex.biz.player.mediaplayer.quality.check

import com.talrabex.biz.player.mediaplayer.quality.config.getCanUseData
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

class UserSelectedQualityCheckPlugin : BasePlayerControllerService(), IUserSelectedQualityCheckPlugin {

    private val mHostLogger = HostLogger("UserSelectedQualityCheckPlugin", "UserSelectedQualityCheckPlugin")

    /**
     * Kept in a field so the instance that onRegister adds is the same one that onUnRegister
     * removes.
     */
    private val mPlayerInterceptor = object : IPlayerInterceptor{
        override fun onInterceptSetUserSelectedQuality(curPlayable: IPlayable?, userSelectedQuality: UserSelectedQuality): InterceptResult {
            return getInterceptSetUserSelectedQualityResult(curPlayable, userSelectedQuality)
        }
    }

    private fun getInterceptSetUserSelectedQualityResult(curPlayable: IPlayable?, userSelectedQuality: UserSelectedQuality):InterceptResult{
        val canUseData = userSelectedQuality.getCanUseData(curPlayable)
        mHostLogger.i("getInterceptSetUserSelectedQualityResult, playable: $curPlayable, userSelectedQuality: $userSelectedQuality，canUseData: $canUseData, ")
        // The first argument is !canUse, so an unusable choice gives true with its error code and
        // a usable one gives false.
        return InterceptResult(!canUseData.canUse, canUseData.errorCode)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If getPlayerController() returns null, nothing is added and no check runs.
        getPlayerController()?.addPlayerInterceptor(mPlayerInterceptor)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerInterceptor(mPlayerInterceptor)
    }
}
