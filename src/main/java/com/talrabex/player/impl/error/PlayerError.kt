/*
 * Defines integer codes for player failures, queue-load states and interception reasons, each
 * built as an offset from a shared base so that every group keeps its own numeric band.
 */
package com.talrabex.player.impl.error

internal object PlayerError {
    /**
     * Base of the code space; OK is 1000000, below every other code here, so success never equals
     * an error value.
     */
    private const val START = 2000000
    const val OK = 1000000
    /**
     * UNKNOWN is 2000002, and PROCESS_KILLED further down is the literal 2000004, that is START +
     * 4, in this same low band.
     */
    const val UNKNOWN = START + 2

    /**
     * Player errors start at 2100200, so CANCEL_PRELOAD_BY_THRESHOLD is 2100200 + 18 = 2100218.
     */
    private const val PLAYER_ERROR_START = START + 100200
    /**
     * Offset 0 belongs to PLAYER_ERROR itself.
     */
    const val PLAYER_ERROR = PLAYER_ERROR_START
    const val NO_PLAYER_INFO = PLAYER_ERROR_START + 1
    const val NO_VIDEO_MODEL = PLAYER_ERROR_START + 2
    const val NO_VIDEO_INFO = PLAYER_ERROR_START + 3
    const val QUEUE_LOAD_ERROR = PLAYER_ERROR_START + 4
    const val QUEUE_EMPTY = PLAYER_ERROR_START + 5

    /**
     * Load states run from 2103000 to 2103003, above the highest player error here, 2100244.
     */
    const val STATE_LOAD_QUEUE_SUCCESS = START + 103000
    const val STATE_LOAD_QUEUE_EMPTY = START + 103001
    const val STATE_LOAD_QUEUE_LOADING = START + 103002
    const val STATE_LOAD_QUEUE_OTHER = START + 103003

    /**
     * Offsets are not declared in numeric order (7 before 6, later 36 after 39), so scan the whole
     * object for an unused offset before adding a code, or two names will share one value.
     */
    const val PLAY_ERROR_USER_LEAVE = PLAYER_ERROR_START + 7
    const val CANCEL_LOAD_QUEUE = PLAYER_ERROR_START + 6
    const val SEEK_FAILED = PLAYER_ERROR_START + 8
    const val NOT_ALLOW_PLAY_MOBILE = PLAYER_ERROR_START + 9
    const val CANCEL_PRELOAD = PLAYER_ERROR_START + 10
    const val UNPLAYABLE = PLAYER_ERROR_START + 11
    /**
     * Audio focus outcomes take offsets 15 to 17, that is 2100215 to 2100217.
     */
    const val REQUEST_AUDIO_FOCUS_FAILED = PLAYER_ERROR_START + 15
    const val REQUEST_AUDIO_FOCUS_DELAYED = PLAYER_ERROR_START + 16
    const val AUDIO_FOCUS_UNKNOWN_ERROR = PLAYER_ERROR_START + 17
    const val CANCEL_PRELOAD_BY_THRESHOLD = PLAYER_ERROR_START + 18 // 因阈值取消的预加载
    const val QUEUE_IS_LOADING = PLAYER_ERROR_START + 19
    const val AV_LOADING_TIME_OUT = PLAYER_ERROR_START + 20
    const val NOT_PLAYING_PLAYER = PLAYER_ERROR_START + 21

    // auto next 拦截
    const val FEED_REWARD_AD_LIVE_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 22
    const val FEED_REWARD_AD_VIDEO_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 23
    const val PLAY_PAGE_AUTO_NEXT_ANIM_INTERCEPT = PLAYER_ERROR_START + 24
    const val LIVE_SKIP_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 25
    const val LIVE_FOREGROUND_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 26
    const val LIVE_PREVIEW_END_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 27
    const val AUTO_LOOP_QUEUE_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 28
    const val BACKGROUND_AUDIO_TIP_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 29


    // view pager 滑动拦截
    const val REWARD_AD_INTERCEPT_VIEW_PAGER_SCROLL = PLAYER_ERROR_START + 30
    const val REC_COMMENT_DETAIL_INTERCEPT_VIEW_PAGER_SCROLL = PLAYER_ERROR_START + 31

    // 缓存的队列过期了
    const val CACHED_QUEUE_EXPIRED = PLAYER_ERROR_START + 32

    // 播放源变化时拦截播放
    const val INTERCEPT_PLAY_WHEN_CHANGE_SOURCE = PLAYER_ERROR_START + 38

    const val INVALID_AUDIO_EFFECT = PLAYER_ERROR_START + 39

    // 预加载的size不合法
    const val PRELOAD_SIZE_EXCEPTION = PLAYER_ERROR_START + 36

    // 不支持
    const val NOT_SUPPORT = PLAYER_ERROR_START + 40

    // 无法本地 shuffle
    const val CAN_NOT_LOCAL_SHUFFLE = PLAYER_ERROR_START + 41

    // 播放源为空
    const val EMPTY_PLAY_SOURCE = PLAYER_ERROR_START + 42

    // 播放器为空
    const val PLAYER_IS_NULL = PLAYER_ERROR_START + 43

    // 播放器 callback 为空
    const val DELEGATE_PLAYER_CALLBACK_IS_NULL = PLAYER_ERROR_START + 44

    // 进程被杀
    const val PROCESS_KILLED = 2000004
}
