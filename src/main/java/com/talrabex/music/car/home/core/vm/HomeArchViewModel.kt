/*
 * Holds home screen state as LiveData: the selected page and the load state of scene-mode
 * playback. changePage posts page switches from any thread and ignores repeats of the latest
 * request. playSceneMode runs playback on the player thread. It wraps the caller's listener so the
 * load state is posted before each callback is forwarded.
 */
package com.talrabex.music.car.home.core.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.OpenSdkPlayerType
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.souce.PlaySource

class HomeArchViewModel : BaseViewModel() {

    val playerType: OpenSdkPlayerType = DefaultPlayerType.MAIN

    /**
     * Created on first access, so the controller is only obtained once something uses it.
     */
    val playerController: IPlayerController by lazy {
        LunaPlayer.getOrBuildPlayerController(playerType, true)
    }

    internal val _sceneModeLoadState = MutableLiveData<LoadState>()
    val sceneModeLoadState: LiveData<LoadState> = _sceneModeLoadState

    private val _currentSelectPageType = MutableLiveData<HomeArchPageType>()
    val currentSelectPageType: LiveData<HomeArchPageType> = _currentSelectPageType

    /**
     * This field is never cleared, so after the first changePage it alone decides repeats. For
     * example, after changePage(A) is called twice before the post lands, the second call sees A
     * here and returns.
     */
    @Volatile
    private var requestedPageType: HomeArchPageType? = null

    fun changePage(pageType: HomeArchPageType) {
        // value does not reflect a postValue that is still pending, so the last requested page
        // is compared instead.
        if (pageType == (requestedPageType ?: currentSelectPageType.value)) return
        requestedPageType = pageType
        _currentSelectPageType.postValue(pageType)
    }

    fun initSelectPage() {
        // Uses setValue, so it must run on the main thread, and it leaves requestedPageType
        // untouched.
        if (currentSelectPageType.value == null) {
            _currentSelectPageType.value = HomeArchPageType.HomeMainPage
        }
    }

    fun playSceneMode(playSource: PlaySource, listener: IPlayBySourceWithInteractionListener) {
        playerController.runInPlayerThread {
            it.playBySourceWithInteraction(
                playSource,
                PlayBySourceType.PLAY,
                object : IPlayBySourceWithInteractionListener {
                    override fun onLoadStart() {
                        _sceneModeLoadState.postValue(LoadState.LOADING_START)
                        listener.onLoadStart()
                    }

                    override fun onResult(result: PlayBySourceResult) {
                        // Any result without isPlaySuccess becomes LOAD_ERROR.
                        _sceneModeLoadState.postValue(if (result.isPlaySuccess) LoadState.LOAD_FINISH else LoadState.LOAD_ERROR)
                        listener.onResult(result)
                    }
                }
            )
        }
    }
}
