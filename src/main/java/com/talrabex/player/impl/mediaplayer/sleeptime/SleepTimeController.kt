/*
 * A sleep timer for playback. A one-second interval runs on the player executor's scheduler, and
 * each tick compares the elapsed seconds with the selected duration. When time runs out, it either
 * pauses at once or, if the config's sleep-after-play mode is on and the current playable doesn't
 * ignore it, marks that playback should stop after the current item; onCompletion then blocks the
 * next item and onRenderStart pauses it. Most state changes go through reset, which rewrites the
 * shared SleepTimeData, writes the mode flag back to the config and notifies listeners. onRegister
 * must run before the other calls, because until then mLeftSleepTimeData is null and every update
 * to it is skipped.
 */
package com.talrabex.player.impl.mediaplayer.sleeptime

import com.talrabex.player.R
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.mediaplayer.sleeptime.getSleepModelConfig
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.util.getString
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @param mExecutor 执行线程
 * @param mPause 暂停方法，有传递则调用，反之调用 IMediaPlayer 的方法
 * @param mGetCurrentPlayable 获取当前的 playable
 */
class SleepTimeController(
    private val mExecutor: IPlayerThreadExecutor? = null,
    private val mPause: ((reason: PauseReason) -> Unit)? = null,
    private val mGetCurrentPlayable: (() -> IPlayable?)? = null
) : BasePlayerControllerService(), ISleepTimeController, IPlayerListener {

    private val mLogger = HostLogger(TAG, "SleepTimeController")


    private var mSleepTimeListener: CompositeSleepTimeListener = CompositeSleepTimeListener()
    //设定多少时间后停止播放
    private var mCurrentSelectedSleepTimeS: Long? = null
    /**
     * Mutable state that is changed in place and handed directly to listeners. It stays null until
     * onRegister.
     */
    private var mLeftSleepTimeData: SleepTimeData? = null
    // 定时器
    private var mTimerDisposable: Disposable? = null

    //休眠后，下一首歌不能自动播放
    private var mNextSongCanPlay = true

    /**
     * Formats the remaining seconds as minutes and seconds, so 125 gives "02 : 05". Minutes are
     * not capped, so 3725 gives "62 : 05". With no remaining time, it shows the after-playback
     * text only while willSleepAfterPlay is true, and otherwise an empty string.
     */
    private fun getLeftSleepTimeText(leftTime: SleepTimeData?): String {
        val currentSelectedSleepTime = leftTime?.leftSleepTimeS
        if (currentSelectedSleepTime == null) {
            return if (leftTime?.willSleepAfterPlay == true) {
                R.string.playing_sleep_time_off_after_playback.getString()
            } else {
                ""
            }
        }
        val minute = currentSelectedSleepTime / 60
        val second = currentSelectedSleepTime % 60
        return String.format("%02d : %02d", minute, second)
    }

    /**
     * currentTime is the number of seconds since startTimer. With 600 selected, a currentTime of
     * 600 is not greater than 600, so 0 left is published; the next tick, 601, triggers expiry.
     * The stop therefore comes one second after 0 is shown.
     */
    private fun handleTimeChanged(currentTime: Long) {
        //未设定
        val currentSelectedSleepTime = mCurrentSelectedSleepTimeS
        if (currentSelectedSleepTime == null) {
            // The selection was cleared, for example by setSelectedSleepTime(null), so the timer
            // stops. The after-play flag is cleared here without notifying listeners.
            mTimerDisposable?.dispose()
            mLeftSleepTimeData?.willSleepAfterPlay = false
        } else {
            if (currentTime > currentSelectedSleepTime) {
                val sleepModelByConfig =
                    this@SleepTimeController.getSleepModelConfig()?.sleepModelByConfig == true
                // 标识配置中开启了歌单播完自动停止，且当前歌单设置的休眠不能忽略该开关，做取消/停止定时关闭处理
                if (sleepModelByConfig && !ignoreEnableSleepAfterPlayEnd()) {
                    // 本歌播放结束后停止
                    handleWillSleepAfterPlay(true)
                } else {
                    // 不设置此项，时间到后直接停止
                    handleTimeOff(sleepModelByConfig)
                }
            } else {
                // The remaining time is published on every tick. Because this goes through reset,
                // the config's mode flag is also written back each second.
                val left = currentSelectedSleepTime - currentTime
                val sleepModelByConfig =
                    this@SleepTimeController.getSleepModelConfig()?.sleepModelByConfig == true
                reset(
                    left, willSleepAfterPlay = false,
                    choose = sleepModelByConfig,
                    selectedSleepTimeS = currentSelectedSleepTime
                )
            }
        }
    }

    /**
     * Pauses through mPause if one was given. Otherwise it pauses the IMediaPlayer service, but
     * only if it is playing. It then clears both the selection and the remaining time.
     */
    private fun handleTimeOff(choose: Boolean) {
        mTimerDisposable?.dispose()
        if (mPause != null) {
            mPause.invoke(PauseReason.TimeOff)
        } else {
            val player = getService(IMediaPlayer::class.java)
            if (player?.isPlaying() == true) {
                player.pause(PauseReason.TimeOff)
            }
        }
        reset(
            leftSleepTimeS = null, willSleepAfterPlay = false,
            choose = choose, selectedSleepTimeS = null
        )
    }

    /**
     * Does not pause. It stops the timer and sets willSleepAfterPlay so the tip switches to the
     * after-playback text; the actual stop happens later in onCompletion and onRenderStart.
     */
    private fun handleWillSleepAfterPlay(choose: Boolean) {
        mTimerDisposable?.dispose()
        reset(
            leftSleepTimeS = null, willSleepAfterPlay = true,
            choose = choose, selectedSleepTimeS = null
        )
    }

    /**
     * True only when a config exists and it reports that the current playable, which may be null,
     * ignores the sleep-after-play switch.
     */
    private fun ignoreEnableSleepAfterPlayEnd(): Boolean {
        val playable = mGetCurrentPlayable?.invoke()
        val ignoreConfig = getSleepModelConfig()
        return ignoreConfig != null && ignoreConfig.ignoreEnableSleepAfterPlayEnd(playable)
    }

    private fun notifySelectedSleepTimeChanged(selectedTime: Long?) {
        mSleepTimeListener.onSelectedSleepTimeChanged(selectedTime)
    }

    private fun notifySleepTimeDataChanged(leftData: SleepTimeData?) {
        mSleepTimeListener.onSleepTimeDataChanged(leftData)
    }

    /**
     * The fields are written before the tip text is computed, so the text matches the new values.
     * setSleepAfterPlaybackEnd notifies data listeners too, so a single reset can notify them
     * twice.
     */
    private fun reset(
        leftSleepTimeS: Long?,
        willSleepAfterPlay: Boolean,
        choose: Boolean,
        selectedSleepTimeS: Long?
    ) {
        mCurrentSelectedSleepTimeS = selectedSleepTimeS
        mLeftSleepTimeData?.leftSleepTimeS = leftSleepTimeS
        mLeftSleepTimeData?.chooseSleepAfterPlayItem = choose
        mLeftSleepTimeData?.willSleepAfterPlay = willSleepAfterPlay
        mLeftSleepTimeData?.entranceTips = getLeftSleepTimeText(mLeftSleepTimeData)

        setSleepAfterPlaybackEnd(choose)

        notifySleepTimeDataChanged(mLeftSleepTimeData)
        notifySelectedSleepTimeChanged(mCurrentSelectedSleepTimeS)
    }

    /**
     * Any previous timer is disposed, so a new selection restarts counting from zero. If neither
     * mExecutor nor the base executor is available, no timer runs and the countdown never
     * advances.
     */
    private fun startTimer() {
        mTimerDisposable?.dispose()
        (mExecutor ?: executor)?.let { executor ->
            mTimerDisposable = Observable.interval(COUNT_DOWN_INTERVAL_S, TimeUnit.SECONDS)
                .observeOn(executor.scheduler)
                .subscribe(
                    {
                        // The interval emits 0, 1, 2 and so on after an initial one-second delay;
                        // adding the interval turns the index into elapsed seconds.
                        handleTimeChanged(it + COUNT_DOWN_INTERVAL_S)
                    },
                    {
                        mLogger.e(it) { "SleepTimeController -> startTimer error" }
                    })
        }
    }

    override fun addSleepTimeListener(listener: ISleepTimeListener) {
        mSleepTimeListener.addSleepTimeListener(listener)
    }

    /**
     * Returns a fresh object, so changes made by callers don't touch the stored data. The mode
     * flag is read from the config rather than from the stored field.
     */
    override fun getLeftSleepTimeS(): SleepTimeData {
        return SleepTimeData(
            leftSleepTimeS = mLeftSleepTimeData?.leftSleepTimeS,
            chooseSleepAfterPlayItem = getSleepModelConfig()?.sleepModelByConfig == true,
            willSleepAfterPlay = mLeftSleepTimeData?.willSleepAfterPlay,
            entranceTips = mLeftSleepTimeData?.entranceTips
        )
    }

    override fun getSelectedSleepTimeS(): Long? {
        return mCurrentSelectedSleepTimeS
    }

    /**
     * Runs only when a stop after this item is pending. It clears the sleep state and arms
     * mNextSongCanPlay so that onRenderStart pauses the next item.
     */
    override fun onCompletion(playable: IPlayable) {
        if (mLeftSleepTimeData?.willSleepAfterPlay == true) {
            //下一首歌不能自动播放
            mNextSongCanPlay = false
            mLeftSleepTimeData?.entranceTips = ""
            val sleepModelByConfig =
                this@SleepTimeController.getSleepModelConfig()?.sleepModelByConfig == true
            reset(
                leftSleepTimeS = null, willSleepAfterPlay = false,
                choose = sleepModelByConfig, selectedSleepTimeS = null
            )
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The argument is evaluated before the assignment, so on the first registration it gets
        // null and the tip is empty text.
        mLeftSleepTimeData = SleepTimeData(
            leftSleepTimeS = null,
            chooseSleepAfterPlayItem = getSleepModelConfig()?.sleepModelByConfig == true,
            willSleepAfterPlay = false,
            entranceTips = getLeftSleepTimeText(mLeftSleepTimeData),
        )
    }

    override fun onRenderStart(playable: IPlayable) {
        // Acts once: the next item is paused as soon as rendering starts, and the flag is re-armed
        // so later items play normally.
        if (!mNextSongCanPlay) {
            if (mPause != null) {
                mPause.invoke(PauseReason.TimeOff)
            } else {
                val player = getService(IMediaPlayer::class.java)
                if (player?.isPlaying() == true) {
                    player.pause(PauseReason.TimeOff)
                }
            }
            mNextSongCanPlay = true
        }
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Stops ticking, but the selection and remaining-time state are kept.
        mTimerDisposable?.dispose()
    }

    override fun removeSleepTimeListener(listener: ISleepTimeListener) {
        mSleepTimeListener.removeSleepTimeListener(listener)
    }

    override fun setSelectedSleepTime(selectedTimeS: Long?) {
        // 选定的时长按配置中的比例缩放
        val sleepModelConfig = getSleepModelConfig()
        // The selection is scaled by the config, so 600 with a scale of 2 becomes 1200. If there
        // is no config, the result is null even for a non-null input, which acts like clearing the
        // timer.
        val sleepTime = sleepModelConfig?.let {
            selectedTimeS?.times(it.getSleepTimeScaleByConfig())
        }
        mCurrentSelectedSleepTimeS = sleepTime
        mLeftSleepTimeData?.leftSleepTimeS = sleepTime
        mLeftSleepTimeData?.entranceTips = getLeftSleepTimeText(mLeftSleepTimeData)
        mLeftSleepTimeData?.chooseSleepAfterPlayItem =
            getSleepModelConfig()?.sleepModelByConfig == true
        // The timer starts even when sleepTime is null; its first tick then disposes it in
        // handleTimeChanged.
        startTimer()
        notifySelectedSleepTimeChanged(mCurrentSelectedSleepTimeS)
        notifySleepTimeDataChanged(mLeftSleepTimeData)
    }

    override fun setSleepAfterPlaybackEnd(enable: Boolean) {
        getSleepModelConfig()?.let { it.sleepModelByConfig = enable }
        mLeftSleepTimeData?.chooseSleepAfterPlayItem = enable
        // Turning the mode off while a stop-after-play is pending and no countdown remains cancels
        // the pending stop. It returns early because reset has already notified listeners.
        if (mLeftSleepTimeData?.leftSleepTimeS == null) {
            if (mLeftSleepTimeData?.willSleepAfterPlay == true && !enable) {
                // 本歌播放结束后停止"会导致当前busId下设置的sleepModelByConfig也会被自动置为false
                reset(
                    leftSleepTimeS = null, willSleepAfterPlay = false,
                    choose = false, selectedSleepTimeS = null
                )
                return
            }
        }
        notifySleepTimeDataChanged(mLeftSleepTimeData)
    }

    companion object {
        private const val TAG = "SleepTimeController"
        // 定时器计时间隔，单位：秒
        private const val COUNT_DOWN_INTERVAL_S = 1L
    }
}
