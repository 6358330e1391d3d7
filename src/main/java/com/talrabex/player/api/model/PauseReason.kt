/*
 * Describes why the player paused, as an open class with a fixed set of singleton reasons, plus
 * two sealed groups (VideoFocus and LiveFocus) that a `when` or `is` check can match as a whole.
 * Each reason carries an overOperation string tag and a needAbandonFocus flag. The flag defaults
 * to true; in this file only AudioFocusLoss and the LiveFocus group pass false. Because the class
 * is open, other code can add reasons that inherit this toString and the same two fields.
 */
package com.talrabex.player.api.model

/**
 * 播放器暂停的原因
 */
open class PauseReason(val overOperation: String, val needAbandonFocus: Boolean = true) {
  /**
   * Every reason here inherits this format; for example, AudioFocusLoss prints as "overOperation:
   * audio_focus_loss, needAbandonFocus: false", and EnterLive prints its tag with false.
   */
  override fun toString(): String {
    return "overOperation: $overOperation, needAbandonFocus: $needAbandonFocus"
  }

  /**
   * 未知的暂停原因
   */
  object UnknownPauseReason : PauseReason("unknown_reason")

  /**
   * 音频焦点失去
   */
  object AudioFocusLoss : PauseReason("audio_focus_loss", needAbandonFocus = false)

  /**
   * IM 语音消息抢占音频焦点
   */
  object AudioImTakeFocus : PauseReason("audio_im_take_focus")

  /**
   * 内嵌播放抢占焦点
   */
  object AudioHybridTakeFocus : PauseReason("audio_hybrid_take_focus")

  /**
   * 视频焦点被抢占
   */
  sealed class VideoFocus(overOperation: String) : PauseReason(overOperation) {
    /**
     * Both video-focus reasons keep the default needAbandonFocus of true, unlike LiveFocus below.
     * The sealed parent lets a `when` over VideoFocus cover exactly these two objects.
     */
    object VideoFocusLoss : VideoFocus("video_focus_loss")
    object VideoFocusLossAfterPause : VideoFocus("video_focus_loss_after_pause")
  }

  /**
   * 点击通知栏
   */
  object ClickNotification : PauseReason("click_notification")

  /**
   * 线控
   */
  object MediaSession : PauseReason("media_session")

  /**
   * 锁屏面板
   */
  object LockScreen : PauseReason("lock_screen")

  /**
   * 音乐播放页,播放器状态操作按钮
   */
  object PlayPagePlayIcon : PauseReason("play_page_play_icon")

  /**
   * 底部操作栏,播放器状态操作按钮
   */
  object BottomBarPlayIcon : PauseReason("bottom_bar_play_icon")

  /**
   * 定时关闭
   */
  object TimeOff : PauseReason("sleep_time_out")

  /**
   * 歌词页自动暂停
   */
  object LyricsPause : PauseReason("lyrics_pause")

  /**
   * 切换播放器
   */
  object ChangePlayerPause : PauseReason("change_player")

  /**
   * 页面播放器demo暂停
   */
  object PlayerDemoPause : PauseReason("player_demo_pause")

  /**
   * 当前资源不可播放
   */
  object MusicUnPlayable : PauseReason("music_unplayable")

  /**
   * 超出试听范围
   */
  object BeyondAuditionRange : PauseReason("beyond_audition_range")

  /**
   * 当前资源在当前地区不可用
   */
  object RegionNotAvailable : PauseReason("region_not_available")

  /**
   * 未成年人模式
   */
  object TeenModeLock : PauseReason("teen_mode_lock")

  /**
   * deeplink 暂停
   */
  object DeeplinkPause : PauseReason("deeplink_pause")

  /**
   * 播放页切换屏幕时暂停
   */
  object PlayPageScreen : PauseReason("play_page_screen")


  /**
   * PhoneRing and PhoneOffHook are separate objects with distinct tags, so a consumer can tell
   * these two states apart. Neither has a doc comment, and both keep needAbandonFocus true.
   */
  object PhoneRing : PauseReason("phone_ring")

  object PhoneOffHook : PauseReason("phone_off_hook")

  /**
   * 浮窗歌词手动暂停
   */
  object FloatingLyricsPause : PauseReason("floating_lyrics_pause")

  /**
   * 执行拦截垂类
   */
  object BlockApp : PauseReason("block_app")

  /**
   * 开始激励广告
   */
  object RewardAdPause : PauseReason("reward_ad_pause")

  /**
   * 返回推荐tab
   */
  object BackToFeed : PauseReason("back_to_feed")

  /**
   * 点击浮层关闭按钮
   */
  object CloseFloatBtn : PauseReason("close_float_btn")

  /**
   * 播放器 demo 暂停
   */
  object BachPlayerDemo : PauseReason("bach_player_demo")

  /**
   * 多人同步编辑歌单
   */
  object CollaborateSync: PauseReason("collaborate_sync")

  /**
   * 通过FE的setMusicPlayerStatus接口设置播放器暂停
   */
  object FeSetMusicPlayerStatus : PauseReason("fe_set_music_player_status")

  /**
   * Video Tab 切换到后台
   */
  object VideoTabOnBackground : PauseReason("video_tab_on_background")

  /**
   * 激励时到达的信息流暂停
   */
  object RewardArrivedSkipFeedAd : PauseReason("reward_arrived_skip_feed_ad")

  /**
   * needAbandonFocus = false is fixed in this sealed parent, so all four live reasons report false
   * and a subclass cannot choose otherwise. Its constructor accepts only the tag.
   */
  sealed class LiveFocus(overOperation: String) : PauseReason(overOperation, needAbandonFocus = false) {
    // 进直播页面被暂停
    object EnterLive : LiveFocus("enter_live")

    // 从预览进入直播导致被暂停
    object EnterLiveFromPreview : LiveFocus("enter_live_from_preview")

    // 直播页失焦被暂停
    object LivePageFocusLoss : LiveFocus("live_page_focus_loss")

    // 点击tab，进入直播页面被暂停
    object EnterLiveTab : LiveFocus("enter_live_tab")
  }

  // 激励广告暂停音频让出焦点
  object RewardAdFocusLoss : PauseReason("reward_ad_focus_loss")

  // 离开当前页面
  object LeaveTab : PauseReason("leave_tab")

  /**
   * Keeps the default needAbandonFocus of true, like most reasons in this class.
   */
  object BgTipsPause : PauseReason("bg_tips_pause")
}
