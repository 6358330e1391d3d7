/*
 * Passes every tracked event's name and result payload to
 * RecoSessionConfig.updateActiveTimeByEvent; both onProcessEvent overloads behave the same and
 * ignore the origin event and the context.
 */
package com.talrabex.biz.player.recosession.behavior

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

/**
 * 更新推荐池准备接口需要的信息
 */
class RecSessionProcessor : IEventProcessor {
  override fun onProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    originEvent: BaseEvent,
    eventContext: EventContext
  ) {
    RecoSessionConfig.updateActiveTimeByEvent(eventName, resultEvent)
  }

  override fun onProcessEvent(
    eventName: String,
    resultEvent: JSONObject,
    originEvent: JSONObject,
    eventContext: EventContext
  ) {
    RecoSessionConfig.updateActiveTimeByEvent(eventName, resultEvent)
  }
}
