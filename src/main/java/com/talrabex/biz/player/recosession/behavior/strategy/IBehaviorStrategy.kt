/*
 * Base contract for the strategies here: the event names a strategy listens to and how it picks
 * the song id from a payload.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 页面信号相关策略。
 *
 * 这个接口定义了页面信号相关的策略。
 */
interface IBehaviorStrategy {

    /** 策略相关联的事件名称集合 */
    val behaviorName: Set<String>

    /** 获取事件相关的可播放 Id，例如歌曲 ID */
    fun getPlayableId(eventName: String, eventPayload: JSONObject): String {
        // Strategies whose event refers to another group override this default.
        return eventPayload.optString("group_id")
    }
}
