// Stand-in for the vendor impression library's group type (not served): the list a set of impressions belongs to.
package com.bytedance.article.common.impression

import org.json.JSONObject

interface ImpressionGroup {
    val keyName: String?
    val extra: JSONObject?
    val listType: Int
}
