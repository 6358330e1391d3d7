/*
 * Implements ICommonService as a facade that returns the implementations of the cache, error,
 * image, time, event, APM, log, webkit and drive-limit services directly, without building
 * anything. The media collect service is obtained from getMediaCollectService on each property
 * read. Device and install ids come from the ICommonApplogClient found through getAllSingleton,
 * with an empty string as the fallback. The PPE value is read from and written to PPEConfig. init
 * does nothing, while release and fetch defer to the interface defaults.
 */
package com.talrabex.music.biz.common.impl

import com.talrabex.music.biz.common.api.ICommonService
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
import com.talrabex.music.biz.common.impl.apm.ApmService
import com.talrabex.music.biz.common.impl.apm.LogService
import com.talrabex.music.biz.common.impl.cache.CacheService
import com.talrabex.music.biz.common.impl.collect.media.getMediaCollectService
import com.talrabex.music.biz.common.impl.drivelimit.DriveLimitService
import com.talrabex.music.biz.common.impl.error.ErrorService
import com.talrabex.music.biz.common.impl.image.ImageService
import com.talrabex.music.biz.common.impl.tea.EventService
import com.talrabex.music.biz.common.impl.tools.TimeServiceImpl
import com.talrabex.music.biz.common.impl.webkit.WebkitService
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.arch.config.PPEConfig
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend

class CommonServiceImpl : ICommonService {

    /**
     * Ignores hostDepend; none of the getters below use state set here.
     */
    override fun init(hostDepend: ILunaDepend) {
    }

    /**
     * Only defers to the interface default; this class has no fields of its own to clear.
     */
    override fun release() {
        super.release()
    }

    /**
     * Resolved again on each read rather than stored in a field.
     */
    override val iMediaCollectService: IMediaCollectService<CollectState>
        get() = getMediaCollectService()

    override fun getCacheService(): ICacheService {
        return CacheService
    }

    override fun getErrorService(): IErrorService {
        return ErrorService
    }

    override fun getImageService(): IImageService {
        return ImageService
    }

    override fun getTimeService(): ITimeService {
        return TimeServiceImpl
    }

    override fun getEventService(): IEventService {
        return EventService
    }

    override fun getApmService(): IApmService {
        return ApmService
    }

    /**
     * The as? cast yields null when no ICommonApplogClient is registered or the stored value has
     * another type; that null, or a null id, becomes an empty string.
     */
    override val deviceId: String
        get() = (getAllSingleton()
                .get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.getDeviceId() ?: ""

    /**
     * Same fallback as deviceId: "" when the client or its install id is missing.
     */
    override fun getInstallId(): String {
        // Queries the singleton registry on every call rather than caching the id.
        return (getAllSingleton()
                .get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.installId() ?: ""
    }

    override fun getLogService(): ILogService {
        return LogService
    }

    /**
     * Reads and writes go straight to PPEConfig; this class keeps no copy.
     */
    override fun getPPE(): String {
        return PPEConfig.value()
    }

    override fun setPPE(ppe: String) {
        PPEConfig.setValue(ppe)
    }

    override fun getWebkitService(): IWebkitService {
        return WebkitService
    }

    override fun getDriveLimitService(): IDriveLimitService {
        return DriveLimitService
    }

    /**
     * Delegates to the interface's default fetch with the same arguments.
     */
    override fun fetch(depend: ILunaDepend, scene: FetchScene) = super.fetch(depend, scene)
}
