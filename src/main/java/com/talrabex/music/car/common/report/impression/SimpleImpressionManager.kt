/*
 * Binds impressions with no payload by passing Unit as the data, so the callback always receives
 * Unit.
 */
package com.talrabex.music.car.common.report.impression

import com.bytedance.article.common.impression.ImpressionView

/**
 * 不需要绑定data的曝光类
 */
class SimpleImpressionManager : CubeImpressionManager<Unit>() {

    fun bindImpression(impressionView: ImpressionView, onImpressionCallback: ((Unit) -> Unit)?) {
        bindImpression(impressionView, Unit, onImpressionCallback)
    }
}
