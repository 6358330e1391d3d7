/*
 * Client-side error codes, all at or above 2,000,000 apart from OK = 0, grouped into module bands
 * whose private start constants sit 100 apart between 2,100,100 and 2,101,500. Each is*Error
 * predicate checks a half-open range from one band's start to the next band's start. The network
 * through hybrid-player bands therefore tile 2,100,100..2,101,299 with no gap or overlap, so a
 * code matches at most one predicate. The 2,000,xxx general codes, the user, entitlement and
 * search bands and the queue-load states match none.
 */
package com.talrabex.music.common.idl.error.code

object ClientError {

    private const val START = 2000000
    private const val MODULE_INTERVAL_COUNT = 100

    /**
     * Success value; at 0 it lies below every band, so no is*Error predicate matches it.
     */
    const val OK = 0

    const val EMPTY = START

    /**
     * 服务端错误
     */
    const val SERVER_ERROR = START + 1

    /**
     * 需要用户登录情况下 没有登录
     */
    const val NEED_LOGIN = START + 101000;


    /**
     * 歌曲无版权
     */
    const val TRACK_NO_COPYRIGHT = START + 200

    /**
     * 进程被杀死
     */
    const val PROCESS_KILLED = START + 4

    /**
     * 未知错误
     */
    const val UNKNOWN = START + 2

    /**
     * 歌曲信息不完整
     */
    const val INCOMPLETE_TRACK = START + 3

    /**
     * 扫码未支持
     */
    const val QR_CODE_NOT_SUPPORT = START + 200 + 1

    /**
     * The player band starts at 2,100,200, and isPlayerError accepts values up to 2,100,299.
     * Offsets below are declared out of numeric order (18 and 19 follow 20, and 30 to 34 run
     * backwards), so scan all of them before picking a new one; the current values reach +42.
     */
    private const val PLAYER_ERROR_START = START + 100200
    // 播放器模块错误码
    const val PLAYER_ERROR = PLAYER_ERROR_START + 0
    const val NO_PLAYER_INFO = PLAYER_ERROR_START + 1
    const val NO_VIDEO_MODEL = PLAYER_ERROR_START + 2
    const val NO_VIDEO_INFO = PLAYER_ERROR_START + 3
    const val QUEUE_LOAD_ERROR = PLAYER_ERROR_START + 4
    const val QUEUE_EMPTY = PLAYER_ERROR_START + 5
    const val CANCEL_LOAD_QUEUE = PLAYER_ERROR_START + 6
    const val PLAY_ERROR_USER_LEAVE = PLAYER_ERROR_START + 7
    const val SEEK_FAILED = PLAYER_ERROR_START + 8
    const val NOT_ALLOW_PLAY_MOBILE = PLAYER_ERROR_START + 9
    const val CANCEL_PRELOAD = PLAYER_ERROR_START + 10
    const val UNPLAYABLE = PLAYER_ERROR_START + 11
    const val REQUEST_AUDIO_FOCUS_FAILED = PLAYER_ERROR_START + 15
    const val REQUEST_AUDIO_FOCUS_DELAYED = PLAYER_ERROR_START + 16
    const val AUDIO_FOCUS_UNKNOWN_ERROR = PLAYER_ERROR_START + 17
    const val AV_LOADING_TIME_OUT = PLAYER_ERROR_START + 20
    const val CANCEL_PRELOAD_BY_THRESHOLD = PLAYER_ERROR_START + 18
    const val QUEUE_IS_LOADING = PLAYER_ERROR_START + 19
    const val NOT_PLAYING_PLAYER = PLAYER_ERROR_START + 21
    const val FEED_REWARD_AD_LIVE_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 22
    const val FEED_REWARD_AD_VIDEO_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 23
    const val PLAY_PAGE_AUTO_NEXT_ANIM_INTERCEPT = PLAYER_ERROR_START + 24
    //直播限制跳过，自动下一首
    const val LIVE_SKIP_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 25
    //直播在前台，自动下一首
    const val LIVE_FOREGROUND_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 26
    //直播预览结束，自动下一首
    const val LIVE_PREVIEW_END_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 27
    const val AUTO_LOOP_QUEUE_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 28
    const val BACKGROUND_AUDIO_TIP_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 29
    const val NOT_VALID_USER_SELECTED_QUALITY = PLAYER_ERROR_START + 34
    const val AUDIO_EFFECT_AND_QUALITY_CONFLICT = PLAYER_ERROR_START + 33
    const val CACHED_QUEUE_EXPIRED = PLAYER_ERROR_START + 32
    const val REC_COMMENT_DETAIL_INTERCEPT_VIEW_PAGER_SCROLL = PLAYER_ERROR_START + 31
    const val REWARD_AD_INTERCEPT_VIEW_PAGER_SCROLL = PLAYER_ERROR_START + 30
    const val INTERCEPT_PLAY_WHEN_CHANGE_SOURCE = PLAYER_ERROR_START + 38
    // 预加载文件大小异常
    const val PRELOAD_SIZE_EXCEPTION = PLAYER_ERROR_START + 36
    const val EMPTY_MEDIA = PLAYER_ERROR_START + 35
    const val INVALID_AUDIO_EFFECT = PLAYER_ERROR_START + 39
    const val NOT_SUPPORT = PLAYER_ERROR_START + 40
    const val NO_QUALITY = PLAYER_ERROR_START + 37
    const val CAN_NOT_LOCAL_SHUFFLE = PLAYER_ERROR_START + 41
    const val EMPTY_PLAY_SOURCE = PLAYER_ERROR_START + 42

    /**
     * The network band is 2,100,100..2,100,199, the range isNetworkError reads.
     */
    private const val NETWORK_ERROR_START = START + 100100
    //网络请求通用 错误码
    const val NETWORK_ERROR = NETWORK_ERROR_START + 0

    // 当前网络不可用
    const val NETWORK_IS_NOT_CONNECTED = NETWORK_ERROR_START + 1

    // 请求超时
    const val NETWORK_TIME_OUT = NETWORK_ERROR_START + 3

    // 证书失效异常
    const val CERT_INVALID = NETWORK_ERROR_START + 4

    // 链接非法
    const val INVALID_URL = NETWORK_ERROR_START + 5

    // 不支持Http链接
    const val CLEARTEXT_NOT_PERMITTED = NETWORK_ERROR_START + 7

    //使用代理情况下无法访问网络代理失效
    const val PROXY_NOT_WORK = NETWORK_ERROR_START + 8

    //服务端返回信息不符合预期
    const val BAD_RESPONSE = NETWORK_ERROR_START + 9

    /**
     * Written as a literal, but 2100102 equals NETWORK_ERROR_START + 2, so isNetworkError returns
     * true for it.
     */
    const val DNS_SERVER_EXCEPTION = 2100102

    const val NET_SSL_FAILED = NETWORK_ERROR_START + 6

    /**
     * 成功回调执行失败
     */
    const val CALLBACK_ON_SUCCESS_FAILED = 2101204

    /**
     * Hybrid-player band 2,101,200..2,101,299. The literal CALLBACK_ON_SUCCESS_FAILED above,
     * 2101204, falls in it, so isHybridPlayerError(2101204) is true.
     */
    private const val HYBRID_PLAYER_START = START + 101200

    /**
     * playSource 信息不支持
     */
    const val NOT_SUPPORT_PLAY_SOURCE = HYBRID_PLAYER_START + 0

    /**
     * 未实现 BasePlaySource 构建器
     */
    const val NOT_IMPLEMENT_BASE_PLAY_SOURCE_BUILDER = HYBRID_PLAYER_START + 1

    /**
     * 无可用的 navigator
     */
    const val NO_NAVIGATOR = HYBRID_PLAYER_START + 2

    /**
     * 获取播放器失败
     */
    const val GET_PLAYER_FAILED = HYBRID_PLAYER_START + 3

    /**
     * Equal to NEED_LOGIN (2,101,000), so isLoginError(NEED_LOGIN) is true.
     */
    private const val LOGIN_ERROR_START = START + 101000

    /**
     * Lyrics band 2,101,100..2,101,199; the entries below use offsets 0 to 3, 5 and 6.
     */
    private const val LYRICS_ERROR_START = START + 101100
    /**
     * 歌词行内容为空
     */
    const val LYRIC_LINE_CONTENT_EMPTY = LYRICS_ERROR_START + 0

    /**
     * 歌词行无时间戳
     */
    const val LYRIC_LINE_NO_TIMESTAMP = LYRICS_ERROR_START + 1

    /**
     * 歌词行有多个时间戳
     */
    const val LYRIC_LINE_MULTI_TIMESTAMP = LYRICS_ERROR_START + 2

    /**
     * 歌词行时间戳非法
     */
    const val LYRIC_LINE_ILLEGAL_TIMESTAMP = LYRICS_ERROR_START + 3

    /**
     * 歌词行缺少翻译
     */
    const val LYRIC_LINE_TRANSLATION_MISSING = LYRICS_ERROR_START + 5

    const val LYRICS_EMPTY_ERROR = LYRICS_ERROR_START + 6

    /**
     * The DB band starts at 2,100,500; isFileError stops just below this value and isDBError
     * starts at it.
     */
    private const val DB_ERROR_START = START + 100500

    /**
     * The user band starts at 2,101,300, the exclusive upper bound of isHybridPlayerError, so
     * MUSIC_WALL_BAN (2,101,300) matches no predicate.
     */
    private const val USER_START = START + 101300

    const val MUSIC_WALL_BAN = USER_START + 0

    private const val FILE_ERROR_START = START + 100400
    /**
     * 文件不存在
     */
    const val FILE_NOT_EXITS = FILE_ERROR_START + 0

    /**
     * Download band 2,100,300..2,100,399, so DOWNLOAD_ERROR itself (2,100,300) is accepted by
     * isDownloadError and rejected by isPlayerError.
     */
    private const val DOWNLOAD_ERROR_START = START + 100300

    const val DOWNLOAD_ERROR = DOWNLOAD_ERROR_START

    const val DOWNLOAD_API_ERROR = DOWNLOAD_ERROR + 1
    const val DOWNLOAD_REPORT_FAIL_ERROR = DOWNLOAD_ERROR + 2
    const val DOWNLOAD_TRACK_STATUS_ERROR = DOWNLOAD_ERROR + 3


    private const val PICTURE_ERROR_START = START + 100700


    /**
     * Hybrid band 2,100,800..2,100,899. HYBRID_ERROR, HOST_FRAGMENT_IS_NULL, ENCODE_BITMAP_FAIL
     * and CHOOSE_IMAGE_FAIL use offsets 0 to 3, declared out of that order further down.
     */
    private const val HYBRID_ERROR_START = START + 100800


    private const val UPLOAD_ERROR_START = START + 100900

    /**
     * Search band start; no predicate covers it, so SEARCH_QUERY_EMPTY (2,101,500) matches none.
     */
    private const val SEARCH_START = START + 101500

    const val SEARCH_QUERY_EMPTY = SEARCH_START + 0

    const val ENCODE_BITMAP_FAIL = HYBRID_ERROR_START + 2

    const val CHOOSE_IMAGE_FAIL = HYBRID_ERROR_START + 3


    const val HOST_FRAGMENT_IS_NULL = HYBRID_ERROR_START + 1

    const val HYBRID_ERROR = HYBRID_ERROR_START + 0

    const val UPLOAD_ERROR = UPLOAD_ERROR_START + 0

    private const val KV_ERROR_START = START + 100600

    // 权益拦截
    const val ENTITLEMENT_INTERCEPT = START + 101400

    /**
     * Same value as ENTITLEMENT_INTERCEPT, 2,101,400, which sits above USER_START and outside
     * every predicate.
     */
    private const val ENTITLEMENT_START = START + 101400

    // 加载队列的状态
    const val STATE_LOAD_QUEUE_SUCCESS = START + 103000
    /**
     * The queue-load states, 2,103,000 to 2,103,003, lie above the search band and match no
     * is*Error predicate.
     */
    const val STATE_LOAD_QUEUE_EMPTY = START + 103001
    const val STATE_LOAD_QUEUE_LOADING = START + 103002
    const val STATE_LOAD_QUEUE_OTHER = START + 103003

    /**
     * Half-open range: isFileError(2100400) is true, and isFileError(2100500) is false because
     * that value opens the DB band.
     */
    fun isFileError(errorCode: Int) = errorCode in (FILE_ERROR_START until DB_ERROR_START)

    fun isDBError(errorCode: Int) = errorCode in (DB_ERROR_START until KV_ERROR_START)

    fun isKVError(errorCode: Int) = errorCode in (KV_ERROR_START until PICTURE_ERROR_START)

    fun isPictureError(errorCode: Int) = errorCode in (PICTURE_ERROR_START until HYBRID_ERROR_START)

    fun isHybridError(errorCode: Int) = errorCode in (HYBRID_ERROR_START until UPLOAD_ERROR_START)

    /**
     * Network precedes player numerically, so the range is 2,100,100 until 2,100,200; e.g.
     * NET_SSL_FAILED (2,100,106) returns true.
     */
    fun isNetworkError(errorCode: Int) = errorCode in (NETWORK_ERROR_START until PLAYER_ERROR_START)


    /**
     * The upload band ends where the login band begins, at 2,101,000.
     */
    fun isUploadError(errorCode: Int) = errorCode in (UPLOAD_ERROR_START until LOGIN_ERROR_START)

    fun isPlayerError(errorCode: Int) = errorCode in (PLAYER_ERROR_START until DOWNLOAD_ERROR_START)

    fun isDownloadError(errorCode: Int) = errorCode in (DOWNLOAD_ERROR_START until FILE_ERROR_START)

    fun isLoginError(errorCode: Int) = errorCode in (LOGIN_ERROR_START until LYRICS_ERROR_START)

    /**
     * Lyrics ends at HYBRID_PLAYER_START, so the two bands share the 2,101,200 boundary: that
     * value is hybrid-player, not lyrics.
     */
    fun isLyricsError(errorCode: Int) = errorCode in (LYRICS_ERROR_START until HYBRID_PLAYER_START)
    fun isHybridPlayerError(errorCode: Int) = errorCode in (HYBRID_PLAYER_START until USER_START)
}
