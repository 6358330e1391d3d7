/*
 * Lists the reasons playback can be stopped as singleton objects nested in one open base class.
 * Each object passes a fixed snake_case string that toString returns, so the reason prints as that
 * string. Because the class is open, code outside this file can add further reasons by subclassing
 * it.
 */
package com.talrabex.player.api.model

/**
 * overOperation is the only state and is fixed at construction. equals is not overridden, so two
 * separate instances built with the same string are still unequal under ==.
 */
open class StopReason(val overOperation: String) {

    /**
     * Returning the stored string means a logged reason prints, for example, "completion_stop"
     * rather than the default class name and hash.
     */
    override fun toString(): String = overOperation

    object UnknownStopReason : StopReason("unknown_reason")
    /**
     * The two entitlement reasons are kept apart only by their strings: entitlement_constraint and
     * entitlement_change.
     */
    object EntitlementConstraint : StopReason("entitlement_constraint")
    object EntitlementChange : StopReason("entitlement_change")

    /**
     * 当前播放的歌曲大于当前收听最高音质
     */
    object MoreThanHighLight : StopReason("more_than_highlight")

    /**
     * 播放控制中心心跳拦截
     */
    object MediaSessionStop : StopReason("media_session_stop")


    /**
     * 播放单曲循环的歌曲时播放完成
     */
    object SingleLoopMusicCompleted : StopReason("single_loop_music_completed")

    /**
     * 播放引擎调度策略：player切换MediaSource需要先停止当前的播放
     */
    object DataSourceChange : StopReason("data_source_change")

    /**
     * 处理播放引擎错误时停止
     */
    object HandleTTVideoEngineError : StopReason("handle_tt_video_engine_error")

    /**
     * 切歌
     */
    object PlayPrevOrNext : StopReason("play_prev_or_next")

    /**
     * 展示激励视频的时候
     */
    object RewardAdShow : StopReason("reward_ad_show")

    /**
     * livePlayer destroy时
     */
    object LivePlayerDestroy : StopReason("live_player_destroy")

    /**
     * 协同删除同步
     */
    object CollaborateSync : StopReason("collaborate_sync")

    /**
     * 关闭后台播放提示
     */
    object BgTipsCancel : StopReason("bg_tips_cancel")

    /**
     * 底tab切换隐藏并stop
     */
    object BottomTabHide : StopReason("bottom_tab_hide")

    /**
     * 切换音质后，会停止播放
     */
    object ChangeResolution : StopReason("change_resolution")

    /**
     * 当playlist 只剩最后一首歌曲的时候， 会调用engine stop
     */
    object LoopLastPlayable : StopReason("loop_last_playable")

    /**
     * setPlayMode时
     */
    object TogglePlayMode : StopReason("toggle_play_mode")

    /**
     * 播放完成后stop
     */
    object CompletionStop : StopReason("completion_stop")

    /**
     * 获得奖励立刻跳过信息流广告
     */
    object RewardArrivedSkipFeedAd : StopReason("reward_arrived_skip_feed_ad")
}
