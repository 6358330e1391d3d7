/*
 * Holds the server-side error codes as constants and decides whether a code belongs to the server
 * family. isCSError accepts any Int from OK to END inclusive. That covers every constant declared
 * here, including OK itself and the groups starting at 1100000, 1200000 and 1300000. Client codes,
 * which begin at ClientError.EMPTY (2000000), always fall outside.
 */
package com.talrabex.music.car.lyrics_api.error.code

/**
 * CS（服务端）错误码：1000000~1999999
 */
object CSError {

    /**
     * OK is also the lower bound of the server range, so isCSError(OK) returns true.
     */
    const val OK = 1000000

    const val UNKNOWN = 1000001

    /**
     * RPC错误
     */
    const val INTERNAL_RPC_ERROR = 1000002

    /**
     * Codes are not contiguous: 1000003, 1000008 and 1000009 have no constant here.
     */
    const val ERR_INVALID_PARAM = 1000004

    const val ERR_RESOURCE_NOT_FOUND = 1000005

    const val ERR_REQUEST_FORBIDDEN = 1000006

    const val ERR_SERVER_INTERNAL_ACTION_PANIC = 1000007

    const val REGION_NOT_SUPPORT = 1000010

    /**
     * 歌曲已经在列表中
     */
    const val TRACK_ALREADY_IN_PLAYLIST = 1000013

    /**
     * 含有敏感词
     */
    const val INCLUDE_SENSITIVE_WORD = 1000014

    /**
     * 到达歌单数量上限
     */
    const val UP_TO_PLAYLIST_COUNT_LIMIT = 1000015

    /**
     * 服务端用户未登录
     */
    const val NOT_LOG_IN = 1000016

    /**
     * 服务端用户profile更新失败
     */
    const val ERR_USER_PROFILE_UPDATE_FAIL = 1000017

    /**
     * 被屏蔽
     */
    const val IS_BLOCKED = 1000018

    const val ERR_BLOCK_COMMENT_ACTION = 1000019

    /**
     * 服务端用户已注销
     */
    const val ERR_USER_IS_CANCELED = 1000020

    /**
     * 服务端用户被封号
     */
    const val ERR_USER_IS_BANNED = 1000021

    /**
     * 隐私账号
     */
    const val SECRET_ACCOUNT = 1000022

    /**
     * 提交屏蔽失败
     */
    const val ERR_COMMIT_BLOCK = 1000023

    /**
     * 取消屏蔽失败
     */
    const val ERR_CANCEL_BLOCK = 1000024

    /**
     * 反作弊拒绝
     */
    const val ANTI_CHEATING_REJECT = 1000043

    /**
     * 到达屏蔽上限
     */
    const val ERR_EXCEED_BLOCK_LIMIT = 1000044

    /**
     * 被自己屏蔽
     */
    const val BLOCKED_BY_ME = 1000045

    /**
     * 关注人/粉丝隐私设置
     */
    const val ERR_FOLLOW_AND_FANS_SECRET = 1000046

    /**
     * 评论不存在
     */
    const val ERR_COMMENT_NOT_FOUND = 1000047

    /**
     * 歌曲权限不足
     */
    const val TRACK_NOT_VIEWABLE = 1000048

    /**
     * 生活服务商家用户不允许更新用户 profile
     */
    const val LIFE_COMMERCE_USER_PROFILE_UPDATE_BLOCKED = 1000050

    /**
     * 企业用户不允许更新用户 profile
     */
    const val ENTERPRISE_USER_PROFILE_UPDATE_BLOCKED = 1000051

    /**
     * 重复发起自动续费购买
     */
    const val ERR_COMMERCE_DUP_AUTO_RENEW_PURCHASE = 1000052

    /**
     * Server搜索错误（Luna搜索）
     */
    const val ERR_SEARCH_LUNA_SERVER = 1000053

    /**
     * Server搜索错误（数据平台请求）
     */
    const val ERR_SEARCH_PLATFORM_SERVER = 1000054

    /**
     * The file is not sorted by value: 1000057 and 1000058 are declared further down, after
     * 1000064.
     */
    const val SERVER_FAIL_CODE = 1000060

    const val SUG_PLATFORM_FAIL_CODE = 1000061

    /**
     * 命中Shark风控拦截
     */
    const val RISK_BLOCKED_BY_SHARK = 1000062

    /**
     * 仅自己可见的评论
     */
    const val ERR_COMMENT_IS_SELF_VISIBLE_ONLY = 1000063

    /**
     * 青少年模式锁无法使用当前功能
     */
    const val TEEN_MODE_LOCK_NOT_SUPPORT = 1000064

    /**
     * 命中Shark禁言
     */
    const val ERR_HIT_SHARK_SILENCE = 1000057

    /**
     * hashtag状态非法
     */
    const val ERR_HASHTAG_STATUS_INVALID = 1000058

    /**
     * CS兑换码兑换接口: 提示重试
     */
    const val COMMERCE_RETRY_REDEEM_LATER = 1100002

    /**
     * CS兑换码兑换接口: 此兑换码无效
     */
    const val COMMERCE_REDEEM_CODE_INVALID = 1100020

    /**
     * CS兑换码兑换接口: 兑换次数超限
     */
    const val COMMERCE_USER_REDEEM_OVER_LIMIT = 1100021

    /**
     * CS兑换码兑换接口: 用户兑换无效码
     */
    const val COMMERCE_USER_REDEEM_INVALID_CODE = 1200001

    /**
     * CS兑换码兑换接口: 用户兑换过期码
     */
    const val COMMERCE_USER_REDEEM_OUT_DATE = 1200002

    /**
     * CS兑换码兑换接口: 用户兑换使用过的码
     */
    const val COMMERCE_USER_REDEEM_USED = 1200003

    /**
     * IDEMPOTENT_LIMIT (1300002) is declared before 1300001, so check for clashes by value when
     * adding codes to this block.
     */
    const val IDEMPOTENT_LIMIT = 1300002

    /**
     * 激励任务需要应用列表
     */
    const val INCENTIVE_TASK_NEED_APP_LIST = 1300001

    /**
     * Like every other constant here, this value is at most END, so isCSError returns true for it.
     */
    const val INCENTIVE_TASK_MAYBE_REWARD_ON_OTHER_APPS = 1300203

    /**
     * 是否标识为CS定义的错误码
     */
    fun isCSError(code: Int): Boolean {
        // Inclusive range: 1000000 and 1999999 both match, while 2000000 is the first value
        // outside.
        return code in START..END
    }

    /**
     * The range starts at OK, so the first server code counts as a server error.
     */
    private const val START = OK

    /**
     * END stops just below the first client code, 2000000, so this range and the ClientError
     * module ranges never overlap.
     */
    private const val END = 1999999
}
