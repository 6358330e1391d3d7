package com.talrabex.music.car.lyrics_api.error

/**
 * LunaError基本类型
 *
 * @property errorCode Int 错误码
 * @property msg String? 解释、描述
 * @param cause Throwable? 异常闭环传递
 * @property errorType String 可用于打点的errorType
 */
abstract class BaseLunaError(
    val errorCode: Int,
    val msg: String? = null,
    cause: Throwable? = null,
    val errorType: String = DEFAULT_ERROR_TYPE
) : RuntimeException(msg, cause) {

    /**
     * Only errorCode is compared: errors with the same code but different msg, cause or errorType
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? BaseLunaError)?.let {
            errorCode == it.errorCode
        } == true
    }

    /**
     * Uses errorCode alone so hashing agrees with equals.
     */
    override fun hashCode(): Int {
        return errorCode
    }

    /**
     * cause and errorType are left out of this text.
     */
    override fun toString(): String {
        return "errorCode: ${errorCode}, msg: $msg"
    }
}
