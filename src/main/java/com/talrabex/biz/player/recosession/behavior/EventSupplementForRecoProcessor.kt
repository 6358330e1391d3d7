/*
 * Before a tracked event is reported, this adds a random sample of cached song play records to it
 * under song_play_info. Both onProcessEvent overloads pass into internalProcessEvent. That method
 * checks the event name against the settings list and checks the max count. It then finds the
 * event's song id through getSongIdForEvent and asks buildRecentPlayInfo for up to that many
 * cached entries, leaving out that song. The result event is changed in place, and nothing is
 * added when the sample comes back empty.
 */
package com.talrabex.biz.player.recosession.behavior

import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.biz.player.recosession.config.settings.recoSessionSettingsConfig
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.arch.util.json.toJSONObject
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

/**
 * 埋点上报前对数据进行补充给推荐接口参考
 */
class EventSupplementForRecoProcessor : IEventProcessor {

  /**
   * 构建最近播放信息
   */
  private fun buildRecentPlayInfo(currentSongId: String?, maxCount: Int): JSONObject {
    // 从缓存获取歌曲播放信息
    val songsInSession = RecoSessionUserBehaviorConfig.getCacheValue()

    // An empty cache or a count that is not positive gives an empty object, which the caller reads
    // as nothing to add.
    if (songsInSession.isEmpty() || maxCount <= 0) {
      return JSONObject()
    }

    // 从缓存中筛选出最多maxCount首歌曲
    val shuffledSongs = songsInSession.entries.asSequence()
      .filter { currentSongId.isNullOrEmpty() || it.key != currentSongId }
      .toList()
      .shuffled()
      .take(maxCount)

    if (shuffledSongs.isEmpty()) {
      return JSONObject()
    }

    return JSONObject().apply {
      shuffledSongs.forEach { entry ->
        put(entry.key, entry.value.toJSONObject())
      }
    }
  }

  /**
   * 获取事件关联的歌曲ID
   */
  private fun getSongIdForEvent(
    eventName: String,
    resultEvent: JSONObject,
    eventContext: EventContext?
  ): String? {
    // 尝试从group_type获取
    val groupType = resultEvent.optString("group_type").takeIf { it.isNotEmpty() }
    val isArtistGroup = groupType == "artist" || groupType == "artist_user"

    // 尝试从group_id获取
    val groupId = resultEvent.optString("group_id").takeIf { it.isNotEmpty() }

    // 特殊处理group_collect事件：如果是歌手歌单/用户歌单，使用from_group_id
    return when {
      eventName == "group_collect" && isArtistGroup -> {
        resultEvent.optString("from_group_id").takeIf { it.isNotEmpty() }
          ?: groupId ?: eventContext?.groupId
      }

      else -> groupId ?: eventContext?.groupId
    }
  }

  private fun internalProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    eventContext: EventContext?
  ) {
    // 检查事件是否需要添加推荐相关字段
    if (!recoSessionSettingsConfig.getEventsForReco().contains(eventName)) {
      return
    }

    // 从设置中获取事件最大数量
    val eventMaxCount = recoSessionSettingsConfig.getEventMaxCount()

    if (eventMaxCount <= 0) {
      return
    }

    // 获取当前事件关联的歌曲ID
    val songId = getSongIdForEvent(eventName, resultEvent, eventContext)

    // 构建并添加最近播放信息
    // 获取最近播放的歌曲信息
    val recentPlayInfo = buildRecentPlayInfo(songId, eventMaxCount)

    // 添加song_play_info字段
    if (recentPlayInfo.length() > 0) {
      resultEvent.put("song_play_info", recentPlayInfo)
    }
  }

  override fun onProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    originEvent: BaseEvent,
    eventContext: EventContext
  ) {
    internalProcessEvent(eventName, resultEvent, eventContext)
  }

  override fun onProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    originEvent: JSONObject,
    eventContext: EventContext
  ) {
    internalProcessEvent(eventName, resultEvent, eventContext)
  }

}
