package app.math

open class MathHelper:MathBase() {
    companion object {
        /**
         * 将参数四舍五入为最接近的 `int`。
         *
         * @param a 要四舍五入为 `int` 的浮点值。
         * @return 参数的值四舍五入为 int。
         * @throws IllegalArgumentException 参数为 NaN 时。
         */
        @JvmStatic
        fun round(a: Float): Int {
            // Math.round would quietly return 0 for NaN, so reject it here.
            if (a.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Ties round up: 2.5f gives 3, -2.5f gives -2.
            return Math.round(a)
        }
    }
}
