/*
 * Numeric codes for failed or refused server requests, mostly built as offsets from 1,000,000,
 * with a range check that tells this family apart from other code families. Many constants are
 * written as literals rather than START offsets. Several of those literals (the 1,100,000s,
 * 1,200,000s and 1,300,000s) still fall inside START..END, while ERR_HIT_SHARK_SILENCE does not.
 */
package com.talrabex.music.common.idl.error.code

object CSError {
    /**
     * Inclusive lower bound of the family; OK equals it, so 1,000,000 means success here rather
     * than an error.
     */
    private const val START = 1000000
    /**
     * Inclusive upper bound, so the family spans exactly one million values, 1,000,000 through
     * 1,999,999.
     */
    private const val END = 1999999

    /**
     * Uses a closed range, so both ends count: isCSError(1000000) and isCSError(1999999) are true,
     * and isCSError(2000000) is false. Commerce and incentive codes such as 1100020 and 1300203
     * pass, but ERR_HIT_SHARK_SILENCE at 28035002 fails, so this check cannot detect that
     * constant.
     */
    fun isCSError(code: Int) = code in (START..END)

    /**
     * 正常
     */
    const val OK = START

    /**
     * 未知
     */
    const val UNKNOWN = START + 1

    /**
     * 内部RPC错误
     */
    const val INTERNAL_RPC_ERROR = START + 2

    /**
     * 请求参数非法
     */
    const val ERR_INVALID_PARAM = START + 4

    /**
     * 请求资源不存在
     */
    const val ERR_RESOURCE_NOT_FOUND = START + 5

    /**
     * 请求被拒绝
     */
    const val ERR_REQUEST_FORBIDDEN = START + 6

    /**
     * Resolves to 1000007. Offsets are not assigned in declaration order (ERR_BLOCK_COMMENT_ACTION
     * at START + 19 comes after START + 24, and 1000045 comes after 1000048), so check the
     * existing values before adding a new one.
     */
    const val ERR_SERVER_INTERNAL_ACTION_PANIC = START + 7

    /**
     * 当前区域不支持
     */
    const val REGION_NOT_SUPPORT = START + 10

    /**
     * 1000013; 指定的歌单中已存在该歌曲
     */
    const val TRACK_ALREADY_IN_PLAYLIST = START + 13

    /**
     * INCLUDE_SENSITIVE_WORD = 1000014; 内容包含敏感词
     */
    const val INCLUDE_SENSITIVE_WORD = START + 14

    /**
     * UP_TO_PLAYLIST_COUNT_LIMIT = 1000015;
     */
    const val UP_TO_PLAYLIST_COUNT_LIMIT = START + 15

    /**
     * 未登录
     */
    const val NOT_LOG_IN = START + 16

    /**
     * 修改用户数据失败
     */
    const val ERR_USER_PROFILE_UPDATE_FAIL = START + 17

    /**
     * 用户被屏蔽
     */
    const val IS_BLOCKED = START + 18

    /**
     * 用户被注销 1000020
     */
    const val ERR_USER_IS_CANCELED = START + 20

    /**
     * 用户已被封禁
     */
    const val ERR_USER_IS_BANNED = START + 21

    /**
     * 该用户为隐私账号
     */
    const val SECRET_ACCOUNT = START + 22

    /**
     * 不允许提交封禁申请
     */
    const val ERR_COMMIT_BLOCK = START + 23

    /**
     * 不允许提交解封禁申请
     */
    const val ERR_CANCEL_BLOCK = START + 24

    /**
     * 屏蔽评论操作不允许
     */
    const val ERR_BLOCK_COMMENT_ACTION = START + 19

    /**
     * 反作弊拦截
     */
    const val ANTI_CHEATING_REJECT = START + 43

    /**
     * ERR_EXCEED_BLOCK_LIMIT = 1000044;
     * 超出屏蔽上限
     */
    const val ERR_EXCEED_BLOCK_LIMIT = 1000044

    /**
     * 无法查看别人的关注列表和粉丝列表
     */
    const val ERR_FOLLOW_AND_FANS_SECRET = 1000046

    /**
     * 评论无法找到； 1000047
     */
    const val ERR_COMMENT_NOT_FOUND = 1000047

    /**
     * 无法查看指定的音乐 => 1000048
     */
    const val TRACK_NOT_VIEWABLE = 1000048

    /**
     * 您已拉黑该用户，无法操作；
     */
    const val BLOCKED_BY_ME = 1000045

    /**
     * 个人用户 修改 NAME / DESC 被服务端拦截
     */
    const val LIFE_COMMERCE_USER_PROFILE_UPDATE_BLOCKED = 1000050

    /**
     * 企业用户 修改 NAME / DESC 被服务端拦截
     */
    const val ENTERPRISE_USER_PROFILE_UPDATE_BLOCKED = 1000051

    /**
     * 用户重复发起自动续费购买；
     */
    const val ERR_COMMERCE_DUP_AUTO_RENEW_PURCHASE = 1000052

    /**
     * 搜索内部服务接口错误；
     */
    const val ERR_SEARCH_LUNA_SERVER = 1000053

    /**
     * 调用platform服务失败
     */
    const val ERR_SEARCH_PLATFORM_SERVER = 1000054

    /**
     * hashtag状态不合法 => 1000058
     */
    const val ERR_HASHTAG_STATUS_INVALID = 1000058

    /**
     * 命中 shark 禁言
     */
    const val ERR_HIT_SHARK_SILENCE = 28035002

    /**
     * 服务异常情况
     */
    const val SERVER_FAIL_CODE = 1000060

    /**
     * 平台服务异常
     */
    const val SUG_PLATFORM_FAIL_CODE = 1000061

    /**
     * shark 触发拉黑
     */
    const val RISK_BLOCKED_BY_SHARK = 1000062

    /**
     * 评论仅自己可见
     */
    const val ERR_COMMENT_IS_SELF_VISIBLE_ONLY = 1000063

    /**
     * 青少年模式锁定下不支持 => 1000064
     */
    const val TEEN_MODE_LOCK_NOT_SUPPORT = 1000064

    /**
     * INCENTIVE_TASK_NEED_APP_LIST = 1300001; 激励任务需要上报应用列表后才可以触发
     */
    const val INCENTIVE_TASK_NEED_APP_LIST = 1300001

    /**
     * INCENTIVE_TASK_MAYBE_REWARD_ON_OTHER_APPS = 1300203;  判断可能福利在多个APP之间共享
     */
    const val INCENTIVE_TASK_MAYBE_REWARD_ON_OTHER_APPS = 1300203


    /**
     * COMMERCE_REDEEM_CODE_INVALID = 1100020; //兑换码无效
     */
    const val COMMERCE_REDEEM_CODE_INVALID = 1100020

    /**
     * COMMERCE_USER_REDEEM_OVER_LIMIT = 1100021; // 用户兑换申请超次数限制
     */
    const val COMMERCE_USER_REDEEM_OVER_LIMIT = 1100021

    /**
     * COMMERCE_RETRY_REDEEM_LATER = 1100002;  // 稍后再重试兑换
     */
    const val COMMERCE_RETRY_REDEEM_LATER = 1100002

    /**
     * COMMERCE_USER_REDEEM_INVALID_CODE = 1200001; // 兑换码无效，不可使用
     */
    const val COMMERCE_USER_REDEEM_INVALID_CODE = 1200001

    /**
     * COMMERCE_USER_REDEEM_OUT_DATE = 1200002; // 兑换码过期
     */
    const val COMMERCE_USER_REDEEM_OUT_DATE = 1200002

    /**
     * COMMERCE_USER_REDEEM_USED = 1200003; // 兑换码已被兑换过，不可再使用
     */
    const val COMMERCE_USER_REDEEM_USED = 1200003
}
