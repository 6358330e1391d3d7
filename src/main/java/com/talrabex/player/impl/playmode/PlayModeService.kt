/*
 * Derives one audio-mode flag as the logical OR of every registered variable, and pushes changes
 * to the player controller and to external observers. Each added variable gets an internal
 * observer, cached by variable id, that recomputes the flag whenever that variable reports a
 * change. Removing a variable detaches that observer and recomputes. With no variables the flag is
 * false.
 */
package com.talrabex.player.impl.playmode

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.playmode.IEnableAudioModeChangeObserver
import com.talrabex.player.api.playmode.IEnableAudioModeChangeVariable
import com.talrabex.player.api.playmode.IPlayModeService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.HostLogger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class PlayModeService : BasePlayerControllerService(),
  IPlayModeService {
  private val mLogger = HostLogger("playerVideoClip", "PlayModeChangeService@${this.hashCode()}")
  private val mVariables = CopyOnWriteArrayList<IEnableAudioModeChangeVariable>()
  private val mInternalObservers =
    ConcurrentHashMap<String, IEnableAudioModeChangeObserver>()
  private val mId = UUID.randomUUID().toString()
  private val mObservers = CopyOnWriteArrayList<IEnableAudioModeChangeObserver>()

  /**
   * The setter notifies external observers only when the value actually changes, so repeated equal
   * assignments are silent.
   */
  private var mEnableAudioMode: Boolean = false
    set(value) {
      if (field == value) {
        return
      }
      field = value
      mObservers.forEach { it.onEnableAudioModeChanged(value) }
    }

  override fun addObserver(observer: IEnableAudioModeChangeObserver) {
    if (!mObservers.contains(observer)) {
      mObservers.add(observer)
    }
  }

  override fun addVariable(variable: IEnableAudioModeChangeVariable) {
    if (mVariables.contains(variable)) return
    mVariables.add(variable)
    // The cache key is the variable id, so two variables with the same id share one internal
    // observer.
    val observer = mInternalObservers.getOrPut(
      variable.id,
      {
        object : IEnableAudioModeChangeObserver {
          override fun onEnableAudioModeChanged(enableAudioMode: Boolean) {
            tryUpdateEnableAudioMode()
          }
        }
      })
    variable.addObserver(observer)
  }

  override fun enableAudioMode(): Boolean {
    return mEnableAudioMode
  }

  override val id: String
    get() = mId

  /**
   * A null playable gives DEFAULT; otherwise the playable decides from the current flag.
   */
  override fun getPlayModeType(playable: IPlayable?): PlayModeType {
    return playable?.getPlayModeType(enableAudioMode()) ?: PlayModeType.DEFAULT
  }

  override fun removeObserver(observer: IEnableAudioModeChangeObserver) {
    mObservers.remove(observer)
  }

  override fun removeVariable(variable: IEnableAudioModeChangeVariable) {
    mInternalObservers[variable.id]?.apply { variable.removeObserver(this) }
    mVariables.remove(variable)
    // Recomputes after removal: if the removed variable was the only one reporting true, the flag
    // drops to false.
    tryUpdateEnableAudioMode()
  }

  private fun tryUpdateEnableAudioMode() {
    val enableAudioMode = mVariables.any { it.enableAudioMode() }
    if (enableAudioMode == this.mEnableAudioMode) {
      return
    }
    mEnableAudioMode = enableAudioMode
    mLogger.i { "updateAudioMode(), enable: ${mEnableAudioMode}" }
    // When no controller is attached this call is skipped, but the flag has already changed and
    // observers have already been told.
    playerController?.setIsAudioMode(enableAudioMode)
  }
}
