package com.talrabex.music.common.arch.config.base

import com.talrabex.music.common.arch.logger.HostLogger

/**
 * 配置项专用日志实现
 */
class ConfigLogger(hostName: String) : HostLogger("tag_config", hostName)
