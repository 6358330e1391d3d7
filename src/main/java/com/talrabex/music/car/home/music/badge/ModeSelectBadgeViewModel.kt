/*
 * Holds the mode-select badge for the car home screen. maybeLoadBadge asks the startup dialog
 * service for the badge with dialog id "feature_launch_reminder_badge", then pairs it with a
 * background color taken from the current track's display colors. Each auth state change reloads
 * the badge. A queue item change only recomputes the color for a badge already held. init attaches
 * the player and profile listeners, and onCleared detaches them; dismissBadge records the badge as
 * shown, reports a close event and clears it.
 */
package com.talrabex.music.car.home.music.badge

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.biz.startupdialog.getStartupDialogService
import com.talrabex.biz.startupdialog.model.BadgeInfo
import com.talrabex.music.car.common.report.event.MessageReachCloseEvent
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.player.utils.getColor
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem

class ModeSelectBadgeViewModel : BaseViewModel() {
    companion object {
        const val TAG = "ModeSelectBadgeVM"
    }

    private val mHostLogger =
        HostLogger("ModeSelectBadgeViewModel", "ModeSelectBadgeViewModel")

    private var mPlayerController: IPlayerController? = null

    private var mEventContext: EventContext? = null

    private val _badgeInfo = MutableLiveData<ModeSelectBadgeInfo?>()

    /**
     * MediatorLiveData keeps only the last value, so an observer registered after an emission
     * receives just the false pair.
     */
    val badgeInfo: LiveData<Pair<ModeSelectBadgeInfo?, Boolean>> =
        _badgeInfo.let { badgeInfo ->
            MediatorLiveData<Pair<ModeSelectBadgeInfo?, Boolean>>().apply {
                // Each value is emitted as fresh (true), then at once as consumed (false)
                addSource(badgeInfo) {
                    value = it to true
                    value = it to false
                }
            }
        }

    private val mProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            maybeLoadBadge()
        }

    }
    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            handleCurrentQueueItemChanged()
        }
    }


    /**
     * If no badge is stored, nothing is posted, so a track change never creates a badge by itself.
     */
    private fun handleCurrentQueueItemChanged() {
        val badgeInfo = _badgeInfo.value ?: return
        badgeInfo.badgeInfo?.let { postModeSelectBadgeInfo(it) }
    }

    /**
     * A null argument clears the badge at once. Otherwise the color lookup runs on the player
     * thread and the result is posted later. When init received a null playerType, no controller
     * exists and a non-null badge is never posted.
     */
    private fun postModeSelectBadgeInfo(badgeInfo: BadgeInfo?) {
        if (badgeInfo == null) {
            _badgeInfo.postValue(null)
            return
        }

        // The sixth base color, if present, is built from its alpha and rgb parts, for example
        // "FF" and "1A2B3C" give "#FF1A2B3C". A missing item, track, colors or index falls back to
        // black.
        mPlayerController?.runInPlayerThread { playController ->
            val bgColor = playController.getCurrentQueueItem()?.let { queueItem ->
                queueItem.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(5)?.let { targetColor ->
                    Color.parseColor("#${targetColor.alpha}${targetColor.rgb}")
                }
            } ?: "#000000".getColor()
            _badgeInfo.postValue(ModeSelectBadgeInfo(badgeInfo, bgColor))
        }?.addTo(this)
    }

    private fun reportCloseEvent(buttonName: String?, closeWay: String?) {
        val event = MessageReachCloseEvent(
            "bubble",
            "prefer_adjust_entrance",
            buttonName.orEmpty(),
            "",
            closeWay.orEmpty()
        )
        // Uses a fresh EventContext when init has not stored one.
        reportService.reportEvent(mEventContext ?: EventContext.CREATOR.create(), event)
    }

    /**
     * Reads the current badge before clearing it. With no badge present, only the clear is posted,
     * with nothing recorded or reported.
     */
    fun dismissBadge() {
        _badgeInfo.value?.let { value ->
            getStartupDialogService()?.recordDialogShown(value.badgeInfo.dialogId)
            reportCloseEvent(buttonName = value.badgeInfo.badgeText, closeWay = "click")
        }

        postModeSelectBadgeInfo(null)
    }


    fun init(eventContext: EventContext, playerType: PlayerType?) {
        // A null playerType keeps any controller set earlier.
        if (playerType != null) this.mPlayerController =
            LunaPlayer.getOrBuildPlayerController(playerType)
        this.mEventContext = eventContext
        mPlayerController?.addPlayerListener(mPlayerListener)
        getProfileService()?.registerProfileListener(mProfileStateListener)
    }

    fun maybeLoadBadge() {
        // Takes the first entry that is a BadgeInfo with the reminder id. If none matches, null is
        // posted, which clears a badge already shown. Errors are only logged and leave the current
        // state unchanged.
        getStartupDialogService()?.getShowDialogInfoList()?.subscribe({ list ->
            val badgeInfo = list.firstOrNull {
                it is BadgeInfo && it.dialogId == "feature_launch_reminder_badge"
            } as? BadgeInfo
            postModeSelectBadgeInfo(badgeInfo)
        }, { error -> CubeLogger.e(mHostLogger.tag, "${mHostLogger.hostName}-> loadBadge error", error) })?.addTo(this)
    }

    /**
     * Detaches the listeners added in init so they stop triggering loads on a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        getProfileService()?.unregisterProfileListener(mProfileStateListener)
        mPlayerController?.removePlayerListener(mPlayerListener)
    }

}
