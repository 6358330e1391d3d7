/*
 * Classifies LoadState values, shows views only on OK, and turns throwables and player load states
 * into LoadState; Java callers reach these as LoadStateKt.
 */
@file:JvmName("LoadStateKt")

package com.talrabex.music.car.lyrics_impl.load

import android.view.View
import com.talrabex.music.biz.common.api.ICommonService
import com.talrabex.music.car.common.ext.showIf
import com.talrabex.music.car.lyrics_api.error.SimpleError
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.queue.load.PlayerLoadState

/**
 * 判断LoadState是不是异常状态
 */
fun LoadState.isErrorState() = this != LoadState.OK && this != LoadState.LOADING

/**
 * LoadState 状态
 */
fun View.showByState(state: LoadState, invisibleMode: Int = View.GONE) =
        showIf(state == LoadState.OK, invisibleMode)

/**
 * Resolves the throwable through the common service's error service, then maps its code to a
 * shared constant or wraps code, message and cause in a SimpleError.
 */
fun Throwable.toLoadState(): LoadState {
    val error =
            ILunaClient.inst().get(ICommonService::class.java).getErrorService().toLunaError(this)
    // Codes 2000000 and 2100205 both collapse into EMPTY; any other code keeps its own message and
    // cause.
    return when (error.errorCode) {
        2100101 -> LoadState.NO_NETWORK
        2000000, 2100205 -> LoadState.EMPTY
        else -> LoadState(false, error = SimpleError(error.errorCode, error.errorMsg, error.errorCause))
    }
}

/**
 * PlayerLoadState 转 lyric LoadState
 */
fun PlayerLoadState.toLoadState() = if (!this.isLoading && (this.error == null || (this.error as? BasePlayerError)?.errorCode == 1000000)) LoadState.OK else LoadState(
        isLoading = this.isLoading,
        error = SimpleError(
                code = -1,
                message = "player load state error",
                cause = this.error
        )
)
