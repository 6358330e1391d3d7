package com.talrabex.biz.player.tea.effect

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * 选择音效-结果事件描述类
 *
 */
class SelectEffectResultEvent(
    @SerializedName("current_music_effect") val currentMusicEffect: String?,
    @SerializedName("select_music_effect") val selectMusicEffect: String?
) : BaseEvent("select_effect_result")
