package com.talrabex.player.api.queue

/**
 * 拦截自动切下一首的策略/事件
 */
interface IAutoChangeNextListener {

    /**
     * 当前 item 的自动切下一首逻辑被拦截
     */
    fun onAutoChangeNextIntercepted(interceptResult: AutoChangeToNextInterceptResult) {
    }
}
