/*
 * Lists suggestion scenes, holding only MAIN; of returns it for exactly "main" and null otherwise.
 */
package com.talrabex.biz.playing.search.net

enum class NetSugScene(val value: String) {
    /**
     * 相关推荐场景
     */
    MAIN("main");

    companion object {
        fun of(value: String?): NetSugScene? {
            for (type in NetSugScene.values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
