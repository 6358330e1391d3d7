package com.talrabex.music.car.player.voice

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talrabex.music.car.adaption.common.FuncConst
import com.talrabex.music.car.adaption.common.VoiceCallback
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.service.core.log.CubeLogger

/**
 * Voice commands of the play page: while the fragment is resumed it takes the open/close lyric
 * and open/close playlist commands from VoiceManager, runs them through [command] and reports the
 * result.
 */
class PlayerVoiceCmdHandler(
    fragment: Fragment,
    private val enable: Boolean,
    private val isPortrait: Boolean,
    private val command: Command
) : DefaultLifecycleObserver, VoiceCallback {

    interface Command {
        fun showLyric(): Boolean
        fun hideLyric(): Boolean
        fun showPlaylist(): Boolean
        fun hidePlaylist(): Boolean
    }

    companion object {
        private const val TAG = "PlayerVoiceCmdHandler"
        private const val RESULT_SUCCESS = 0

        private val ACTIONS = listOf(
            FuncConst.SEMANTIC_OPEN_LYRIC,
            FuncConst.SEMANTIC_CLOSE_LYRIC,
            FuncConst.SEMANTIC_OPEN_PLAYLIST,
            FuncConst.SEMANTIC_CLOSE_PLAYLIST
        )
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!enable) return
        CubeLogger.d(TAG, "register voice actions, isPortrait: $isPortrait")
        ACTIONS.forEach { VoiceManager.registerVoiceActionWithCallback(it, this) }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!enable) return
        ACTIONS.forEach { VoiceManager.unregisterVoiceAction(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onExecute(command: String, param: String) {
        // Voice commands may arrive on any thread; the page is changed on the main thread.
        mainHandler.post {
            val done = when (command) {
                FuncConst.SEMANTIC_OPEN_LYRIC -> this.command.showLyric()
                FuncConst.SEMANTIC_CLOSE_LYRIC -> this.command.hideLyric()
                FuncConst.SEMANTIC_OPEN_PLAYLIST -> this.command.showPlaylist()
                FuncConst.SEMANTIC_CLOSE_PLAYLIST -> this.command.hidePlaylist()
                else -> false
            }
            CubeLogger.d(TAG, "onExecute $command: $done")
            VoiceManager.notifyResult(command, if (done) RESULT_SUCCESS else VoiceManager.RESULT_FAIL)
        }
    }
}
