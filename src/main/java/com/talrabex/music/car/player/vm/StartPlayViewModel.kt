package com.talrabex.music.car.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.biz.common.api.getErrorService
import com.talrabex.music.car.common.ext.unSticky
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * Starts a play source on the SUB player and reports the load as unsticky
 * (PageState, isFetching) pairs: Loading, then Error(msg) or SuccessData(openSubPlayer).
 */
class StartPlayViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "StartPlayViewModel"
    }

    private val _playLoadState: MutableLiveData<Pair<PageState, Boolean>> = MutableLiveData()
    val playLoadState: LiveData<Pair<Pair<PageState, Boolean>, Boolean>> = _playLoadState.unSticky()

    fun startPlay(playSource: PlaySource, openSubPlayer: Boolean = true) {
        // Callbacks arrive on the player thread, so the states are posted.
        LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)
            .runInPlayerThread {
                it.playBySourceWithInteraction(playSource, PlayBySourceType.PLAY, object : IPlayBySourceWithInteractionListener {
                    override fun onLoadStart() {
                        _playLoadState.postValue(PageState.Loading to true)
                    }

                    override fun onResult(result: PlayBySourceResult) {
                        CubeLogger.d(TAG, "onResult result:$result")
                        val state = if (result.isPlaySuccess) {
                            PageState.Successful.SuccessData(openSubPlayer)
                        } else {
                            PageState.Error(result.error?.let { error -> getErrorService()?.toLunaError(error)?.errorMsg } ?: "")
                        }
                        _playLoadState.postValue(state to true)
                    }
                })
            }
    }
}
