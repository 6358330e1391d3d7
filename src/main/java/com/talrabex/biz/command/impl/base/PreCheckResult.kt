package com.talrabex.biz.command.impl.base

/**
 * 预检查结果
 *
 * @param passed 是否通过预检查
 * @param errorCode 错误码
 * @param errorMessage 错误信息
 */
data class PreCheckResult(
    val passed: Boolean,
    val errorCode: Int = 0,
    val errorMessage: String? = null
) {
    /**
     * pass() keeps errorCode 0 and a null message. fail() always sets a message, so the fallback
     * text in BaseCommand only applies to results built directly.
     */
    companion object {
        /** 预检查通过 */
        fun pass() = PreCheckResult(passed = true)

        /** 预检查失败 */
        fun fail(errorCode: Int, errorMessage: String) = PreCheckResult(
            passed = false,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }
}
