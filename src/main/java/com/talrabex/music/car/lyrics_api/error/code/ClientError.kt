/*
 * Defines client-side error codes from 2000000 upward and splits most of them into modules, each
 * owning a block that starts at a private constant. Each module check tests a half-open range from
 * its own start up to the numerically next module start, so the checks depend on the numeric order
 * of the START constants, not on their order in the file. For example, isKVError spans 2100600 up
 * to PICTURE_ERROR_START (2100700), and isHybridError spans 2100800 up to UPLOAD_ERROR_START
 * (2100900). The lyrics and hybrid-player checks use a fixed width of 100 instead.
 */
package com.talrabex.music.car.lyrics_api.error.code

object ClientError {

    /**
     * OK is 0, outside every range checked here, so each module check and CSError.isCSError return
     * false for it.
     */
    const val OK = 0

    /**
     * EMPTY is the first client code, directly above the CSError range, which ends at 1999999.
     */
    const val EMPTY = 2000000

    const val SERVER_ERROR = 2000001

    const val UNKNOWN = 2000002

    const val INCOMPLETE_TRACK = 2000003

    /**
     * The codes from 2000000 to 2000004, TRACK_NO_COPYRIGHT and QR_CODE_NOT_SUPPORT sit below
     * NETWORK_ERROR_START, so no module check here returns true for them.
     */
    const val PROCESS_KILLED = 2000004

    /**
     * 不支持扫码功能
     */
    const val QR_CODE_NOT_SUPPORT = 2000201

    /**
     * 歌曲无版权
     */
    const val TRACK_NO_COPYRIGHT = 2000200

    /**
     * Only isLyricsError reads this width, while isHybridPlayerError writes the same 100 as a
     * literal.
     */
    private const val MODULE_INTERVAL_COUNT = 100

    private const val START = EMPTY

    /**
     * 网络相关的错误
     */
    private const val NETWORK_ERROR_START = 2100100

    /**
     * 网络错误
     */
    const val NETWORK_ERROR = NETWORK_ERROR_START

    /**
     * 无网络连接
     */
    const val NETWORK_IS_NOT_CONNECTED = NETWORK_ERROR_START + 1

    /**
     * DNS域名解析错误
     */
    const val DNS_SERVER_EXCEPTION = NETWORK_ERROR_START + 2

    /**
     * 请求超时
     */
    const val NETWORK_TIME_OUT = NETWORK_ERROR_START + 3

    /**
     * 证书无效
     */
    const val CERT_INVALID = NETWORK_ERROR_START + 4

    /**
     * url不合法
     */
    const val INVALID_URL = NETWORK_ERROR_START + 5

    /**
     * http 明文被拦截
     */
    const val CLEARTEXT_NOT_PERMITTED = NETWORK_ERROR_START + 7

    /**
     * Network offsets are not declared in order, so NET_SSL_FAILED (offset 6) appears after offset
     * 8.
     */
    const val PROXY_NOT_WORK = NETWORK_ERROR_START + 8

    const val NET_SSL_FAILED = NETWORK_ERROR_START + 6

    /**
     * 响应异常
     */
    const val BAD_RESPONSE = NETWORK_ERROR_START + 9

    /**
     * The sum is 2100209, which lies in the player block, so isNetworkError and
     * isPlayerNetworkError return false and isPlayerError returns true despite the network base.
     */
    const val NOT_ALLOW_PLAY_MOBILE = NETWORK_ERROR_START + 9 + 100

    /**
     * 播放器相关的错误
     */
    private const val PLAYER_ERROR_START = 2100200

    /**
     * 播放失败
     */
    const val PLAYER_ERROR = PLAYER_ERROR_START

    /**
     * player 还未创建
     */
    const val NO_PLAYER_INFO = PLAYER_ERROR_START + 1

    /**
     * 音视频loading超时
     */
    const val AV_LOADING_TIME_OUT = PLAYER_ERROR_START + 20

    /**
     * VideoModel空引用
     */
    const val NO_VIDEO_MODEL = PLAYER_ERROR_START + 2

    /**
     * 无视频地址
     */
    const val NO_VIDEO_INFO = PLAYER_ERROR_START + 3

    /**
     * 取消加载队列
     */
    const val CANCEL_LOAD_QUEUE = PLAYER_ERROR_START + 6

    /**
     * 队列加载失败
     */
    const val QUEUE_LOAD_ERROR = PLAYER_ERROR_START + 4

    /**
     * 播放队列为空
     */
    const val QUEUE_EMPTY = PLAYER_ERROR_START + 5

    /**
     * 用户离开播放页面
     */
    const val PLAY_ERROR_USER_LEAVE = PLAYER_ERROR_START + 7

    /**
     * seek 失败
     */
    const val SEEK_FAILED = PLAYER_ERROR_START + 8

    /**
     * 取消预加载
     */
    const val CANCEL_PRELOAD = PLAYER_ERROR_START + 10

    /**
     * 申请焦点错误
     */
    const val REQUEST_AUDIO_FOCUS_FAILED = PLAYER_ERROR_START + 15

    /**
     * 申请焦点被延迟
     */
    const val REQUEST_AUDIO_FOCUS_DELAYED = PLAYER_ERROR_START + 16

    /**
     * 持有焦点时出现未知错误异常
     */
    const val AUDIO_FOCUS_UNKNOWN_ERROR = PLAYER_ERROR_START + 17

    /**
     * 队列loading中
     */
    const val QUEUE_IS_LOADING = PLAYER_ERROR_START + 19

    /**
     * 预加载阈值取消
     */
    const val CANCEL_PRELOAD_BY_THRESHOLD = PLAYER_ERROR_START + 18

    /**
     * 播放条目不可播
     */
    const val UNPLAYABLE = PLAYER_ERROR_START + 11

    /**
     * 播放页自动切歌动画拦截
     */
    const val PLAY_PAGE_AUTO_NEXT_ANIM_INTERCEPT = PLAYER_ERROR_START + 24

    /**
     * 下一首的直播间被跳过，对这个直播间进行跳过和跳过提示的拦截
     */
    const val LIVE_SKIP_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 25

    /**
     * 直播处于前台时拦截自动切歌
     */
    const val LIVE_FOREGROUND_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 26

    /**
     * 直播预览结束时拦截自动切歌
     */
    const val LIVE_PREVIEW_END_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 27

    /**
     * Offsets 20 to 32 and 36 are used here, while 9, 12, 13, 14 and 33 to 35 have no constant.
     */
    const val NOT_PLAYING_PLAYER = PLAYER_ERROR_START + 21

    /**
     * 信息流激励广告（直播）拦截自动切歌
     */
    const val FEED_REWARD_AD_LIVE_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 22

    /**
     * 信息流激励广告（视频）拦截自动切歌
     */
    const val FEED_REWARD_AD_VIDEO_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 23

    /**
     * 激励广告拦截ViewPager滑动
     */
    const val REWARD_AD_INTERCEPT_VIEW_PAGER_SCROLL = PLAYER_ERROR_START + 30

    /**
     * 推荐页评论详情拦截ViewPager滑动
     */
    const val REC_COMMENT_DETAIL_INTERCEPT_VIEW_PAGER_SCROLL = PLAYER_ERROR_START + 31

    /**
     * 后台播放提示拦截自动切歌
     */
    const val BACKGROUND_AUDIO_TIP_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 29

    const val AUTO_LOOP_QUEUE_INTERCEPT_AUTO_NEXT = PLAYER_ERROR_START + 28

    const val CACHED_QUEUE_EXPIRED = PLAYER_ERROR_START + 32

    /**
     * Offset 36 gives 2100236, still below DOWNLOAD_ERROR_START, so isPlayerError accepts it.
     */
    const val PRELOAD_SIZE_EXCEPTION = PLAYER_ERROR_START + 36

    /**
     * 下载相关的错误
     */
    private const val DOWNLOAD_ERROR_START = 2100300

    /**
     * 下载错误兜底
     */
    const val DOWNLOAD_ERROR = DOWNLOAD_ERROR_START

    /**
     * 下载接口出现错误
     */
    const val DOWNLOAD_API_ERROR = DOWNLOAD_ERROR_START + 1

    /**
     * 下载结果上报出现错误
     */
    const val DOWNLOAD_REPORT_FAIL_ERROR = DOWNLOAD_ERROR_START + 2

    /**
     * 歌曲下载状态错误
     */
    const val DOWNLOAD_TRACK_STATUS_ERROR = DOWNLOAD_ERROR_START + 3

    /**
     * 文件相关的错误
     */
    private const val FILE_ERROR_START = 2100400

    /**
     * 文件不存在
     */
    const val FILE_NOT_EXITS = FILE_ERROR_START

    /**
     * DB相关的错误
     */
    private const val DB_ERROR_START = 2100500

    /**
     * KV相关的错误
     */
    private const val KV_ERROR_START = 2100600

    /**
     * Hybrid相关的错误
     */
    private const val HYBRID_ERROR_START = 2100800

    /**
     * The other hybrid codes are built on HYBRID_ERROR, which equals HYBRID_ERROR_START (2100800).
     */
    const val HYBRID_ERROR = HYBRID_ERROR_START

    /**
     * Bitmap编码失败
     */
    const val ENCODE_BITMAP_FAIL = HYBRID_ERROR + 2

    const val CHOOSE_IMAGE_FAIL = HYBRID_ERROR + 3

    /**
     * HostFragment被回收
     */
    const val HOST_FRAGMENT_IS_NULL = HYBRID_ERROR + 1

    /**
     * Declared after the hybrid block but numerically between KV and hybrid. It closes the KV
     * range and opens the picture range (2100700 to 2100799).
     */
    private const val PICTURE_ERROR_START = 2100700

    /**
     * 登陆相关的错误
     */
    private const val LOGIN_ERROR_START = 2101000

    /**
     * Also the upper bound of isLoginError, so login codes span 2101000 to 2101099.
     */
    private const val LYRICS_ERROR_START = 2101100

    /**
     * 上传相关的错误
     */
    private const val UPLOAD_ERROR_START = 2100900

    /**
     * UPLOAD_ERROR_START closes the hybrid range and opens the upload range, which runs to
     * LOGIN_ERROR_START, so it covers 2100900 to 2100999.
     */
    const val UPLOAD_ERROR = UPLOAD_ERROR_START

    /**
     * 用户相关的错误
     */
    private const val USER_START = 2101300

    /**
     * USER_START (2101300) has no range check, so MUSIC_WALL_BAN matches none of the module checks
     * here.
     */
    const val MUSIC_WALL_BAN = USER_START

    /**
     * 是否为网络错误码
     */
    fun isNetworkError(errorCode: Int): Boolean {
        // Half-open, covering 2100100 to 2100199, so 2100200, the first player code, returns
        // false.
        return errorCode in NETWORK_ERROR_START until PLAYER_ERROR_START
    }

    /**
     * 是否为文件错误码
     */
    fun isFileError(errorCode: Int): Boolean {
        // Covers 2100400 to 2100499, and FILE_NOT_EXITS is its only named code.
        return errorCode in FILE_ERROR_START until DB_ERROR_START
    }

    /**
     * 是否为DB错误码
     */
    fun isDBError(errorCode: Int): Boolean {
        // Covers 2100500 to 2100599, and no DB code is named in this object.
        return errorCode in DB_ERROR_START until KV_ERROR_START
    }

    /**
     * 是否为KV错误码
     */
    fun isKVError(errorCode: Int): Boolean {
        // Covers 2100600 to 2100699, and no KV code is named in this object.
        return errorCode in KV_ERROR_START until PICTURE_ERROR_START
    }

    /**
     * 是否为图片错误码
     */
    fun isPictureError(errorCode: Int): Boolean {
        // Covers 2100700 to 2100799, and no picture code is named in this object.
        return errorCode in PICTURE_ERROR_START until HYBRID_ERROR_START
    }

    /**
     * 是否为hybrid错误码
     */
    fun isHybridError(errorCode: Int): Boolean {
        // Covers 2100800 to 2100899, including ENCODE_BITMAP_FAIL (2100802) and
        // HOST_FRAGMENT_IS_NULL (2100801).
        return errorCode in HYBRID_ERROR_START until UPLOAD_ERROR_START
    }

    /**
     * The hybrid-player block, 2101200 to 2101299, is tested by isHybridPlayerError, which has no
     * matching Int extension in ErrorExt.
     */
    private const val HYBRID_PLAYER_START = 2101200

    const val NO_NAVIGATOR = HYBRID_PLAYER_START + 2

    const val GET_PLAYER_FAILED = HYBRID_PLAYER_START + 3

    const val CALLBACK_ON_SUCCESS_FAILED = HYBRID_PLAYER_START + 4

    fun isLoginError(errorCode: Int): Boolean {
        // Covers 2101000 to 2101099, and no login code is named in this object.
        return errorCode in LOGIN_ERROR_START until LYRICS_ERROR_START
    }

    /**
     * 是否为播放器错误码
     */
    fun isPlayerError(errorCode: Int): Boolean {
        // Covers 2100200 to 2100299, which includes AV_LOADING_TIME_OUT and NOT_ALLOW_PLAY_MOBILE.
        return errorCode in PLAYER_ERROR_START until DOWNLOAD_ERROR_START
    }

    fun isHybridPlayerError(errorCode: Int): Boolean {
        // Covers 2101200 to 2101299, taking in NOT_SUPPORT_PLAY_SOURCE through
        // CALLBACK_ON_SUCCESS_FAILED.
        return errorCode in HYBRID_PLAYER_START until HYBRID_PLAYER_START + 100
    }

    /**
     * 是否为歌词错误码
     */
    fun isLyricsError(errorCode: Int): Boolean {
        // Covers 2101100 to 2101199, so LYRICS_EMPTY_ERROR (2101106) is accepted.
        return errorCode in LYRICS_ERROR_START until LYRICS_ERROR_START + MODULE_INTERVAL_COUNT
    }

    /**
     * These take offsets 0 and 1 of the hybrid-player block, below NO_NAVIGATOR at offset 2.
     */
    const val NOT_SUPPORT_PLAY_SOURCE = HYBRID_PLAYER_START
    const val NOT_IMPLEMENT_BASE_PLAY_SOURCE_BUILDER = HYBRID_PLAYER_START + 1

    /**
     * 是否为下载错误码
     */
    fun isDownloadError(errorCode: Int): Boolean {
        // Covers 2100300 to 2100399, the four DOWNLOAD codes.
        return errorCode in DOWNLOAD_ERROR_START until FILE_ERROR_START
    }

    /**
     * 是否为上传相关错误
     */
    fun isUploadError(errorCode: Int): Boolean {
        // Covers 2100900 to 2100999, so UPLOAD_ERROR is its only named code.
        return errorCode in UPLOAD_ERROR_START until LOGIN_ERROR_START
    }

    /**
     * 歌词行内容为空
     */
    const val LYRIC_LINE_CONTENT_EMPTY = LYRICS_ERROR_START

    const val LYRIC_LINE_NO_TIMESTAMP = LYRICS_ERROR_START + 1

    const val LYRIC_LINE_MULTI_TIMESTAMP = LYRICS_ERROR_START + 2

    const val LYRIC_LINE_ILLEGAL_TIMESTAMP = LYRICS_ERROR_START + 3

    /**
     * Offset 4 of the lyrics block is unused, and offset 6 is declared before offset 5.
     */
    const val LYRICS_EMPTY_ERROR = LYRICS_ERROR_START + 6

    const val LYRIC_LINE_TRANSLATION_MISSING = LYRICS_ERROR_START + 5

    /**
     * 队列加载状态
     */
    const val STATE_LOAD_QUEUE_SUCCESS = 2103000

    /**
     * These queue-load values (2103000 to 2103003) lie outside every range checked here, so each
     * module check and isCSError return false for them.
     */
    const val STATE_LOAD_QUEUE_EMPTY = 2103001

    const val STATE_LOAD_QUEUE_LOADING = 2103002

    const val STATE_LOAD_QUEUE_OTHER = 2103003
}
