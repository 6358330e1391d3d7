package com.talrabex.biz.command.impl.base

/**
 * 预检查类型枚举
 */
enum class PreCheckType {
    /** 用户登录检查 */
    USER_LOGIN,

    /** 隐私协议检查 */
    PRIVACY_AGREEMENT,

    /** 网络检查 */
    NETWORK
}
