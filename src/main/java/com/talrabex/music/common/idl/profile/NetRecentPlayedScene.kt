/*
 * Pairs each recent-played scene with its string value and looks a scene up from that string.
 */
package com.talrabex.music.common.idl.profile

enum class NetRecentPlayedScene(val value: String) {
    RecentPlayedSceneMeTab("me_tab"), //我的tab页

    RecentPlayedSceneListenVideoTab("listen_video_tab"); //听视频tab页

    companion object {
        /**
         * Exact, case-sensitive match; returns null when no constant matches.
         */
        fun of(value: String): NetRecentPlayedScene? {
            return values().find {
                it.value == value
            }
        }
    }
}
