/*
 * Turns a JSON document held by SettingsConfigManager into the VolumeInfo the player uses for one
 * item and quality. The JSON is parsed lazily into VolumeBalanceSettings a single time.
 * getVolumeBalanceEntity then picks an entity by item kind and quality. enableVolumeBalance turns
 * balancing on only when the volume data is valid, the entity enables it, and the loudness falls
 * outside that entity's limits.
 */
package com.talrabex.biz.player.mediaplayer.volumebalance

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.music.common.arch.config.base.JsonConfig
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.player.NetVolumeInfo
import com.talrabex.music.common.idl.player.queueitem.netItemName
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.VolumeInfo

object VolumeBalanceConfig : JsonConfig(
    "luna_volume_balance",
    configManager = SettingsConfigManager,
    defaultValue = JsonObject()
) {

    /**
     * This is the same value that VolumeBalanceEntity.enableBalance treats as on.
     */
    const val ENABLE_BALANCE = 1

    const val DISABLE_BALANCE = 0

    private val mLogger = HostLogger("VolumeBalanceConfig", "VolumeBalanceConfig")

    /**
     * The JSON is parsed on first use and then cached, so later changes to the stored JSON are not
     * re-read here. A null parse result falls back to all-default settings.
     */
    private val volumeBalanceSettings: VolumeBalanceSettings? by lazy {
        val config = JSONUtil.fromJson<VolumeBalanceSettings?>(
            value(),
            object : TypeToken<VolumeBalanceSettings?>() {}.type
        )?:VolumeBalanceSettings()
        mLogger.i { "settings json: ${value()}" }
        config
    }

    private fun enableVolumeBalance(
        playable: IPlayable?,
        volumeInfo: NetVolumeInfo,
        quality: Quality?
    ): Boolean {
        // Items with no matching entity never get balancing.
        val volumeBalanceEntity = getVolumeBalanceEntity(playable,quality) ?: return false
        val enable = volumeInfo.isValid() && volumeBalanceEntity.enableBalance()
        // A missing loudness becomes 0, which is above the default upper limit of -10 and so
        // counts as out of range. With the defaults (-16 to -10), a loudness of -8 turns balancing
        // on, while -12 leaves it off.
        val loudness = volumeInfo.loudness ?: 0f
        // balancing applies only when the loudness lies outside the configured limits
        val notLoudness = loudness < volumeBalanceEntity.lowerLimitLoudness
                || loudness > volumeBalanceEntity.upperLimitLoudness
        return enable && notLoudness
    }

    private fun getVolumeBalanceEntity(playable: IPlayable?, quality: Quality?): VolumeBalanceEntity? {
        // A null playable, or any item kind other than the four handled below, yields null.
        return when (playable?.netItemName) {
            NetItemName.TRACK -> {
                val trackEntity = volumeBalanceSettings?.trackQualityVolume?.get(quality?.serverKey)
                when {
                    // The quality whose serverKey is "spatial" wins over any per-quality entry,
                    // compared by equality. If no such quality exists, this branch never matches.
                    QualityManager.getAllQuality().find { it.serverKey == "spatial" }
                            .run { this != null && quality == this } -> volumeBalanceSettings?.spatialQuality
                    // Next comes the per-quality entry, where by default "immersive" has balancing
                    // off. The generic track entity is the last fallback.
                    trackEntity != null -> trackEntity
                    else -> volumeBalanceSettings?.track
                }
            }
            NetItemName.MV -> volumeBalanceSettings?.mv
            NetItemName.UGC_CLIP -> volumeBalanceSettings?.ugcClip
            NetItemName.UGC_VIDEO -> volumeBalanceSettings?.ugcVideo
            else -> null
        }
    }


    /**
     * Loudness and peak default to 0 when absent. The target loudness is 0 when no entity matches.
     * The entity is resolved once here and again inside enableVolumeBalance.
     */
    fun getVolumeInfo(playable: IPlayable?, volumeInfo: NetVolumeInfo, quality: Quality?): VolumeInfo {
        return VolumeInfo(
            enableVolumeBalance = enableVolumeBalance(playable,volumeInfo, quality),
            loudness = volumeInfo.loudness ?: 0f,
            volPeak = volumeInfo.peak ?: 0f,
            settingsTargetLoudness = getVolumeBalanceEntity(playable,quality)?.targetLoudness ?: 0f
        )
    }

}
