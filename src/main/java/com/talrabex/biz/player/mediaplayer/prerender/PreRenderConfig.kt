package com.talrabex.biz.player.mediaplayer.prerender

import com.google.gson.annotations.SerializedName

/** 预渲染配置模型 */
data class PreRenderConfig(
        @SerializedName("enable_pre_render")
        val enablePreRender: Int = 0,
        @SerializedName("pre_render_condition")
        val preRenderCondition: List<PreRenderCondition> = emptyList(),
        /**
         * 支持预渲染的业务线
         */
        @SerializedName("support_media_type")
        val supportMediaType: List<String> = emptyList(),
        /**
         * 支持预渲染的播放器类型
         */
        @SerializedName("support_bach_player_type")
        val supportBachPlayerType: List<String> = emptyList(),
        /**
         * 是否开启应用启动预渲染
         */
        @SerializedName("enable_launch_pre_render")
        val enableLaunchPreRender: Boolean = false,
        /**
         * 是否开启滑动预渲染
         */
        @SerializedName("enable_scroll_pre_render")
        val enableScrollPreRender: Boolean = false,
)
