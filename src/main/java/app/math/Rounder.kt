/*
 * Static rounding entry point whose private constructor blocks instantiation.
 */
package app.math

class Rounder private constructor() : MathHelper() {
    companion object {
        /**
         * 委托给 [MathHelper.round]。
         */
        @JvmStatic
        fun round(a: Float): Int {
            // Forwards to MathHelper.round, so NaN throws IllegalArgumentException.
            return MathHelper.round(a)
        }
    }
}
