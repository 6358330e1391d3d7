/*
 * Decides whether to show an upsell dialog for immersive audio quality and hands it to observers.
 * After init, a player listener (current queue item changes) and a profile listener (auth state
 * changes) both lead into one check. The check confirms the item offers the immersive
 * user-selected quality, then fetches the startup dialog list and posts the matching entry.
 * Observers read startupDialogInfo, where each entry is paired with a freshness flag. onCleared
 * detaches both listeners.
 */
package com.talrabex.music.car.home.music.immersiveupsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.playingService
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.biz.startupdialog.model.StartupDialogInfo
import com.talrabex.biz.startupdialog.startupDialogService
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 沉浸音质气泡 业务逻辑
 */
class ImmersiveUpsellViewModel : BaseViewModel() {

    private val mHostLogger = HostLogger("ImmersiveUpsellViewModel", "ImmersiveUpsellViewModel")
    /**
     * Stays null until init gets a non-null player type; while null, maybeShowImmersiveUpsell
     * returns at once and no player listener is attached.
     */
    private var mPlayerController: IPlayerController? = null
    /**
     * Set with postValue from the subscription callback, so it may be written off the main thread.
     */
    private val mStartupDialogInfo: MutableLiveData<StartupDialogInfo> = MutableLiveData()

    // Each new value is first emitted as fresh (true), then immediately as consumed (false),
    // so observers attaching later don't act on it again.
    val startupDialogInfo: LiveData<Pair<StartupDialogInfo, Boolean>> =
        MediatorLiveData<Pair<StartupDialogInfo, Boolean>>().also { data ->
            data.addSource(mStartupDialogInfo) { info ->
                data.value = info to true
                data.value = info to false
            }
        }

    private val mProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            // An auth change re-runs the whole check against whatever item is current on the
            // player thread.
            maybeShowImmersiveUpsell()
        }
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(itemFrom: IQueueItem?) {
            internalMaybeShowImmersiveUpsell(itemFrom)
        }
    }

    private fun internalMaybeShowImmersiveUpsell(item: IQueueItem?) {
        val qualityManager = playingService?.qualityManager ?: return
        // A null quality list from the manager ends the check with no dialog.
        val allUserSelectedQuality = qualityManager.getAllUserSelectedQuality(item) ?: return
        val quality = allUserSelectedQuality
            .map {
                it.quality
            }
        // Proceeds only if the immersive quality is among the item's qualities; for an item
        // offering only standard and high, nothing is fetched.
        if (!quality.contains(qualityManager.getImmersiveUserSelectedQuality())) {
            return
        }
        // A missing startupDialogService or null stream ends the check without keeping a
        // subscription.
        val disposable = startupDialogService?.getShowDialogInfoList()
            ?.subscribe(
                { dialogInfoList ->
                    val startupDialogInfo = dialogInfoList.filterIsInstance<StartupDialogInfo>().firstOrNull { d -> d.dialogId == "svip_benefit_common_quality_popup" }
                    if (startupDialogInfo != null) {
                        mStartupDialogInfo.postValue(startupDialogInfo)
                    }
                },
                { error ->
                    CubeLogger.e(mHostLogger.tag, mHostLogger.hostName + "-> loadBadge error", error)
                }
            ) ?: return
        disposable.addTo(this)
    }

    fun init(playerType: PlayerType?) {
        if (playerType != null) {
            // A null playerType leaves the current controller, possibly null, unchanged.
            mPlayerController = LunaPlayer.getOrBuildPlayerController(playerType)
        }
        mPlayerController?.addPlayerListener(mPlayerListener)
        profileService?.registerProfileListener(mProfileStateListener)
    }

    fun maybeShowImmersiveUpsell() {
        // Reads the current queue item on the player thread before running the same check the
        // player listener uses.
        val disposable = (mPlayerController ?: return).runInPlayerThread {
            val currentQueueItem = it.getCurrentQueueItem()
            internalMaybeShowImmersiveUpsell(currentQueueItem)
        }
        disposable?.addTo(this)
    }

    override fun onCleared() {
        super.onCleared()
        profileService?.unregisterProfileListener(mProfileStateListener)
        mPlayerController?.removePlayerListener(mPlayerListener)
    }
}
