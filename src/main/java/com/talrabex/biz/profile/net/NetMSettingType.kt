/*
 * Maps each user setting to the integer code it has on the wire.
 */
package com.talrabex.biz.profile.net

/**
 * 网络请求层定义的用户设置项枚举类型
 */
enum class NetMSettingType (val value: Int) {
    PERSONALIZED_RECOMMEND(10),
    BASIC_FUNCTION_MODE(40);

    companion object {
        /**
         * Linear search over both entries; null or an unlisted code such as 20 yields null.
         */
        fun of(value: Int?): NetMSettingType? {
            return NetMSettingType.values().find { it.value == value }
        }
    }
}
