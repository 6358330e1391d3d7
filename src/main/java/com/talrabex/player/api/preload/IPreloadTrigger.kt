package com.talrabex.player.api.preload

/**
 * 预加载触发参数
 */
interface IPreloadTrigger
