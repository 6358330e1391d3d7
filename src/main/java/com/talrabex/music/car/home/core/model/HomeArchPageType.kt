/*
 * Lists home architecture page types, each with a fixed index.
 */
package com.talrabex.music.car.home.core.model

enum class HomeArchPageType(val index: Int) {
    /**
     * 模式选择
     */
    SceneMode(0),

    /**
     * 正式底tab页
     */
    HomeMainPage(1)

}
