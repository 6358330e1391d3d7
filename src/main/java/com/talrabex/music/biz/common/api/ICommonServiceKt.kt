/*
 * Gives top-level, null-safe access to the common service and its sub-services. getCommonService
 * looks up ICommonService in the map returned by getAllSingleton and safe-casts the entry, so a
 * missing entry or one of another type gives null. Every other accessor chains through it with ?.,
 * so it is null whenever the common service is. Nothing is cached, and each call repeats the map
 * lookup.
 */
@file:JvmName("ICommonServiceKt")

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
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.idl.sync.CollectState

/**
 * 获取通用服务
 * @return 通用服务接口
 */
fun getCommonService(): ICommonService? =
    getAllSingleton()[ICommonService::class.java] as? ICommonService

/**
 * 获取缓存服务
 * @return 缓存服务接口
 */
fun getCacheService(): ICacheService? = getCommonService()?.getCacheService()

/**
 * 获取Tea分发服务
 * @return Tea服务接口
 */
fun getEventService(): IEventService? = getCommonService()?.getEventService()

/**
 * 获取DriveLimit服务
 * @return DriveLimit服务接口
 */
fun getDriveLimitService(): IDriveLimitService? = getCommonService()?.getDriveLimitService()

/**
 * 获取错误服务
 * @return 错误服务接口
 */
fun getErrorService(): IErrorService? = getCommonService()?.getErrorService()

/**
 * 获取日志服务
 * @return 日志服务接口
 */
fun getLogService(): ILogService? = getCommonService()?.getLogService()

/**
 * 获取APM服务
 * @return APM服务接口
 */
fun getApmService(): IApmService? = getCommonService()?.getApmService()

/**
 * 获取web套壳服务
 * @return Webkit服务接口
 */
fun getWebkitService(): IWebkitService? = getCommonService()?.getWebkitService()

/**
 * 获取图片服务
 * @return Image服务接口
 */
fun getImageService(): IImageService? = getCommonService()?.getImageService()

/**
 * 获取时间服务
 * @return Time服务接口
 */
fun getTimeService(): ITimeService? = getCommonService()?.getTimeService()

/**
 * 获取Media收藏服务
 * @return Media收藏服务接口
 */
@get:JvmName("mediaCollectServiceOrNull")
val mediaCollectService: IMediaCollectService<CollectState>? 
    get() = getCommonService()?.iMediaCollectService

/**
 * Returns the same value as the mediaCollectService property. That property's getter is renamed to
 * mediaCollectServiceOrNull for Java, so this function is what keeps a getMediaCollectService name
 * on the JVM.
 */
fun getMediaCollectService(): IMediaCollectService<CollectState>? = mediaCollectService

/**
 * Without the rename, this getter would compile to a second getCommonService() in the same file
 * class and clash with the function above.
 */
@get:JvmName("commonServiceOrNull")
val commonService: ICommonService? get() = getCommonService()

/**
 * The default getter name, getCacheService, would duplicate the function above, hence the rename;
 * the same holds for the three properties below.
 */
@get:JvmName("cacheServiceOrNull")
val cacheService: ICacheService? get() = getCacheService()

@get:JvmName("driveLimitServiceOrNull")
val driveLimitService: IDriveLimitService? get() = getDriveLimitService()

@get:JvmName("errorServiceOrNull")
val errorService: IErrorService? get() = getErrorService()

@get:JvmName("webkitServiceOrNull")
val webkitService: IWebkitService? get() = getWebkitService()
