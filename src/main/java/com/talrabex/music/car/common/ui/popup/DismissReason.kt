/*
 * Describes why a popup closed, as a wrapper around a string. Equality and hash depend only on
 * that string, so any instance built from the same text equals the matching predefined constant.
 * The companion's of function maps known strings back to the shared instances and wraps any other
 * string in a new instance.
 */
package com.talrabex.music.car.common.ui.popup

/**
 * 弹窗闭合的原因
 */
class DismissReason(val reason: String) {

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun equals(other: Any?) = other is DismissReason && other.reason == reason

    override fun toString(): String {
        return "DismissReason[${reason}]"
    }

    companion object {
        private const val CONST_TIMEOUT = "timeout"

        /** 弹窗超时 */
        val TIMEOUT = DismissReason(CONST_TIMEOUT)
        private const val CONST_CONFLICT = "conflict"

        /** 弹窗本身冲突了 */
        val CONFLICT: DismissReason = DismissReason(CONST_CONFLICT)
        private const val CONST_CANCEL = "cancel"

        /** 由于弹窗前面的弹窗取消 */
        val CANCEL = DismissReason(CONST_CANCEL)
        private const val CONST_CONSUMED = "consumed"

        val CONSUMED = DismissReason(CONST_CONSUMED)
        private const val CONST_DETACH = "detach"

        val DETACH = DismissReason(CONST_DETACH)
        private const val CONST_SHOW_ERROR = "show_error"
        val SHOW_ERROR = DismissReason(CONST_SHOW_ERROR)

        /**
         * For example, of("timeout") returns the TIMEOUT object itself. of("show_error") has no
         * branch here, so it returns a new instance that equals SHOW_ERROR but is not the same
         * object.
         */
        fun of(value: String): DismissReason {
            return when (value) {
                CONST_CANCEL -> CANCEL
                CONST_DETACH -> DETACH
                CONST_TIMEOUT -> TIMEOUT
                CONST_CONFLICT -> CONFLICT
                CONST_CONSUMED -> CONSUMED
                else -> DismissReason(value)
            }
        }
    }
}
