/*
 * Declares the common service, which hands out the shared cache, event, drive limit, error, log,
 * APM, webkit, image, time and media collect services, plus device and install identifiers and a
 * PPE getter and setter. Every sub-service getter here is non-null. The top-level functions in
 * ICommonServiceKt look up an instance and wrap these getters, which makes each result nullable.
 * getPPE may return null, but setPPE accepts only a non-null value, so PPE cannot be set back to
 * null through this interface.
 */
package com.talrabex.music.biz.common.api

import com.talrabex.music.biz.common.api.apm.IApmService
import com.talrabex.music.biz.common.api.apm.ILogService
import com.talrabex.music.biz.common.api.cache.ICacheService
import com.talrabex.music.biz.common.api.collect.media.IMediaCollectService
import com.talrabex.music.biz.common.api.drivelimit.IDriveLimitService
import com.talrabex.music.biz.common.api.error.IErrorService
import com.talrabex.music.biz.common.api.image.IImageService
import com.talrabex.music.biz.common.api.tea.IEventService
import com.talrabex.music.biz.common.api.tools.ITimeService
import com.talrabex.music.biz.common.api.webkit.IWebkitService
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.open.sdk.api.main.ILunaService

/**
 * 通用服务接口
 */
interface ICommonService : ILunaService {
    /**
     * 获取缓存服务
     */
    fun getCacheService(): ICacheService

    /**
     * 获取tea 服务
     */
    fun getEventService(): IEventService

    /**
     * 获取DriveLimit服务
     */
    fun getDriveLimitService(): IDriveLimitService

    /**
     * 获取错误服务
     */
    fun getErrorService(): IErrorService

    /**
     * 获取日志服务
     */
    fun getLogService(): ILogService

    /**
     * 获取APM服务
     */
    fun getApmService(): IApmService

    /**
     * 获取web套壳服务
     */
    fun getWebkitService(): IWebkitService

    /**
     * 获取图片服务
     */
    fun getImageService(): IImageService

    /**
     * 获取时间服务
     */
    fun getTimeService(): ITimeService

    /**
     * 获取PPE
     */
    fun getPPE(): String?

    /**
     * 设置PPE
     */
    fun setPPE(ppe: String)

    /**
     * Both identifiers are declared as non-null strings, so an implementation must always return a
     * value. The device id is a property while the install id is a method.
     */
    val deviceId: String
    fun getInstallId(): String

    /**
     * 获取通用的收藏功能
     */
    val iMediaCollectService: IMediaCollectService<CollectState>
}
