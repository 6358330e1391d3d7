package com.talrabex.biz.profile.net

/**
 * 触发clientToken刷新的具体场景
 */
enum class NetClientTokenTriggerType(val value: String) {
    FOREGROUND_BACKGROUND_SWITCH("foreground_background_switch"), // 应用前后台切换
    PERIODIC_POLLING("periodic_polling"), // 定期轮询
    COLD_START("cold_start"), // 冷启动时
    BEFORE_API_CALL("before_api_call"), // API调用前检查
    TOKEN_EXPIRED("token_expired"), // Token过期
    NETWORK_CHANGE("network_change"); // 网络变化

    /**
     * Retrofit writes a @Query value with toString(), so the query carries the wire value.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Matches the wire string exactly; an unknown or null value returns null rather than
         * throwing.
         */
        fun of(value: String?): NetClientTokenTriggerType? {
            return NetClientTokenTriggerType.values().find { it.value == value }
        }
    }
}
