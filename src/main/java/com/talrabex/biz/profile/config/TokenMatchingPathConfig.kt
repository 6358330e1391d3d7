/*
 * Remote config under "luna_token_matching_path_config" that lists URL path fragments, sorting
 * requests into three groups: those that need the user's access token, those that need the client
 * token, and those that revoke the access token. Each check reads value() when it is called and
 * tests whether the request path contains any fragment of the matching list. The three checks are
 * independent, so one path could satisfy more than one of them if it contains fragments from
 * several lists. A delivered list replaces the default list as a whole.
 */
package com.talrabex.biz.profile.config

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager

/**
 * Token路径配置
 */
object TokenMatchingPathConfig :
        ObjectConfig<TokenMatchingPathConfig.TokenMatchingPathData>(
                "luna_token_matching_path_config",
                TokenMatchingPathData(),
                configManager = HighPrioritySettingConfigManager,
        ) {

    /**
     * Defaults apply when the config does not supply a list. Entries are matched as substrings,
     * not as exact paths or prefixes.
     */
    class TokenMatchingPathData {
        /**
         * 需要注入 用户令牌 的请求URL路径
         */
        @SerializedName(value = "access_token_request_path_list")
        val accessTokenRequestPathList: List<String> = listOf(
            // 用户账户
            "/api/luna/v1/platform/me/info/",
            // 收藏
            "/api/luna/v1/platform/media/collect/",
            "/api/luna/v1/platform/media/cancel/collect/",
            "/api/luna/v1/platform/me/collection/mixed/",
            // 歌单
            "/api/luna/v1/platform/playlist/append/",
            "/api/luna/v1/platform/playlist/delete/",
            // 历史记录
            "/api/luna/v1/platform/me/recent-played/",
            "/api/luna/v1/platform/me/recent-played-media/",
            // 设置
            "/api/luna/v1/platform/me/settings/change/",
            "/api/luna/v1/platform/me/settings/query/",
            // 收藏歌单
            "/api/luna/v1/platform/me/playlist/",
            "/api/luna/v1/platform/dislike/",
            // 商业化
            "/api/luna/v1/platform/commerce/info/",
            "/api/luna/v1/platform/commerce/apply_vip",
        )

        /**
         * 需要注入 客户端令牌 的请求URL路径
         */
        @SerializedName(value = "client_token_request_path_list")
        val clientTokenRequestPathList: List<String> = listOf(
            // 音频
            "/api/luna/v1/platform/media/mget/",
            "/api/luna/v1/platform/media/mcheck/",
            "/api/luna/v1/platform/media/m_get_shark/",
            // feed
            "/api/luna/v1/platform/feed/mode/",
            "/api/luna/v1/platform/feed/song-tab/",
            "/api/luna/v1/platform/feed/related-media/",
            "/api/luna/v1/platform/search/",
            "/api/luna/v1/platform/feed_query/",
            // 歌单
            "/api/luna/v1/platform/playlist/detail",
            // 歌手
            "/api/luna/v1/platform/artist/detail/",
            "/api/luna/v1/platform/artist/tracks/",
            // 上报
            "/api/luna/v1/platform/report/",
            "/api/luna/v1/platform/report/reason/",
            // 商业化
            "/api/luna/v1/platform/commerce/view_config/",
            "/api/luna/v1/platform/commerce/offers/tokens/",
            "/api/luna/v1/platform/commerce/tokens/purchase/",
            "/api/luna/v1/platform/commerce/offers/tokens/status/",
            "/api/luna/v1/platform/commerce/upsell/",
        )

        /**
         * 需要注销用户令牌的请求URL路径
         */
        @SerializedName(value = "access_token_revoke_path_list")
        val accessTokenRevokePathList: List<String> = listOf(
            "/api/luna/v1/platform/access/code/refresh/"
        )

    }

    /**
     * 判断该请求是否为用户令牌请求地址
     */
    fun isAccessTokenPath(path: String?): Boolean {
        // A null path or an empty list gives false. Any path containing a fragment matches, so
        // "/api/luna/v1/platform/me/info/x" matches "/api/luna/v1/platform/me/info/". Entries
        // without a trailing slash, such as ".../commerce/apply_vip", also match paths that
        // continue past them.
        return value().accessTokenRequestPathList.any {
            path?.contains(it) == true
        }
    }

    /**
     * 判断该请求是否为客户端令牌请求地址
     */
    fun isClientTokenPath(path: String?) = value().clientTokenRequestPathList.any {
        // The same substring rule applies. "/api/luna/v1/platform/report/reason/" already matches
        // through the shorter "/api/luna/v1/platform/report/" entry, so the longer entry never
        // changes the result.
        path?.contains(it) == true
    }

    /**
     * 判断该请求是否为用户令牌注销请求地址
     */
    fun isAccessTokenRevokePath(path: String?): Boolean {
        // By default only the access-code refresh path is treated as revoking the access token. A
        // null path gives false.
        return value().accessTokenRevokePathList.any {
            path?.contains(it) == true
        }
    }

}
