package com.talrabex.biz.membership.net

import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * term: 获取会员身份和权益信息
 */
class NetGetCommerceInfoRequest : BaseNetRequest()
