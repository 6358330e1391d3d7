package com.talrabex.music.common.arch.config.time

/**
 * Where the SDK's clock comes from; mode is the code stored in [TimeModeConfig].
 */
enum class TimeMode(val mode: Int) {
    SERVER_TIME(0),
    LOCAL_TIME(1),
    FIXED_TIME(2),
    DYNAMIC_TIME(3)
}
