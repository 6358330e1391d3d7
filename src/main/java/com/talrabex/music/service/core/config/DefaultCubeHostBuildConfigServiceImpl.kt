package com.talrabex.music.service.core.config

import com.talrabex.music.car.service.api.config.CubeHostBuildConfigService

/**
 * 宿主构建配置的默认实现
 */
open class DefaultCubeHostBuildConfigServiceImpl : CubeHostBuildConfigService {
}
