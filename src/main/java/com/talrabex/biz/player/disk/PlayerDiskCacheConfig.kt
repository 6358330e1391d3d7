/*
 * Works out where the player's media cache lives on disk and how many bytes it may use, from a
 * settings-backed config that falls back to a built-in default. A byte budget is the free space on
 * a directory times a ratio, clamped between a floor and a cap. The default directory takes a
 * share of that budget. Extra per-queue, per-tag or per-type directories are sorted largest first
 * and admitted while the running total fits, and the rest go to a delete list. The results are
 * packed into MDL directory data and engine options, and every configured path is created under
 * the app's internal files directory.
 */
package com.talrabex.biz.player.disk

import android.os.SystemClock
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.ByteUtil
import com.talrabex.music.common.arch.util.FileUtil
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.player.api.ttmediaplayer.EngineConfig
import com.talrabex.player.api.ttmediaplayer.MdlDirConfigData
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * 底层播放器cache存储使用的硬盘空间配置
 *
 */
object PlayerDiskCacheConfig :
    BaseConfig<PlayerDiskCacheConfig.PlayerDiskCacheConfigData>(
        "player_disk_cache_config",
        PlayerDiskCacheConfig.PlayerDiskCacheConfigData(
            default = PlayerDiskCacheConfig.PlayerDiskConfigData(
                queueType = null,
                mediaType = null,
                mediaTag = null,
                path = MEDIA_DISK_PATH,
                maxCacheSizeRatio = 1.0f,
                personalizedData = null
            ),
            pathConfigs = null,
            totalMaxCacheSizeRatio = PlayerDiskCacheConfig.TOTAL_MAX_CACHES_SIZE_RATIO,
            totalMaxCacheSizeMax = PlayerDiskCacheConfig.TOTAL_MAX_CACHE_SIZE_MAX,
            totalMaxCacheSizeMin = PlayerDiskCacheConfig.TOTAL_MAX_CACHE_SIZE_MIN,
            deletePathList = null,
            enableCustomerDirSearchAllPath = 0
        ),
        true,
        SettingsConfigManager
    ) {

    private val mLogger = HostLogger("PlayerDiskCacheConfig", "PlayerDiskCacheConfig")

    /**
     * Cap used when the config leaves totalMaxCacheSizeMax null: 1024 × 1024 × 1024 = 1073741824
     * bytes (1 GiB).
     */
    private const val TOTAL_MAX_CACHE_SIZE_MAX: Long = 1024 * 1024 * 1024L

    /**
     * Floor used when totalMaxCacheSizeMin is null: 300 × 1024 × 1024 = 314572800 bytes (300 MiB).
     */
    private const val TOTAL_MAX_CACHE_SIZE_MIN: Long = 300 * 1024 * 1024L

    /**
     * Share of available bytes used as the candidate budget; 20 GiB free gives 2 GiB, which the 1
     * GiB cap then cuts down.
     */
    private const val TOTAL_MAX_CACHES_SIZE_RATIO = 0.1f

    private const val DEFAULT_PERSONALIZED_TIME_BASIS_DAYS = 7

    /**
     * Because this is 0, enablePersonalizedPlayerDiskPathSize stays false unless the config sets a
     * positive max ratio.
     */
    private const val DEFAULT_PERSONALIZED_MAX_CACHE_SIZE_RATIO = 0.0f

    private const val DEFAULT_PERSONALIZED_MIN_CACHE_SIZE_RATIO = 0.0f

    /**
     * app Internal 文件夹 FilesDir
     */
    private val mInternalFilesDir by lazy {
        // Lazy, so the context is read only on the first directory lookup; every configured path
        // is resolved relative to this directory.
        HostContext.appInfo.mContext.filesDir
    }

    init {
        mLogger.i { "init value: ${value()}" }
    }

    fun getDefaultPathConfig(): PlayerDiskConfigData? {
        return value().default
    }

    /**
     * The default directory's entry: the configured path or MEDIA_DISK_PATH, created if needed and
     * sized from its own free space. With a 512 MiB budget and ratio 0.5 it gets 256 MiB; a null
     * or non-positive ratio keeps the whole budget.
     */
    fun getDefaultPathMdlDiskConfigData(): MdlDirConfigData {
        val defaultConfigData = value().default
        val path = value().default?.path ?: MEDIA_DISK_PATH
        val ensuredPath = ensureDirExist(path)
        val absolutePath = ensuredPath.absolutePath
        // Free space is measured on the default directory itself, whereas
        // buildMdlMultiDirConfigData measures the app cache directory.
        val playerDiskSize = getPlayerDiskSize(absolutePath = absolutePath)
        var maxCacheSize = playerDiskSize.pathBaseSizeBytes
        if (defaultConfigData != null) {
            val size = defaultConfigData.getMaxCacheSizeBytes(maxCacheSize)
            if (size != null) {
                maxCacheSize = size
            }
        }
        val enablePersonalizedPlayerDiskPathSize =
            defaultConfigData?.personalizedData?.enablePersonalizedPlayerDiskPathSize() ?: false
        // The first three slots are the queue type, media type and tag, left null so the default
        // entry is bound to nothing.
        return MdlDirConfigData(
            null,
            null,
            null,
            absolutePath,
            path,
            maxCacheSize,
            enablePersonalizedPlayerDiskPathSize
        )
    }

    fun getPathConfigs(): List<PlayerDiskConfigData>? {
        return value().pathConfigs
    }

    /**
     * 根据可用空间和总缓存比例计算缓存大小，并限制在配置的最大值与最小值之间
     */
    private fun getPlayerDiskSize(absolutePath: String): PlayerDiskSize {
        // The getAvailableBytes call is timed in nanoseconds, and the time is only logged.
        val start = SystemClock.elapsedRealtimeNanos()
        val mediaTotalSize = FileUtil.getAvailableBytes(absolutePath)
        val duration = SystemClock.elapsedRealtimeNanos() - start
        val totalMaxCacheSizeRatio = value().totalMaxCacheSizeRatio ?: TOTAL_MAX_CACHES_SIZE_RATIO
        val totalMaxCacheSizeMax = value().totalMaxCacheSizeMax ?: TOTAL_MAX_CACHE_SIZE_MAX
        val totalMaxCacheSizeMin = value().totalMaxCacheSizeMin ?: TOTAL_MAX_CACHE_SIZE_MIN
        // Long times Float gives a Float, so the candidate is a Float and is truncated by toLong
        // below.
        val candidateMaxCacheSize = mediaTotalSize * totalMaxCacheSizeRatio
        mLogger.i {
            "getTotalAndAvailableSize(), availableBytes: ${ByteUtil.formatSize(mediaTotalSize)}," +
                " duration: $duration ns" +
                ", totalMaxCacheSizeRatio: $totalMaxCacheSizeRatio" +
                ", totalMaxCacheSizeMax: ${ByteUtil.formatSize(totalMaxCacheSizeMax)}" +
                ", totalMaxCacheSizeMin: ${ByteUtil.formatSize(totalMaxCacheSizeMin)}" +
                ", candidateMaxCacheSize: ${ByteUtil.formatSize(candidateMaxCacheSize.toLong())}"
        }
        // Clamps the candidate, and the second field always keeps the unclamped value. 2 GiB free
        // × 0.1 = 204.8 MiB, which is below the floor, so the result is base 300 MiB with total
        // 204 MiB. 5 GiB free gives 512 MiB for both.
        if (isValidSize(totalMaxCacheSizeMax) && candidateMaxCacheSize > totalMaxCacheSizeMax) {
            return PlayerDiskSize(
                totalMaxCacheSizeMax,
                candidateMaxCacheSize.toLong(),
                mediaTotalSize
            )
        }
        // A negative max or min in the config turns that bound off, because isValidSize rejects
        // values below 0.
        if (isValidSize(totalMaxCacheSizeMin) && candidateMaxCacheSize < totalMaxCacheSizeMin) {
            return PlayerDiskSize(
                totalMaxCacheSizeMin,
                candidateMaxCacheSize.toLong(),
                mediaTotalSize
            )
        }
        return PlayerDiskSize(
            candidateMaxCacheSize.toLong(),
            candidateMaxCacheSize.toLong(),
            mediaTotalSize
        )
    }

    /**
     * Zero counts as a valid bound.
     */
    private fun isValidSize(size: Long): Boolean {
        return size >= 0
    }

    /**
     * Returns null, and so mapNotNull drops the entry, when the path is null, when no binding
     * field is set, or when the ratio is null or not positive. Otherwise the directory is created
     * as a side effect.
     */
    private fun toMdlDiskConfigData(
        playerDiskConfig: PlayerDiskConfigData,
        pathBaseSizeBytes: Long
    ): MdlDirConfigData? {
        val path = playerDiskConfig.path ?: return null
        if (playerDiskConfig.mediaType == null && playerDiskConfig.queueType == null && playerDiskConfig.mediaTag == null) {
            return null
        }
        val maxSize = playerDiskConfig.getMaxCacheSizeBytes(pathBaseSizeBytes) ?: return null
        val ensuredPath = ensureDirExist(path)
        return MdlDirConfigData(
            playerDiskConfig.queueType,
            playerDiskConfig.mediaType?.value,
            playerDiskConfig.mediaTag,
            ensuredPath.absolutePath,
            path,
            maxSize,
            playerDiskConfig.personalizedData?.enablePersonalizedPlayerDiskPathSize()
                ?: false
        )
    }

    /**
     * 构建播放器磁盘缓存 - 多磁盘目录参数
     */
    fun buildMdlMultiDirConfigData(): MdlMultiDirConfigData {
        val player = value()

        // 全部目录
        val pathConfigs = player.pathConfigs

        // 获取路径的最大限额
        val cacheDirPath = HostContext.appInfo.mContext.cacheDir.absolutePath
        val playerDiskSize = getPlayerDiskSize(cacheDirPath)
        var pathBaseSizeBytes = playerDiskSize.pathBaseSizeBytes
        val totalMaxSizeBytes = playerDiskSize.totalMaxSizeBytes

        // 转换为 MDL 目录配置，并按最大缓存降序排列
        val sortedPathConfigs: List<MdlDirConfigData>? =
            pathConfigs
                ?.mapNotNull {
                    // Each entry's size is its ratio × the clamped base, computed before the
                    // default directory's share replaces that base.
                    toMdlDiskConfigData(it, pathBaseSizeBytes)
                }?.sortedByDescending {
                    // Sorting largest first means bigger directories claim the budget before
                    // smaller ones.
                    it.maxCache
                }

        // 默认目录配置
        val defaultPathConfig = player.default
        // From here on, pathBaseSizeBytes is the running total of admitted space, starting at the
        // default directory's share. If the default has no positive ratio, it starts at the whole
        // base.
        val existPathConfig = defaultPathConfig?.getMaxCacheSizeBytes(pathBaseSizeBytes)
        if (existPathConfig != null) {
            // 默认目录占用的空间，其他目录累加后不能超过总限额
            pathBaseSizeBytes = existPathConfig
        }

        // 可以缓存命中 list
        val finalMatchCandidatePathConfigs = mutableListOf<MdlDirConfigData>()
        val finalMatchCandidatePathSet = mutableSetOf<String>()

        // 多目录不缓存 list
        val finalDeletePathConfigs = mutableListOf<MdlDirConfigData>()
        val finalDeletePathSet = mutableSetOf<String>()

        // Greedy admission against totalMaxSizeBytes. With 512 MiB for both base and total, a
        // default ratio of 0.5 and entries at 0.25, 0.25 and 0.1, the running total goes 256, then
        // 384, then 512. The two 128 MiB entries are admitted and the 51.2 MiB entry goes to the
        // delete list.
        sortedPathConfigs?.forEach { pathConfig ->
            if (finalMatchCandidatePathSet.contains(pathConfig.path)) {
                finalMatchCandidatePathConfigs.add(pathConfig)
            } else if (finalDeletePathSet.contains(pathConfig.path)) {
                finalDeletePathConfigs.add(pathConfig)
            } else {
                // 命中在播放器拆分限额内
                if (pathConfig.maxCache + pathBaseSizeBytes <= totalMaxSizeBytes) {
                    pathBaseSizeBytes += pathConfig.maxCache
                    finalMatchCandidatePathSet.add(pathConfig.path)
                    finalMatchCandidatePathConfigs.add(pathConfig)
                } else {
                    finalDeletePathSet.add(pathConfig.path)
                    finalDeletePathConfigs.add(pathConfig)
                }
            }
        }

        // The default entry is rebuilt here, which measures free space again on the default
        // directory.
        return MdlMultiDirConfigData(
            getDefaultPathMdlDiskConfigData(),
            finalMatchCandidatePathConfigs,
            finalDeletePathConfigs,
            playerDiskSize.deviceAvailableBytes
        ).apply {
            mLogger.i { "buildMdlMultiDirConfigData, data: $this" }
        }
    }

    /**
     * 构建播放器磁盘缓存引擎配置
     */
    fun buildDiskCacheValues(): List<EngineConfig> {
        // Produces four engine options: the default directory's path, its byte size, the
        // customer-dir flag and the multi-directory flag. The last one runs the whole
        // buildMdlMultiDirConfigData pass, so free space is queried several times per call.
        val player = value()
        val defaultPathMdlDiskConfigData = getDefaultPathMdlDiskConfigData()
        val cacheDirConfig = EngineConfig(
            key = 0,
            stringValue = defaultPathMdlDiskConfigData.path
        )
        val cacheSizeConfig = EngineConfig(
            key = 80003,
            longValue = defaultPathMdlDiskConfigData.maxCache
        )
        val customerDirConfig = EngineConfig(
            key = 2037,
            intValue = player.enableCustomerDirSearchAllPath ?: 0
        )
        val disableFilePathCheckConfig = EngineConfig(
            key = 9022,
            intValue = buildMdlMultiDirConfigData().isMultiDirEnabled().toInt()
        )
        mLogger.i {
            "buildDiskCacheValues, " +
                "cacheDirConfig: ${defaultPathMdlDiskConfigData.path}, " +
                "cacheSizeConfig: $cacheSizeConfig, " +
                "customerDirConfig: $customerDirConfig, " +
                "disableFilePathCheckConfig: $disableFilePathCheckConfig"
        }
        return listOf(
            cacheDirConfig,
            cacheSizeConfig,
            customerDirConfig,
            disableFilePathCheckConfig
        )
    }

    private fun ensureDirExist(privatePath: String): File {
        // File(parent, child) resolves even an absolute-looking child under the internal files
        // directory.
        val dir = getInternalFilesDir(privatePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    private fun getInternalFilesDir(privatePath: String): File {
        return File(mInternalFilesDir, privatePath)
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: PlayerDiskCacheConfigData
    ): PlayerDiskCacheConfigData {
        // A null from storage also falls back to the built-in default.
        return storage.getObject(key, PlayerDiskCacheConfigData::class.java, default) ?: default
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: PlayerDiskCacheConfigData
    ) {
        storage.putObject(key, value)
    }

    override fun candidates(): List<Option<PlayerDiskCacheConfigData>> {
        // No preset options are offered for this config.
        return emptyList()
    }

    /**
     * Gson field names come from the SerializedName annotations, and any field missing from stored
     * JSON is null, which is why each reader supplies a fallback.
     */
    data class PlayerDiskCacheConfigData(
        // 默认目录配置
        @SerializedName("default")
        val default: PlayerDiskConfigData?,
        // 多目录拆分配置-非默认目录根据配置 MediaType 等区分缓存策略
        @SerializedName("path_configs")
        val pathConfigs: List<PlayerDiskConfigData>?,
        // 总必缓存目录限额百分比
        @SerializedName("total_max_cache_size_ratio")
        val totalMaxCacheSizeRatio: Float?,
        // 总必缓存目录最大值-兜底不超过此值
        @SerializedName("total_max_cache_size_max")
        val totalMaxCacheSizeMax: Long?,
        // 总必缓存目录最小值-兜底不低于此值
        @SerializedName("total_max_cache_size_min")
        val totalMaxCacheSizeMin: Long?,
        // 删除的目录
        @SerializedName("delete_path_list")
        val deletePathList: List<String>?,
        // 是否开启自定义目录加入多磁盘目录
        @SerializedName("enable_customer_dir_search_all_path")
        val enableCustomerDirSearchAllPath: Int?,
    )

    /**
     * In the clamped cases pathBaseSizeBytes and totalMaxSizeBytes differ, since only the first
     * one is clamped.
     */
    private class PlayerDiskSize(
        // 路径可用最大值
        val pathBaseSizeBytes: Long,
        // 多磁盘目录最大值
        val totalMaxSizeBytes: Long,
        // 设备可用大小
        val deviceAvailableBytes: Long,
    )

    data class PlayerDiskConfigData(
        // 目录与队列绑定
        @SerializedName("queue_type")
        val queueType: String?,
        // 目录与数据源绑定
        @SerializedName("media_type")
        val mediaType: NetItemName?,
        // 目录与数据源绑定
        @SerializedName("media_tag")
        val mediaTag: PlayerMediaTag?,
        // 目录存储目录
        @SerializedName("path")
        val path: String?,
        // 目录占用总磁盘空间
        @SerializedName("max_cache_size_ratio")
        val maxCacheSizeRatio: Float?,
        // 个性化磁盘数据
        @SerializedName("personalized_data")
        val personalizedData: PersonalizedData?
    ) {
        /**
         * Matches on any one criterion, checked in the order queue, tag, type. A null argument
         * never matches, so a call with all three null returns false.
         */
        fun isConditionSatisfied(
            queueType: String?,
            mediaType: NetItemName?,
            mediaTag: PlayerMediaTag?
        ): Boolean {

            /**
             * 满足队列
             */
            if (queueType != null && this.queueType == queueType) {
                return true
            }

            /**
             * 依据媒体标签
             */
            if (mediaTag != null && this.mediaTag == mediaTag) {
                return true
            }

            /**
             * 依据媒体类型
             */
            if (mediaType != null && this.mediaType == mediaType) {
                return true
            }
            return false
        }

        fun getMaxCacheSizeBytes(pathBaseSizeBytes: Long): Long? {
            // A null or non-positive ratio yields null, and callers then keep their own fallback.
            // For example, 0.25 × 536870912 bytes gives 134217728.
            val existRatio = maxCacheSizeRatio ?: return null
            if (existRatio <= 0) {
                return null
            }
            return (pathBaseSizeBytes * existRatio).toLong()
        }
    }

    /**
     * 个性化策略配置参数
     */
    data class PersonalizedData(
        // 统计时间基础
        @SerializedName("personalized_time_basis_days")
        private val personalizedTimeBasisDays: Int?,
        // 个性化 Player Disk 最大占比
        @SerializedName("personalized_max_cache_size_ratio")
        private val personalizedMaxCacheSizeRatio: Float?,
        // 个性化 Player Disk 最小占比
        @SerializedName("personalized_min_cache_size_ratio")
        private val personalizedMinCacheSizeRatio: Float?,
    ) {

        /**
         * 是否启用个性化磁盘
         */
        fun enablePersonalizedPlayerDiskPathSize(): Boolean {
            // Personalized sizing is on only when the max ratio is configured above 0.
            return getPersonalizedMaxCacheSizeRatio() > 0f
        }

        fun getPersonalizedTimeBasisDays(): Int {
            return personalizedTimeBasisDays ?: DEFAULT_PERSONALIZED_TIME_BASIS_DAYS
        }

        fun getPersonalizedMaxCacheSizeRatio(): Float {
            return personalizedMaxCacheSizeRatio ?: DEFAULT_PERSONALIZED_MAX_CACHE_SIZE_RATIO
        }

        fun getPersonalizedMinCacheSizeRatio(): Float {
            return personalizedMinCacheSizeRatio ?: DEFAULT_PERSONALIZED_MIN_CACHE_SIZE_RATIO
        }
    }
}

/**
 * Relative directory name, resolved under the app's internal files directory by ensureDirExist.
 */
val MEDIA_DISK_PATH = "media"
