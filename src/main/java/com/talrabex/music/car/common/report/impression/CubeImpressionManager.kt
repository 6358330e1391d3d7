/*
 * Ties views to impression tracking under one shared group and turns each visibility report into a
 * callback that receives the item's data. Every bind uses the same group object and a new logger
 * item. It also passes a listener that acts only when visibility becomes true.
 */
package com.talrabex.music.car.common.report.impression

import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.article.common.impression.ImpressionManager
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.article.common.impression.VisibilityListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * 视图曝光管理类
 */
open class CubeImpressionManager<T> : ImpressionManager<ImpressionGroup>(MAX_ITEM_COUNT) {

    /**
     * Returns the group unchanged, so the packed impression items are not merged into it.
     */
    override fun packGroup(group: ImpressionGroup, impressionItems: JSONArray): ImpressionGroup = group

    /**
     * Shared by every bind call; it uses TAG as its key, an empty extra object and list type 0.
     */
    private val mGroup = object : ImpressionGroup {
        override val keyName: String
            get() = TAG
        override val extra: JSONObject
            get() = JSONObject()
        override val listType: Int
            get() = 0
    }

    protected fun getLoggerImpressionItem(): LoggerImpressionItem {
        return LoggerImpressionItem()
    }

    /**
     * 绑定视图曝光
     * @param impressionView 须继承自[ImpressionView]的控件
     * @param data 数据体
     */
    fun bindImpression(impressionView: ImpressionView, data: T, onImpressionCallback: ((data: T) -> Unit)?) {
        // A new item is made per bind, so the thresholds come from LoggerImpressionItem. A false
        // visibility report is ignored, and a null callback makes the listener do nothing.
        bindImpression(mGroup, getLoggerImpressionItem(),
                impressionView, object : VisibilityListener {
            override fun onVisibilityChanged(visibility: Boolean) {
                if (visibility) onImpressionCallback?.invoke(data)
            }
        }, true)
    }

    companion object {
        private const val MAX_ITEM_COUNT = 64
        private const val TAG = "CubeImpressionManager"
    }
}
