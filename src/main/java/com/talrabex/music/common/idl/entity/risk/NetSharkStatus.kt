package com.talrabex.music.common.idl.entity.risk

/**
 * 小闸风控信息
 * @property UNKNOWN 未知
 * @property PASS 不卡
 * @property NO_COUNT 卡不计数
 * @property NO_PLAY 卡不播放
 */
enum class NetSharkStatus(val value: Int) {

    // 未知
    UNKNOWN(-1),

    // 不卡
    PASS(0),

    // 卡不计数
    NO_COUNT(1),

    // 卡不播放
    NO_PLAY(2);

    companion object {
        /**
         * Unrecognised codes return null, not UNKNOWN. UNKNOWN comes only from -1.
         */
        fun of(value: Int?): NetSharkStatus? {
            for (status in values()) {
                if (value != null && status.value == value) {
                    return status
                }
            }
            return null
        }
    }
}
