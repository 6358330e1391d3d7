package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 具体的行为与比特位映射策略接口。
 *
 * 这个接口定义了行为与比特位之间的映射关系。
 *
 * 注意：一个行为最多映射一个比特位。
 */
interface IBehaviorBitMappingStrategy : IBehaviorStrategy {

    /** 行为对应的比特位 */
    val behaviorBitPosition: Int?

    /** 行为是否强制记录行为次数 */
    fun canRecordUnknownBehavior(): Boolean {
        // 默认不强制记录次数
        return false
    }

    /** 行为更新行为日志次数 */
    fun recordBehavior() {
        // 默认啥都不干
    }

    /** 排他位，用于行为之间的清理比特位 */
    val exclusiveResetsPosition: Int?
        get() = null

    /**
     * 行为触发方法。
     *
     * @param eventName 事件名称，即 track name
     * @param eventPayload 事件参数，JSONObject 类型
     * @return true 表示成功触发了行为，false 表示未成功触发。
     */
    fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean
}
