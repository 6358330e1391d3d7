/*
 * Stores the daily mix preference as a device config kept in session, and resets it to default
 * when its conditions are met. Both reset checks run once in init, the scene mode expiry check
 * first and then the day gap and immersive source check. Each needs personalization and auto reset
 * enabled, skips an already default preference, and logs any exception instead of throwing.
 * value() returns a fresh default while personalized recommendation is off, so every check that
 * reads it sees DEFAULT then. Storage goes through getObject and putObject, with the default as
 * fallback.
 */
package com.talrabex.biz.feedmode.preference

import com.talrabex.biz.membership.benefitCenter
import com.talrabex.biz.player.ext.isImmersivePlaySource
import com.talrabex.biz.player.mediaplayer.quality.config.QualityConfig
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.DateUtil
import com.talrabex.music.common.arch.util.isTrue

object PreferenceConfig : BaseConfig<PreferenceConfigData>(
    key = "preference",
    defaultValue = PreferenceConfigData(preference = Preference.DEFAULT),
    keepInSession = true,
    configManager = DeviceConfigManager
) {

    private val mLogger = HostLogger("PreferenceConfig", "PreferenceConfig")

    init {
        tryResetToDefaultEveryTwoHoursWhenInSceneMode()
        tryResetToDefault()
    }

    fun enablePreference(): Boolean {
        return profileService?.isPersonalizedRecommendEnable().isTrue()
    }

    /**
     * 未设置偏好时，超过有效期后需要切回默认
     */
    fun needChangeSourceToDefaultWhenInSceneMode(): Boolean {
        // Any set preference, DEFAULT included, never expires here; only a null preference can.
        if(value().preference != null) {
            return false
        }
        // Without a recorded update time there is nothing to measure from, so no change is needed.
        val lastUpdateTime = getLastUpdateTime() ?: return false
        val curTime = ServerTimeSynchronizer.getServerUTCMillis()
        if (value().expireTime != null) {
            // expireTime counts seconds; lastUpdateTime 1,000,000 ms with expireTime 60 expires
            // after 1,060,000 ms.
            return curTime > lastUpdateTime + value().expireTime!! * 1000L
        }
        // The fallback gap is in hours from settings; a gap of 2 adds 7,200,000 ms.
        return curTime > lastUpdateTime + PreferenceSettingsConfig.getSceneModeResetGapHours() * 3600L * 1000L
    }

    /*
    * 优先判断是否超过重置时间，其次判断沉浸式音源及权益是否可用
    * */
    private fun tryResetToDefault() {
        try {
            if (!(enablePreference() && PreferenceSettingsConfig.enableAutoReset())) {
                return
            } else if (isInDefaultPreferMode()) {
                return
            }
            val lastUpdateTime = getLastUpdateTime() ?: return
            val curTime = ServerTimeSynchronizer.getServerUTCMillis()
            // Either an elapsed reset window or a source the user can no longer use triggers the
            // reset.
            if (timeExpired(lastUpdateTime, curTime) || needResetImmersiveSourceToDefault()) {
                setValue(PreferenceConfigData(preference = Preference.DEFAULT, isAutoReset = true))
                mLogger.i { "reset_success" }
            }
        } catch (e: Exception) {
            mLogger.e(e) { "reset_fail" }
        }
    }

    /**
     * 超过场景模式重置间隔时，重置偏好为默认
     */
    private fun tryResetToDefaultEveryTwoHoursWhenInSceneMode() {
        try {
            if (!(enablePreference() && PreferenceSettingsConfig.enableAutoReset())) {
                return
            } else if (isInDefaultPreferMode()) {
                return
            }
            if (needChangeSourceToDefaultWhenInSceneMode()) {
                setValue(PreferenceConfigData(preference = Preference.DEFAULT, isAutoReset = true))
                mLogger.i { "2h_reset_success" }
            }
        } catch (e: Exception) {
            mLogger.e(e) { "2h_reset_fail" }
        }
    }


    private fun isInDefaultPreferMode(): Boolean {
        return value().preference == Preference.DEFAULT
    }

    private fun getLastUpdateTime(): Long? {
        return value().lastUpdateTime
    }

    /**
     * For a day gap below getResetGapDays it is false; otherwise the current hour decides, so with
     * gap 1 and reset hour 4, a day gap of 1 gives false at 03:00 and true at 04:00.
     */
    private fun timeExpired(lastTime: Long, curTime: Long): Boolean {
        val dayGap = DateUtil.daysBetween(curTime, lastTime)
        val tConfig = PreferenceSettingsConfig
        return when {
            dayGap < tConfig.getResetGapDays() -> false
            else -> (DateUtil.getHour(curTime) >= tConfig.getResetTimeH())
        }
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: PreferenceConfigData
    ): PreferenceConfigData {
        // A null read falls back to the default value.
        return storage.getObject(key, PreferenceConfigData::class.java, default) ?: default
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: PreferenceConfigData
    ) {
        storage.putObject(key, value)
    }

    override fun value(): PreferenceConfigData {
        // Stored data is hidden, not cleared, while personalization is off.
        if (!enablePreference()) return PreferenceConfigData(preference = Preference.DEFAULT)
        return super.value()
    }

    override fun candidates(): List<Option<PreferenceConfigData>> {
        // No selectable options are offered for this config.
        return emptyList()
    }

    private fun needResetImmersiveSourceToDefault(): Boolean {
        // The source derived from the current preference forces a reset if it is immersive while
        // immersive quality is disabled, or if benefitCenter is null or does not allow changing to
        // it.
        val source = value().toDailyMixSource()
        if (source.isImmersivePlaySource() && !QualityConfig.value().enableImmersive()) {
            return true
        }
        if (benefitCenter?.canChangeSource(source) != true) {
            return true
        }
        return false
    }
}
