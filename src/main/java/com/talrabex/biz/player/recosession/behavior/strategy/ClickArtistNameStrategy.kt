/*
 * Recognises a group_click on an artist, maps it to bit 11 and increments clickArtistNameCount.
 * The clicked group is the artist itself, so the song the click belongs to is read from
 * from_group_id instead of the default group_id.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.music.common.idl.tea.GroupType
import org.json.JSONObject

/**
 * 点击艺人名称相关行为
 */
class ClickArtistNameStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf(
            "group_click"
        )

    override val behaviorBitPosition: Int
        get() = 11

    override fun getPlayableId(eventName: String, eventPayload: JSONObject): String {
        // 获取歌曲 ID，此处需要从 from_group_id 获取，其中 from_group_id 为歌曲 ID
        return eventPayload.optString("from_group_id")
    }

    override fun recordBehavior() {
        // 更新行为日志，增加点击艺人名称次数
        RecoSessionConfig.updateRecoSession(
            clickArtistNameCount = (RecoSessionConfig.value().clickArtistNameCount ?: 0) + 1
        )
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        if (!behaviorName.contains(eventName)) {
            return false
        }
        // 只有艺人才触发
        val groupTypeSet = setOf(
            GroupType.ARTIST.value,
            GroupType.ARTIST_USER.value
        )
        // Only the two artist group types match, compared as strings against group_type; any other
        // value, including a missing one, fails.
        return groupTypeSet.contains(eventPayload.optString("group_type"))
    }
}
