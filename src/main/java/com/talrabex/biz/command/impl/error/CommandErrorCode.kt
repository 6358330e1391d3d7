/*
 * Holds the Int result codes that commands report, grouped in numeric blocks by area: 0 for
 * success, 1–13 general, 1000s playback, 2000s queries, 3000s parameters, 4000s permissions, 5000s
 * search, 6000s connected devices and 9999 other. Each is a const val, so its value is inlined
 * into callers at compile time, and changing one needs every user rebuilt.
 */
package com.talrabex.biz.command.impl.error

/**
 * Kotlin does not check these values for clashes, so pick a new code against every block, not only
 * its own section.
 */
object CommandErrorCode {

    // 成功码
    const val SUCCESS = 0

    // 通用错误（1-99）
    const val ERROR_UNKNOWN = 1
    const val ERROR_OPERATION_FAILED = 2
    const val ERROR_COMMAND_NOT_FOUND = 3
    const val ERROR_EXECUTION_FAILED = 4
    const val ERROR_NO_RESULT = 5
    const val ERROR_TIMEOUT = 6
    const val ERROR_UNEXPECTED = 7
    const val ERROR_USER_NOT_LOGGED_IN = 8
    const val ERROR_APP_NOT_AUTHORIZED = 9
    const val ERROR_NO_NETWORK = 10
    const val ERROR_APP_NOT_INSTALLED = 11
    const val ERROR_COMMAND_NOT_SUPPORTED = 12
    const val ERROR_NO_APP_PLAYING = 13

    // 参数错误（3000-3999）
    const val ERROR_INVALID_PARAMS = 3000        // 参数解析失败或错误
    const val ERROR_INVALID_PARAM_TYPE = 3001    // 参数类型错误
    const val ERROR_MISSING_PARAMS = 3002        // 缺少必要参数

    // 权限错误（4000-4999）
    const val ERROR_VIP_CONTENT_TRIAL = 4000
    const val ERROR_VIP_CONTENT_NO_TRIAL = 4001
    const val ERROR_NO_PLAYBACK_PERMISSION = 4002
    const val ERROR_PURCHASE_REQUIRED = 4003
    const val ERROR_PRIVACY_AGREEMENT_NOT_SIGNED = 4004

    // 搜索错误（5000-5999）
    const val ERROR_SEARCH_NO_RESULT = 5000
    const val ERROR_SEARCH_SLOT_NOT_SUPPORTED = 5001
    const val ERROR_NO_FAVORITE_FOUND = 5002
    const val ERROR_NO_LOCAL_CONTENT_FOUND = 5003
    const val ERROR_NO_DOWNLOAD_FOUND = 5004
    const val ERROR_NO_PLAY_HISTORY_FOUND = 5005
    const val ERROR_NO_CUSTOM_PLAYLIST_FOUND = 5006

    // 播放控制错误（1000-1099）
    const val ERROR_PLAYER_NOT_INITIALIZED = 1000
    /**
     * Blocks sit out of numeric order in this file, with playback and query after search, so go by
     * the values, not by their position.
     */
    const val ERROR_PLAY_FAILED = 1001
    const val ERROR_PAUSE_FAILED = 1002
    const val ERROR_STOP_FAILED = 1003
    const val ERROR_PREVIOUS_FAILED = 1004
    const val ERROR_NEXT_FAILED = 1005
    const val ERROR_SEEK_FAILED = 1006
    const val ERROR_SWITCH_PLAY_MODE_FAILED = 1007
    const val ERROR_NO_PREVIOUS_TRACK = 1008
    const val ERROR_NO_NEXT_TRACK = 1009
    const val ERROR_PLAY_MODE_NOT_SUPPORTED = 1010

    // 查询错误（2000-2999）
    const val ERROR_QUERY_FAILED = 2000
    const val ERROR_QUERY_PLAY_STATE_FAILED = 2001
    const val ERROR_QUERY_CURRENT_SONG_FAILED = 2002
    const val ERROR_QUERY_PLAYLIST_FAILED = 2003
    const val ERROR_QUERY_PLAY_MODE_FAILED = 2004
    const val ERROR_QUERY_PLAY_PROGRESS_FAILED = 2005

    // USB 错误（6000-6099）
    const val ERROR_USB_NOT_CONNECTED = 6001
    /**
     * The 6000 block is shared: Bluetooth holds 6000, USB 6001–6003 and HiCar 6004, so the next
     * free value there is 6005.
     */
    const val ERROR_USB_SCANNING = 6002
    const val ERROR_USB_NO_CONTENT = 6003

    // Bluetooth 错误（6000-6099）
    const val ERROR_BLUETOOTH_NOT_CONNECTED = 6000

    // HiCar 错误（6004-6099）
    const val ERROR_HICAR_DISCONNECTED = 6004

    // 其他错误
    const val ERROR_OTHER = 9999
}
