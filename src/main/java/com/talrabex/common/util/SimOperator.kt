package com.talrabex.common.util

/**
 * Carrier of the SIM, from its MCC+MNC code (e.g. 46000).
 */
enum class SimOperator(vararg val codes: Int) {
    CHINA_MOBILE(46000, 46002, 46004, 46007, 46008),
    CHINA_UNICOM(46001, 46006, 46009),
    CHINA_TELECOM(46003, 46005, 46011),
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(code: Int): SimOperator = values().firstOrNull { code in it.codes } ?: UNKNOWN
    }
}
