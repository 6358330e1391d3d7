/*
 * Keeps one recommendation-session record per device and turns it into the payload sent with
 * requests. It updates the record through updateRecoSession, which copies the current value and
 * fills in only the fields that were passed. setNewRecoSession and clear start a fresh session.
 * updateActiveTimeByEvent reads tracking events and moves lastActiveTime forward only for events
 * that count as user activity. getRecoSessionInfo turns the stored durations and timestamps into
 * ratios and gaps, using -1 for values it cannot derive.
 */
package com.talrabex.biz.player.recosession.config.local

import com.talrabex.biz.player.recosession.RecoSessionLogger
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayAction
import org.json.JSONObject
import java.util.UUID

/**
 * The default record is built once, when the object is first loaded, so its timestamps and random
 * session id come from that moment; counters start at 0 and indices at 1.
 */
object RecoSessionConfig : BaseConfig<RecoSessionData>(
    "reco_session",
    RecoSessionData(
        cacheMusicStopTime = System.currentTimeMillis(),
        musicStopTime = 0,
        lastActiveTime = System.currentTimeMillis(),
        sessionCreateTime = System.currentTimeMillis(),
        recoSessionId = UUID.randomUUID().toString(),
        recoSessionIndex = 1,
        requestIndex = 1,
        foregroundDur = 0,
        totalPlayDur = 0,
        commentCount = 0,
        clickCommentCount = 0,
        clickArtistNameCount = 0,
        followCount = 0,
        favCount = 0,
        shareCount = 0,
        dislikeCount = 0,
        playCount = 0,
        finishCount = 0,
        skipCount = 0,
        blockCnt = 0,
        switchToBackgroundDur = 0,
    ),
    keepInSession = true,
    configManager = DeviceConfigManager
) {

    /**
     * These events are logged and also go through the group_type check in updateActiveTimeByEvent;
     * group_click is caught by an earlier branch, so it never reaches that check.
     */
    private val mValidActionNames = listOf<String>(
        "group_collect", // 收藏
        "group_cancel_collect", // 取消收藏
        "group_click", // 点击
        "group_dislike", // 不喜欢
        "search_result_click", // 搜索结果页点击
    )

    /**
     * Event names whose arrival is logged; mValidActionNames is appended so every action name is
     * logged too.
     */
    private val mLogValidActions = mutableListOf<String>(
        "audio_finish", // 播放完成
        "audio_over", // 播放完成
        "audio_play", // 播放
        "view_click", // 视图点击
        "volume_change", // 音量变化
    ).apply {
        addAll(mValidActionNames)
    }

    private val mLogger = RecoSessionLogger("RecoSessionConfig")

    /**
     * Runs on first access to the object, so lastActiveTime starts from load time rather than from
     * the stored value.
     */
    init {
        updateRecoSession(
            lastActiveTime = System.currentTimeMillis(),
        )
    }

    /**
     * Replaces the whole record, including lastActiveTime and switchToBackgroundDur, which
     * setNewRecoSession keeps.
     */
    fun clear() {
        setValue(
            value = RecoSessionData(
                cacheMusicStopTime = System.currentTimeMillis(),
                musicStopTime = 0,
                lastActiveTime = System.currentTimeMillis(),
                sessionCreateTime = System.currentTimeMillis(),
                recoSessionId = UUID.randomUUID().toString(),
                recoSessionIndex = 1,
                requestIndex = 1,
                foregroundDur = 0,
                totalPlayDur = 0,
                commentCount = 0,
                clickCommentCount = 0,
                clickArtistNameCount = 0,
                followCount = 0,
                favCount = 0,
                shareCount = 0,
                dislikeCount = 0,
                playCount = 0,
                finishCount = 0,
                skipCount = 0,
                blockCnt = 0,
                switchToBackgroundDur = 0,
            )
        )
    }

    /**
     * Reads one snapshot of the record and derives every field from it; counters fall back to 0,
     * while ids, indices and intervals fall back to -1.
     */
    fun getRecoSessionInfo(): NetRecoSessionInfo {
        val recoSession = value()
        val foregroundDur = recoSession.foregroundDur
        val totalPlayDur = recoSession.totalPlayDur
        // Foreground share of play time, for example 45000 / 60000 = 0.75; it is 0 when nothing
        // has played, which avoids dividing by zero, and -1 when either duration is missing.
        val blackRatio = if (foregroundDur != null && totalPlayDur != null) {
            if (totalPlayDur == 0L) {
                0F
            } else {
                foregroundDur.toFloat() / totalPlayDur
            }
        } else {
            -1F
        }
        val lastActiveTime = recoSession.lastActiveTime
        // Milliseconds since the last activity, for example 1,000,000 - 940,000 = 60,000.
        val lastActiveInterval = if (lastActiveTime == null) {
            -1L
        } else {
            System.currentTimeMillis() - lastActiveTime
        }
        // Total play time minus foreground time. For example, 60000 - 45000 = 15000. It is -1 when
        // either value is missing. It is sent as backPlayTime, while the stored
        // switchToBackgroundDur is sent as switchToBackgroundDur.
        val switchBackgroundInterval = if (foregroundDur == null) {
            -1L
        } else {
            (totalPlayDur?.minus(foregroundDur) ?: -1L)
        }

        // The stored switchToBackgroundDur goes out unchanged; it is not the backPlayTime computed
        // above.
        val recoSessionInfo = NetRecoSessionInfo(
            recoSessionId = recoSession.recoSessionId,
            recoSessionIndex = recoSession.recoSessionIndex ?: -1,
            requestIndex = recoSession.requestIndex ?: -1,
            foregroundPct = blackRatio,
            switchToBackgroundDur = recoSession.switchToBackgroundDur ?: -1L,
            lastActiveTimeGap = lastActiveInterval,
            playCnt = recoSession.playCount ?: 0,
            finishCnt = recoSession.finishCount ?: 0,
            shareCnt = recoSession.shareCount ?: 0,
            playTime = recoSession.totalPlayDur ?: 0L,
            forePlayTime = recoSession.foregroundDur ?: 0L,
            backPlayTime = switchBackgroundInterval,
            commentCnt = recoSession.commentCount ?: 0,
            dislikeCnt = recoSession.dislikeCount ?: 0,
            clickCommentCnt = recoSession.clickCommentCount ?: 0,
            clickArtistNameCnt = recoSession.clickArtistNameCount ?: 0,
            followCnt = recoSession.followCount ?: 0,
            favCnt = recoSession.favCount ?: 0,
            skipCnt = recoSession.skipCount ?: 0,
            blockCnt = recoSession.blockCnt ?: 0,
        )
        mLogger.i("getRecoSessionInfo(), recoSessionInfo: $recoSessionInfo")
        return recoSessionInfo
    }

    /**
     * Starts a session under the given id: indices go back to 1, counters and durations to 0, and
     * creation and cache stop times to now. The previous values are logged first, because the
     * update overwrites them.
     */
    fun setNewRecoSession(id: String) {
        val currentData = value()
        val switchToBackgroundDur = currentData.switchToBackgroundDur
        val lastActiveTime = currentData.lastActiveTime
        mLogger.i(
            "setNewRecoSession(), recoSessionId: $id, switchToBackgroundDur: $switchToBackgroundDur, " +
                    "lastActiveTime: $lastActiveTime, playCount: ${currentData.playCount}, " +
                    "finishCount: ${currentData.finishCount}, shareCount: ${currentData.shareCount}, " +
                    "commentCount: ${currentData.commentCount}, dislikeCount: ${currentData.dislikeCount}, " +
                    "clickCommentCount: ${currentData.clickCommentCount}, " +
                    "clickArtistNameCount: ${currentData.clickArtistNameCount}, " +
                    "followCount: ${currentData.followCount}, favCount: ${currentData.favCount}, skipCount: ${currentData.skipCount}blockCnt: ${currentData.blockCnt}, "
        )
        // updateRecoSession treats null as "keep", so lastActiveTime = null leaves the old
        // activity time in place. Passing the current switchToBackgroundDur also keeps it.
        updateRecoSession(
            cacheMusicStopTime = System.currentTimeMillis(),
            musicStopTime = 0,
            sessionCreateTime = System.currentTimeMillis(),
            lastActiveTime = null,
            recoSessionId = id,
            recoSessionIndex = 1,
            requestIndex = 1,
            foregroundDur = 0,
            totalPlayDur = 0,
            commentCount = 0,
            clickCommentCount = 0,
            clickArtistNameCount = 0,
            followCount = 0,
            favCount = 0,
            shareCount = 0,
            dislikeCount = 0,
            playCount = 0,
            finishCount = 0,
            skipCount = 0,
            blockCnt = 0,
            switchToBackgroundDur = switchToBackgroundDur,
        )
    }

    /**
     * optString turns non-string values, such as numbers, into their text form before comparison.
     */
    private fun getEventProperty(event: JSONObject, key: String): String = event.optString(key)

    /**
     * 埋点事件为 audio_over 时，若结束状态为 FINISHED、STALLED 或 SLEEP_TIME_OUT，则不更新 lastActiveTime
     * */
    private fun maybeUpdateActiveTime(audioOverStatus: String?) {
        val pauseList = listOf(
            FinishStatus.FINISHED.label,
            FinishStatus.STALLED.label,
            FinishStatus.SLEEP_TIME_OUT.label,
        )
        // Statuses are compared by label; any status outside these three, including an
        // unrecognised one, refreshes lastActiveTime.
        if (audioOverStatus in pauseList) {
            return
        }
        updateRecoSession(lastActiveTime = System.currentTimeMillis())
    }

    /**
     * Only writes a log line; it never changes the record.
     */
    private fun maybeLogActiveEvent(eventName: String) {
        if (eventName in mLogValidActions) {
            mLogger.i("updateActiveTimeByEvent(), eventName: $eventName")
        }
    }

    /**
     * Only the "lyric" type counts as activity, for both group_click and view_click.
     */
    private fun maybeUpdateActiveTimeByViewClick(event: JSONObject) {
        val typeList = listOf("lyric", )
        val type = getEventProperty(event, "type")
        if (type in typeList) {
            updateRecoSession(lastActiveTime = System.currentTimeMillis())
        }
    }

    private fun maybeUpdateActiveTimeByActions(event: JSONObject) {
        val type = getEventProperty(event, "group_type")
        // group_type is compared as text against the enum values, so a value in any other form
        // does not match.
        val isValid = type in listOf(GroupType.TRACK.value, GroupType.VIDEO.value, GroupType.ARTIST.value)
        if (isValid) {
            updateRecoSession(lastActiveTime = System.currentTimeMillis())
        }
    }

    /**
     * 根据埋点事件更新 lastActiveTime 的几种情况
     * 1. audio_finish：播放进度不足 99% 时更新
     * 2. audio_over：结束状态不是 FINISHED、STALLED、SLEEP_TIME_OUT 时更新
     * 3. audio_play：播放动作为 CLICK_PAGE 时更新
     * 4. group_click / view_click：type 为 lyric 时更新
     * 5. mValidActionNames 中的其余事件：group_type 为 TRACK、VIDEO、ARTIST 时更新
     * 6. volume_change：调高或调低音量时更新
     * */
    fun updateActiveTimeByEvent(eventName: String, event: JSONObject) {
        // Logging runs before the branches, so a listed event is logged even when it does not
        // update the time.
        maybeLogActiveEvent(eventName)
        if (eventName == "audio_finish") {
            // A missing duration_pct reads as 0.0 and so counts as a partial play; 0.5 updates the
            // time, while 0.995 does not.
            val durationPct = event.optDouble("duration_pct", 0.0)
            val needUpdate = durationPct < 0.99
            mLogger.d { "updateActiveTimeByEvent(), finish event, durationPct: $durationPct, needUpdate: $needUpdate" }
            if (needUpdate) {
                updateRecoSession(lastActiveTime = System.currentTimeMillis())
            }
        } else if (eventName == "audio_over") {
            val audioOverStatus = getEventProperty(event, "audio_over_status")
            maybeUpdateActiveTime(audioOverStatus)
        } else if (eventName == "audio_play") {
            val playActionType = getEventProperty(event, "play_action_type")
            // Only playback started by a click on the page counts; other play actions are ignored.
            if (playActionType == PlayAction.CLICK_PAGE.value) {
                updateRecoSession(lastActiveTime = System.currentTimeMillis())
            }
        } else if (eventName == "group_click" || eventName == "view_click") {
            maybeUpdateActiveTimeByViewClick(event)
        } else if (eventName in mValidActionNames) {
            maybeUpdateActiveTimeByActions(event)
        } else if (eventName == "volume_change") {
            // Only "up" and "down" count; any other direction value is ignored.
            val type = getEventProperty(event, "direction")
            val isValid = type in listOf("up", "down")
            if (isValid) {
                updateRecoSession(lastActiveTime = System.currentTimeMillis())
            }
        }
    }

    /**
     * Each argument left null keeps the current field, so this method can set fields but never
     * clear them to null.
     */
    fun updateRecoSession(
        cacheMusicStopTime: Long? = null,
        musicStopTime: Long? = null,
        sessionCreateTime: Long? = null,
        recoSessionId: String? = null,
        recoSessionIndex: Int? = null,
        requestIndex: Int? = null,
        foregroundDur: Long? = null,
        totalPlayDur: Long? = null,
        switchToBackgroundDur: Long? = null,
        lastActiveTime: Long? = null,
        playCount: Int? = null,
        finishCount: Int? = null,
        shareCount: Int? = null,
        commentCount: Int? = null,
        dislikeCount: Int? = null,
        clickCommentCount: Int? = null,
        clickArtistNameCount: Int? = null,
        followCount: Int? = null,
        favCount: Int? = null,
        skipCount: Int? = null,
        blockCnt: Int? = null,
    ) {
        // Locking on the object makes the read-copy-write atomic among callers of this method, so
        // two concurrent updates to different fields do not drop each other's changes.
        synchronized(this) {
            val currentData = value()
            val newData = currentData.copy(
                cacheMusicStopTime = cacheMusicStopTime ?: currentData.cacheMusicStopTime,
                musicStopTime = musicStopTime ?: currentData.musicStopTime,
                sessionCreateTime = sessionCreateTime ?: currentData.sessionCreateTime,
                recoSessionId = recoSessionId ?: currentData.recoSessionId,
                recoSessionIndex = recoSessionIndex ?: currentData.recoSessionIndex,
                requestIndex = requestIndex ?: currentData.requestIndex,
                foregroundDur = foregroundDur ?: currentData.foregroundDur,
                totalPlayDur = totalPlayDur ?: currentData.totalPlayDur,
                switchToBackgroundDur = switchToBackgroundDur ?: currentData.switchToBackgroundDur,
                lastActiveTime = lastActiveTime ?: currentData.lastActiveTime,
                playCount = playCount ?: currentData.playCount,
                finishCount = finishCount ?: currentData.finishCount,
                shareCount = shareCount ?: currentData.shareCount,
                commentCount = commentCount ?: currentData.commentCount,
                dislikeCount = dislikeCount ?: currentData.dislikeCount,
                clickCommentCount = clickCommentCount ?: currentData.clickCommentCount,
                clickArtistNameCount = clickArtistNameCount ?: currentData.clickArtistNameCount,
                followCount = followCount ?: currentData.followCount,
                favCount = favCount ?: currentData.favCount,
                skipCount = skipCount ?: currentData.skipCount,
                blockCnt = blockCnt ?: currentData.blockCnt,
            )
            setValue(value = newData)
        }
    }

    /**
     * No preset options exist for this config; its value comes only from storage or the default.
     */
    override fun candidates(): List<Option<RecoSessionData>> = listOf()

    /**
     * Storage may return null, so the default is applied again after the lookup.
     */
    override fun readValueFromStorage(storage: ICommonStorage, key: String, default: RecoSessionData): RecoSessionData =
        storage.getObject(key, RecoSessionData::class.java, default) ?: default

    /**
     * The whole record is stored under the one key.
     */
    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: RecoSessionData) =
        storage.putObject(key, value)

}
