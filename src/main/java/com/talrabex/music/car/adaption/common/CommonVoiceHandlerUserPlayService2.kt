package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.user.IUserPlayerService

/*
延迟获取用户播放服务
 */
internal val userPlayService by lazy<IUserPlayerService?> { CubeServiceManager.getServiceOrNull(IUserPlayerService::class.java) }
