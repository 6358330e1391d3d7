package com.talrabex.biz.profile.authorization

import com.talrabex.biz.profile.net.NetClientTokenTriggerType

/**
 * 触发拉取ClientToken的Context
 *
 * @property triggerType 触发类型
 */
data class FetchClientTokenContext(val triggerType: NetClientTokenTriggerType)
