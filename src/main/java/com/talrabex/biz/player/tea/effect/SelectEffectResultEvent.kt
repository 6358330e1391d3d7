package com.talrabex.biz.player.tea.effect

import aa.c_2
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * 选择音效-结果事件描述类
 *
 */
class SelectEffectResultEvent(
    @c_2("current_music_effect") val currentMusicEffect: String?,
    @c_2("select_music_effect") val selectMusicEffect: String?
) : BaseEvent("select_effect_result")
