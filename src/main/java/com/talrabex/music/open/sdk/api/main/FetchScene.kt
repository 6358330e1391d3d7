package com.talrabex.music.open.sdk.api.main

/**
 * 拉取场景
 **/
enum class FetchScene {
    /**
     * Passed to ILunaService.fetch to tell a service why it is fetching.
     */
    INIT, //初始化
    FOREGROUND_BACKGROUND_SWITCH, //应用前后台切换
}
