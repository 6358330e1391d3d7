/*
 * Reports whether the dash player option is enabled, which is false because mValue always resolves
 * to DEFAULT.
 */
package com.talrabex.player.luna.config

object OptDashPlayerOptionConfig {

    private const val ENABLE_OPT = 1

    private val mValue: Int by lazy {
        DEFAULT
    }

    internal const val DEFAULT = 0

    fun enableOptDashPlayerOption(): Boolean {
        return mValue == ENABLE_OPT
    }
}
