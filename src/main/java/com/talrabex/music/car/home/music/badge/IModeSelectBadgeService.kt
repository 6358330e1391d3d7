package com.talrabex.music.car.home.music.badge

import com.talrabex.music.car.common.service.IService

/**
 * 模式选择入口的 badge 服务
 */
interface IModeSelectBadgeService : IService {
    /**
     * 隐藏当前 badge
     */
    fun dismissBadge()
}
