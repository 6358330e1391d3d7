package com.talrabex.music.biz.common.api.tea

import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext

import org.json.JSONObject

interface IEventService {

    /**
     * 实时上报数据
     *
     * @param tag 打点名字
     * @param label 内容
     */
    fun reportEvent(tag: String, label: JSONObject?)

    /**
     * Takes a typed event and its context instead of a raw tag and JSON label.
     */
    fun reportEvent(context: EventContext, event: BaseEvent)

    /**
     * 数据存储
     *
     * @param tag 打点名字
     * @param label 内容
     */
    fun saveEvent(category: String, tag: String, label: JSONObject)

    /**
     * Typed form of saveEvent, stored under the given category.
     */
    fun saveEvent(category: String, context: EventContext, event: BaseEvent)


    /**
     * 根据指定的tag删除所有的数据
     *
     * @param tag 打点名字
     */
    fun deleteEvent(tag: String)

}
