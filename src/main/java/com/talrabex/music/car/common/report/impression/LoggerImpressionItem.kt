/*
 * Supplies fixed impression settings: a constant id, empty extras and type 0. A view counts once
 * 0.01 of it is visible, and 100 is used as both minimum durations.
 */
package com.talrabex.music.car.common.report.impression

import com.bytedance.article.common.impression.ImpressionItem
import org.json.JSONObject

/**
 * 曝光bean类
 */
open class LoggerImpressionItem : ImpressionItem {
    override val impressionId: String
        get() = TAG

    /**
     * Builds a new empty object on each read, so changes callers make to it are not kept.
     */
    override val impressionExtras: JSONObject
        get() = JSONObject()

    override val impressionType: Int
        get() = IMPRESSION_TYPE

    override val minViewabilityPercentage: Float
        get() = VIEW_VALID_SHOW_PERCENTAGE

    override val minViewablityDuration: Long
        get() = VIEW_VALID_MIN_DURATION

    override val minValidDuration: Long
        get() = VIEW_VALID_MIN_DURATION

    companion object {
        private const val IMPRESSION_TYPE = 0
        private const val TAG = "LoggerImpressionItem"
        const val VIEW_VALID_SHOW_PERCENTAGE = 0.01f
        const val VIEW_VALID_MIN_DURATION = 100L
    }
}
