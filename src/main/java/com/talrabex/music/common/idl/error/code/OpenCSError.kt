/*
 * Error codes for open-platform, open SDK, web-view and JS bridge failures, each family built from
 * its own base constant, plus the plain success values 0 and 200.
 */
package com.talrabex.music.common.idl.error.code

object OpenCSError {

    /**
     * The open-platform codes below are this value plus 1003 to 1010, i.e. 28,001,003 to
     * 28,001,010.
     */
    const val OPEN_PLATFORM_START = 28000000

    const val OPEN_CODE_UNKNOWN = OPEN_PLATFORM_START + 1010

    /**
     * RPC 错误
     */
    const val OPEN_CODE_RPC_ERROR = OPEN_PLATFORM_START + 1005

    /**
     * TOKEN过期，可尝试刷新token
     */
    const val OPEN_CODE_TOKEN_EXPIRED = OPEN_PLATFORM_START + 1008

    /**
     * 无效TOKEN
     */
    const val OPEN_CODE_TOKEN_INVALID_ERROR = OPEN_PLATFORM_START + 1003

    /**
     * 入参错误
     */
    const val OPEN_CODE_PARAMS_ERROR = OPEN_PLATFORM_START + 1007


    /**
     * ===== Open SDK 错误码
     */
    const val OPEN_SDK_ERROR_START = 1000000
    /**
     * 套件授权接口被打断，如用户手动退出等
     */
    const val OPEN_SDK_PROFILE_AUTHORIZATION_USER_CANCEL = OPEN_SDK_ERROR_START + 100_001
    /**
     * 套件授权接口：获取授权码失败
     */
    const val OPEN_SDK_PROFILE_AUTHORIZATION_GET_AUTH_CODE_FAILED = OPEN_SDK_ERROR_START + 100_002
    /**
     * 套件授权接口：获取授权令牌失败
     */
    const val OPEN_SDK_PROFILE_AUTHORIZATION_GET_TOKEN_FAILED = OPEN_SDK_ERROR_START + 100_003
    /**
     * 套件授权接口：通过授权令牌获取用户信息失败
     */
    const val OPEN_SDK_PROFILE_AUTHORIZATION_GET_USERINFO_FAILED = OPEN_SDK_ERROR_START + 100_004
    /**
     * 用户在授权过程中被取消，如 App 进后台等情况
     */
    const val OPEN_SDK_PROFILE_CANCEL_WHEN_AUTHORING = OPEN_SDK_ERROR_START + 100_005
    /**
     * The authorization codes above (1,100,001 to 1,100,005) sit just past this value. Their base
     * equals CSError's 1,000,000 start, so CSError.isCSError also returns true for them.
     */
    const val OPEN_SDK_PROFILE_START = 1100000

    /**
     * ===== LunaWebkit 错误码
     */
    const val LUNA_WEBKIT_ERROR_BASIC = 4000000
    /**
     * Web-view client codes start here, 10,000 above LUNA_WEBKIT_ERROR_BASIC;
     * WEB_VIEW_CLIENT_LOAD_ERROR is 4,010,001.
     */
    const val LUNA_WEBKIT_WEB_VIEW_CLIENT_ERROR_BASIC = 4010000

    const val WEB_VIEW_CLIENT_LOAD_ERROR = LUNA_WEBKIT_WEB_VIEW_CLIENT_ERROR_BASIC + 1

    /**
     * ===== JSB 错误码
     */
    const val JSB_ERROR_BASIC = 5000000
    /**
     * Resolves to 5,000,001, the same number as AndroidError.GET_NAVIGATOR_EMPTY_ERROR, so the
     * value alone does not show which family it came from.
     */
    const val JSB_ERROR_INVALID_HOST = JSB_ERROR_BASIC + 0x1
    const val JSB_ERROR_REQUEST_FAILED = JSB_ERROR_BASIC + 0x2
    // JSB 成功，但返回的数据不可用
    const val JSB_ERROR_RESULT_DATA_INVALID = JSB_ERROR_BASIC + 0x3


    const val HTTP_SUCCESS = 200

    const val SUCCESS = 0
}
