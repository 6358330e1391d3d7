/*
 * Turns tracked user actions into a per-playable bitmask of behaviors stored by
 * RecoSessionUserBehaviorConfig. An event whose name appears in any strategy's behaviorName is
 * handed to the player thread of the currently playing player. There, each strategy whose
 * triggerBehavior accepts the event names a playable id, sets its behavior bit and clears its
 * exclusive reset bit. The first record for a playable also writes an entry with a start
 * timestamp, and the combined mask is written once after all strategies have run.
 */
package com.talrabex.biz.player.recosession.behavior

import com.talrabex.biz.player.recosession.RecoSessionLogger
import com.talrabex.biz.player.recosession.behavior.strategy.AudioBlockStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.AudioVideoFinishStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.CancelCollectStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.ClickArtistNameStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.ClickGroupStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.ClickLyricStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.ClickSearchStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.DecreaseVolumeStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.DislikeStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.GoArtistPageStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.GroupCollectStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.IBehaviorBitMappingStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.IncreaseVolumeStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.NextStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.PlayStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.PreviousStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.ProgressBarMoveStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.ShiftStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.SingleModeStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.SkipStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.SwitchToFamiliarStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.SwitchToFreshStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.TurnToBackgroundStrategy
import com.talrabex.biz.player.recosession.behavior.strategy.TurnToForegroundStrategy
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorParams
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import org.json.JSONObject

class RecSessionUserBehaviorProcessor : IEventProcessor {
  private val mLogger = RecoSessionLogger("RecSessionUserBehaviorProcessor")

  /**
   * Order matters: updateUserBehavior visits strategies in this set's insertion order, which setOf
   * keeps. A later strategy's reset can therefore clear a bit an earlier one set, and the last
   * strategy that triggers decides targetId.
   */
  private val strategies: Set<IBehaviorBitMappingStrategy> = setOf(
    GroupCollectStrategy(),
    AudioVideoFinishStrategy(),
    PlayStrategy(),
    SkipStrategy(),
    ClickArtistNameStrategy(),
    TurnToBackgroundStrategy(),
    TurnToForegroundStrategy(),
    DislikeStrategy(),
    ClickLyricStrategy(),
    IncreaseVolumeStrategy(),
    DecreaseVolumeStrategy(),
    CancelCollectStrategy(),
    SingleModeStrategy(),
    PreviousStrategy(),
    NextStrategy(),
    ShiftStrategy(),
    ProgressBarMoveStrategy(),
    SwitchToFamiliarStrategy(),
    SwitchToFreshStrategy(),
    ClickGroupStrategy(),
    ClickSearchStrategy(),
    GoArtistPageStrategy(),
    AudioBlockStrategy(),
  )

  /**
   * Gathers every name claimed by any strategy's behaviorName and drops events outside that set,
   * so only those events are scheduled on the player thread; the set is rebuilt on each call.
   */
  private fun internalProcessEvent(eventName: String, resultEvent: JSONObject) {
    val allBehaviors = mutableListOf<String>()
    strategies.forEach {
      allBehaviors.addAll(it.behaviorName)
    }
    if (!allBehaviors.toSet().contains(eventName)) {
      return
    }
    // 更新用户行为配置信息
    runInPlayerThread(LunaPlayer.getPlayingPlayer()) {
      updateUserBehavior(eventName, resultEvent)
    }
  }

  override fun onProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    originEvent: JSONObject,
    eventContext: EventContext
  ) {
    this.internalProcessEvent(eventName, resultEvent)
  }

  override fun onProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    originEvent: BaseEvent,
    eventContext: EventContext
  ) {
    this.internalProcessEvent(eventName, resultEvent)
  }

  /**
   * Folds all triggering strategies into one mask. bitValue starts from the playable's cached mask
   * on the first recorded match and carries forward through later matches, and one update is
   * written at the end.
   */
  private fun updateUserBehavior(
    eventName: String,
    resultEvent: JSONObject
  ) {
    // Takes the id from the last strategy that triggered, whether or not that strategy went on to
    // record.
    var targetId: String? = null
    // Stays null until some strategy records, and while it is null the final write is skipped.
    var bitValue: Long? = null

    mLogger.d { "updateUserBehavior eventName = $eventName" }

    strategies.forEach { strategy ->
      if (strategy is IBehaviorBitMappingStrategy) {
        if (strategy.triggerBehavior(eventName, resultEvent)) {
          /**
           * 1）找到对应的行为，应该记录一个
           * 2）如果对应行为不是空的，应该检查是否为对应其他的reset，如果有，取消对应置位
           */
          targetId = strategy.getPlayableId(eventName, resultEvent)
          val mediaPlayInfo = RecoSessionUserBehaviorConfig.getCacheValue()[targetId]

          // Behavior on a playable that is not in the cache is recorded only when the strategy
          // allows unknown behavior.
          if (mediaPlayInfo != null || strategy.canRecordUnknownBehavior()) {
            val actionMask = mediaPlayInfo?.actionMask ?: 0L
            // An empty mask means this is the first record for the playable. Its entry is written
            // first, with the current time as its start timestamp.
            if (actionMask == 0L) {
              targetId?.let { id ->
                RecoSessionUserBehaviorConfig.updateUserBehavior(
                  RecoSessionUserBehaviorParams(
                    playableId = id,
                    startTimestamp = System.currentTimeMillis()
                  )
                )
              }
            }

            // Example: with a cached mask of 0b0100 and a strategy with bit position 0 and reset
            // position 2, the mask becomes 0b0101 and then 0b0001; if both positions were equal,
            // the reset would win because it runs second.
            var curBitValue = bitValue ?: (mediaPlayInfo?.actionMask ?: 0L)
            strategy.behaviorBitPosition?.let {
              curBitValue = curBitValue or (1L shl it)
            }
            strategy.exclusiveResetsPosition?.let {
              curBitValue = curBitValue and (1L shl it).inv()
            }
            bitValue = curBitValue
            strategy.recordBehavior()
          }
        }
      }
    }
    // No strategy recorded anything, so nothing is written.
    if (bitValue == null) {
      return
    }
    // A null targetId also skips the final write.
    targetId?.let {
      RecoSessionUserBehaviorConfig.updateUserBehavior(
        RecoSessionUserBehaviorParams(
          playableId = it,
          actionMask = bitValue
        )
      )
    }

  }
}
