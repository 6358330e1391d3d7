/*
 * Names why playback started, as a fixed set of singleton values that each pair an auto-play flag
 * with a snake-case reason label. Callers pass one of the nested objects wherever a start cause is
 * needed. They read isAutoPlay to tell system-driven starts from user actions, and use the label
 * through toString, for example inside string templates. The class holds no mutable state, so the
 * shared objects can be read from any call site.
 */
package com.talrabex.player.api.model

/**
 * The class is open and has a public constructor, so other code can create reasons beyond the
 * objects listed here. There is no equals override, so two separately built instances with the
 * same flag and label compare as different. isAutoPlay is true for starts the code marks as
 * automatic, and reason is the text label.
 */
open class PlayReason(val isAutoPlay: Boolean, val reason: String) {
    /**
     * Returns the label alone rather than the default class-name-and-hash form. For example,
     * "$PlayComplete" produces play_complete, so logs and string templates show the label
     * directly.
     */
    override fun toString(): String = reason

    /**
     * Each nested object is a singleton subclass, so callers can match them with `is` or `==` in a
     * `when` expression. Adding a new cause means adding one more object with its flag and label.
     */
    object AudioFocusGain           : PlayReason(true,  "audio_focus_gain")
    object VideoFocusGain           : PlayReason(true,  "video_focus_gain")
    /**
     * The first argument decides the auto-play flag. Here ClickPlayButton passes false, so
     * ClickPlayButton.isAutoPlay reads false and the label is click_play_button.
     */
    object ClickPlayButton          : PlayReason(false, "click_play_button")
    object ClickNotification        : PlayReason(false, "click_notification")
    object MediaSession             : PlayReason(false, "media_session")
    object ChangePlaySource         : PlayReason(false, "change_play_source")
    /**
     * Completion of the current item is flagged true, so a start that follows it counts as
     * automatic rather than user-driven.
     */
    object PlayComplete             : PlayReason(true,  "play_complete")
    object LockScreen               : PlayReason(false, "lock_screen")
    object SlidePlayPage            : PlayReason(false, "slide_play_page")
    object PlayPageAutoChangeToNext : PlayReason(true,  "play_page_auto_change_to_next")
    object PlayPagePlayIcon         : PlayReason(false, "play_page_play_icon")
    object LongLyricsSeekToTimeAndPlay : PlayReason(false, "long_lyrics_seek_to_time_and_play")
    object ClickSheetQueue          : PlayReason(false, "click_sheet_queue")
    object ClickNewPlayableInNewQueue : PlayReason(false, "click_new_playable_in_new_queue")
    object ClickPlayingPlayableInNewQueue : PlayReason(false, "click_playing_playable_in_new_queue")
    object ClickPlayButtonInNewQueue : PlayReason(false, "click_play_button_in_new_queue")
    object ClickNewPlayableInCurrentQueue : PlayReason(false, "click_new_playable_in_current_queue")
    object ClickPlayButtonInCurrentQueue : PlayReason(false, "click_play_button_in_current_queue")
    object ClickPlayingPlayableInCurrentQueue : PlayReason(false, "click_playing_playable_in_current_queue")
    /**
     * Deep-link and hashtag starts are flagged true, even though they begin outside the player.
     */
    object PlayDeeplink             : PlayReason(true,  "play_deeplink")
    object PlayPublishHashTag       : PlayReason(true,  "play_publish_hash_tag")
    /**
     * The flag here is false even though a dismissal is not a play-button press. Only the first
     * argument sets isAutoPlay; the label has no effect on it.
     */
    object VipGuideDialogDismiss    : PlayReason(false,  "vip_guide_dialog_dismiss")
    object NotificationSeekOutOfPreviewArea  : PlayReason(true,  "notification_seek_out_of_preview_area")
    object ClickCommentTrackCell  : PlayReason(false,  "click_comment_track_cell")
    object ClickDislikeChangeToNext  : PlayReason(false,  "click_dislike_change_to_next")
    object ClickCancelDislikeChangeToPre  : PlayReason(false,  "click_cancel_dislike_change_to_pre")
    object SwitchPlayType           : PlayReason(false, "switch_play_type")
    object BackgroundSingleLoopVideo : PlayReason(false, "background_single_loop_video")
    object LyricsPlay               : PlayReason(false, "lyrics_play")
    /**
     * The five cold-start objects all pass true and differ only in their labels, so code that
     * checks only isAutoPlay treats them the same.
     */
    object ColdStartAutoPlay        : PlayReason(true, "cold_start_auto_play")
    object ColdAdShowAutoPlay       : PlayReason(true, "cold_ad_show_auto_play")
    object ColdAdFinishAutoPlay     : PlayReason(true, "cold_ad_finish_auto_play")
    object ColdStartActivityAutoPlay: PlayReason(true, "cold_start_activity_auto_play")
    object ColdStartPlayerAutoPlay  : PlayReason(true, "cold_start_player_auto_play")
    object PlayerDemo               : PlayReason(false, "player_demo")
    object SwitchTab                : PlayReason(false, "switch_tab")
    object AuthorizationFailedAutoChange : PlayReason(true, "authorization_failed_auto_change")
    object ClickPreferencePanelWhenPause : PlayReason(true, "click_preference_panel_when_pause")
    object ClickPage : PlayReason(false, "click_page")
    object PullDown : PlayReason(false, "pull_down")
    object Player : PlayReason(false, "player")
    object LaunchAutoPlay : PlayReason(true, "launch_auto_play")
    object AliveAutoPlay : PlayReason(true, "alive_auto_play")
    object PlayPageScreen : PlayReason(false, "play_page_screen")
    /**
     * PhoneIdle is flagged true, so a start with this reason reads as automatic.
     */
    object PhoneIdle : PlayReason(true, "phone_idle")
    object ClickFloatingLyrics : PlayReason(false, "click_floating_lyrics")
    object BasicModeCloseSearch : PlayReason(true, "basic_mode_close_search")
    object BottomBarPlayIcon : PlayReason(false, "bottom_bar_play_icon")
    object RewardAdFinish : PlayReason(false, "reward_ad_finish")
    object EntitlementChange : PlayReason(true, "entitlement_change")
    object BackToFeed : PlayReason(false, "back_to_feed")
    object CloseFloatBtn : PlayReason(false, "close_float_btn")
    object ClickFloatWindow : PlayReason(false, "click_float_window")
    object InsertSearchPlayableToQueue : PlayReason(false, "insert_search_playable_to_queue")
    object LeaveLive : PlayReason(true, "leave_live")
    object InsertGuidePlayableToQueue : PlayReason(true, "insert_guide_playable_to_queue")
    object LivePageFocusGain : PlayReason(true, "live_page_focus_gain")
    object LeaveLiveFromPreviewEnter : PlayReason(true, "leave_live_from_preview_enter")
    object LiveInvalidToNext : PlayReason(true, "live_invalid_to_next")
    object LiveCloseAutoChangeToNext : PlayReason(true, "live_close_auto_change_to_next")
    /**
     * The four loading and failure reasons below are all flagged true, like WaitDid.
     */
    object WaitDid : PlayReason(true, "wait_did")
    object StartLoading : PlayReason(true, "start_loading")
    object PlayLoading : PlayReason(true, "play_loading")
    object StartFailed : PlayReason(true, "start_failed")
    object PlayFailed : PlayReason(true, "play_failed")
    object AutoPlayWhenNetworkRecover : PlayReason(true, "auto_play_when_network_recover")
    object BachPlayerDemo : PlayReason(false, "bach_player_demo")
    object LeaveLiveTabResumePlayer : PlayReason(true, "leave_live_tab_resume_player")
    object UserVideoListClose : PlayReason(false, "user_video_list_close")
    object RefreshRecQueue : PlayReason(false, "refresh_rec_queue")
    object CollaborateSync : PlayReason(false, "collaborate_sync")
    object BgTipsAudio : PlayReason(false, "bg_tips_audio")
    object TabChange : PlayReason(false, "tab_change")
    object TabPageFocusGain : PlayReason(true, "tab_page_focus_gain")
    object TabPageRecover : PlayReason(true, "tab_page_recover")
    object AIRadioRefreshFeed : PlayReason(false, "ai_radio_refresh_feed")
    object ClickButtonAll : PlayReason(true, "click_button_all")
    object FeSetMusicPlayerStatus : PlayReason(false, "fe_set_music_player_status")
    object VideoTabOnFrontGround : PlayReason(false, "video_tab_on_front_ground")
    /**
     * This label is written in camel case, unlike the snake-case labels around it. Any code that
     * compares labels must use it exactly as written.
     */
    object ChangeResolution: PlayReason(false, "changeResolution")
    object AutoLoop : PlayReason(false, "auto_loop")
    object FeedAdReplay : PlayReason(false, "feed_ad_replay")
    object TogglePlayMode : PlayReason(false, "toggle_play_mode")
    object ClickSelectSongItem : PlayReason(false, "click_select_song_item")
    object AutoChangeToBackupQueue : PlayReason(true, "auto_change_to_backup_queue")
    object RewardArrivedSkipFeedAd : PlayReason(false, "reward_arrived_skip_feed_ad")
    object RewardAdFocusGain : PlayReason(true, "reward_ad_focus_gain")
    object VipSkipFeedAd : PlayReason(true, "vip_skip_feed_ad")
    object BgTipsComplete : PlayReason(true, "bg_tips_complete")

    /**
     * The label here is not the snake-case form of the object's name, so code that matches on the
     * string must use resume_listen_video_float.
     */
    object ResumeListenVideoCloseFloat : PlayReason(true, "resume_listen_video_float")
    /**
     * The last object is flagged true with the label weak_net_plugin_auto_play.
     */
    object WeakNetPluginAutoPlay : PlayReason(true, "weak_net_plugin_auto_play")
}
