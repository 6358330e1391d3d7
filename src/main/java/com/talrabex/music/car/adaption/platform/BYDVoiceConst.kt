/*
 * Holds the shared names and numbers for voice media control: KEY_ constants name data fields,
 * ACTION_ strings name commands, CODE_ integers are result codes, and PATTERN_, MEDIA_ and STATE_
 * values name playback patterns, media identifiers and play states.
 */
package com.talrabex.music.car.adaption.platform

object BYDVoiceConst {

    const val KEY_CODE = "code"

    const val KEY_MSG = "msg"

    const val KEY_NAME = "name"

    const val KEY_PATTERN = "pattern"

    const val KEY_MEDIA_TYPE = "mediaType"

    const val KEY_MEDIA_SOURCE = "mediaSource"

    const val KEY_SONG = "song"

    const val KEY_ACTION = "action"

    const val KEY_ARTIST = "artist"

    const val KEY_ALBUM = "album"

    const val KEY_TIME = "time"

    const val KEY_MODE = "mode"

    const val KEY_PLAY_LIST = "playList"

    const val KEY_MY_SONG_LIST = "mySongList"

    const val KEY_PLAY_STATUS = "playStatus"
    const val KEY_PLAY_PATTERN = "playPattern"

    const val PATTERN_CYCLE = "CYCLE"
    const val PATTERN_RANDOM = "RANDOM"
    const val PATTERN_LOOP = "LOOP"

    /**
     * The CODE_ integers do not run in a row (0, 1 and 3 to 9 appear, 2 and 10 to 17 do not, 18
     * does), so codes must be matched by exact value, not by range.
     */
    val CODE_SUCCESS = 0
    /**
     * These ACTION_ values are plain vals, not const, so callers read them through the object
     * rather than having them inlined at compile time.
     */
    val ACTION_PLAY = "play"
    val ACTION_PAUSE = "pause"
    val ACTION_PREVIOUS = "previous"
    val ACTION_NEXT = "next"

    val ACTION_SET_PLAY_PATTERN = "setPlayPattern"
    val ACTION_JUMP_TO_PLAY = "jumpToPlay"
    val ACTION_FORWARD = "forward"
    val ACTION_REWIND = "rewind"
    val ACTION_COLLECT = "collect"
    val ACTION_UNCOLLECT = "unCollect"
    val ACTION_PLAY_RECOMMEND = "playRecommend"
    val ACTION_PLAY_LATELY = "playLately"
    val ACTION_PLAY_FAVORITE = "playFavorite"
    val ACTION_PLAY_MY_SONG_LIST = "playMySongList"
    val ACTION_OPEN_LATELY = "openLately"
    val ACTION_OPEN_FAVORITE = "openFavorite"
    val ACTION_OPEN_COLLECT = "openCollect"
    val ACTION_SEARCH_MUSIC = "searchMusic"
    val ACTION_GET_PLAY_STATUS = "getPlayStatus"
    val ACTION_GET_PLAY_CONTENT = "getPlayContent"
    val ACTION_GET_PLAY_TIME = "getPlayTime"
    val ACTION_GET_SUPPORT_MEDIA_TYPES = "getSupportMediaTypes"
    val ACTION_GET_SUPPORT_MEDIA_SOURCE = "getSupportMediaSource"
    val ACTION_GET_SUPPORT_PATTERNS = "getSupportPatterns"
    val ACTION_GET_CUR_PATTERN = "getCurPattern"
    val ACTION_GET_PLAY_STATE = "getPlayState"
    val CODE_ERROR = 1
    val CODE_NOT_SUPPORT = 3
    val CODE_NO_DATA = 7
    val CODE_USER_AGREEMENT = 4
    val CODE_LOGIN = 5
    val CODE_NETWORK = 6
    val CODE_VIP = 8
    val CODE_PAY = 9
    val CODE_NOT_AGREE_TERMS = 18
    /**
     * MEDIA_TYPE_MUSIC is the only media type in the int array that BydVoiceInitTask passes when
     * it registers its listener.
     */
    val MEDIA_TYPE_MUSIC = 1001
    val MEDIA_SOURCE_ONLINE_MUSIC = 12
    /**
     * The STATE_ numbers overlap the CODE_ numbers (STATE_PLAY equals CODE_ERROR), so a reader has
     * to know which of the two sets a value belongs to.
     */
    val STATE_PLAY = 1
    val STATE_PAUSE = 2
}
