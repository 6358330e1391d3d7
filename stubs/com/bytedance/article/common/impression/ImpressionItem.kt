// Stand-in for the vendor impression library's item type (not served): one reported thing and its thresholds.
package com.bytedance.article.common.impression

import org.json.JSONObject

interface ImpressionItem {
    val impressionType: Int
    val impressionId: String?
    val impressionExtras: JSONObject?
    /** Shown time (ms) an impression needs before it is reported. */
    val minValidDuration: Long
    /** Shortest single showing (ms) that counts. */
    val minViewablityDuration: Long
    /** Part of the view's area (0..1) that must be on screen for it to count as shown. */
    val minViewabilityPercentage: Float
}
