/*
 * On/off status of a setting, as the string used on the wire.
 */
package com.talrabex.biz.profile.net

/**
 * 用户设置项状态 开启（on）还是关闭（off）
 */
enum class NetMSettingsStatus(val value: String) {
    ON("on"),
    OFF("off");

    companion object {
        /**
         * Exact, case-sensitive match, so "ON", null or any other string yields null.
         */
        fun of(value: String?): NetMSettingsStatus? {
            return NetMSettingsStatus.values().find { it.value == value }
        }
    }
}
