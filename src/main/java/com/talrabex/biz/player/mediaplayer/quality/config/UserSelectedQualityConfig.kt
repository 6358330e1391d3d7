/*
 * Persists the chosen quality under "audio_quality" as its label string and lets a volatile
 * temporary override take precedence over it. value() returns the override if one is set;
 * otherwise it returns the stored value when it passes the global usability check with audio
 * effect ignored, and AUTO when it does not. setValue and setTmpUserSelectedQuality each read the
 * effective value before and after the change and pass both to maybeNotifyListener. The default
 * comes from QualityConfig when this object is initialized.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.util.ensureNotNull
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 1. 读取本地存储的值
 * 2. 需要判断当前值是否可用
 *      如果不可用，选择值修改为 AUTO
 */
object UserSelectedQualityConfig : BaseConfig<UserSelectedQuality>(
    key = "audio_quality",
    defaultValue = QualityConfig.value().getDefaultUserSelectedQuality(),
    configManager = DefaultConfigManager
) {
    /**
     * Can be read and written from different threads; while non-null it replaces the stored value
     * in every value() call except value(hasPurchased = true).
     */
    @Volatile
    private var mTmpUserSelectedQuality: UserSelectedQuality? = null

    // 获取时，过滤失效的
    override fun value(): UserSelectedQuality {
        // The override is returned without a new check, because setTmpUserSelectedQuality only
        // accepts values that passed the check.
        mTmpUserSelectedQuality?.let {
            return it
        }
        val map = super.value()
        // A null playable sends the check down the global path in getCanUseData.
        val canUseData = map.getCanUseData(null, ignoreAudioEffect = true)
        return if (canUseData.canUse) {
            map
        } else {
            UserSelectedQuality.AUTO
        }
    }

    /**
     * With hasPurchased true, the raw stored value is returned, skipping both the override and the
     * usability filter.
     */
    fun value(hasPurchased: Boolean = false): UserSelectedQuality =
        if (hasPurchased) super.value()
        else value()

    override fun candidates(): List<Option<UserSelectedQuality>> {
        return QualityManager.getGlobalAllUserSelectedQuality().map {
            // Options with no displayText go through ensureNotNull and then fall back to an empty
            // title.
            Option(it.displayText.ensureNotNull("$it has no title mapped").orEmpty(), it.quality)
        }
    }

    override fun description(): String {
        return "音频音质"
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: UserSelectedQuality
    ): UserSelectedQuality {
        // Rebuilds the quality from the stored label, using the default's label when the key is
        // absent.
        return UserSelectedQuality(storage.getString(key, default.label))
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: UserSelectedQuality
    ) {
        storage.putString(key, value.label)
    }

    override fun setValue(value: UserSelectedQuality, notifyListener: Boolean) {
        val oldValue = value()
        // The base class is told not to notify here, so listeners hear only about the effective
        // change below.
        super.setValue(value, needNotifyChange = false)
        // Clearing the override makes the saved choice take effect at once.
        mTmpUserSelectedQuality = null
        val newValue = value()
        if (notifyListener) {
            maybeNotifyListener(oldValue, newValue)
        }
    }

    /**
     * 设置临时音质值：不可用的值会被忽略，设置后通知 listener。
     */
    fun setTmpUserSelectedQuality(userSelectedQuality: UserSelectedQuality?) {
        // Setting the current override again is a no-op. Null passes straight through and clears
        // the override.
        if (userSelectedQuality == mTmpUserSelectedQuality) return
        if (userSelectedQuality != null) {
            val canUseData = userSelectedQuality.getCanUseData(null, ignoreAudioEffect = true)
            // An unusable value is dropped silently, without notifying anyone.
            if (!canUseData.canUse) return
        }
        val oldValue = value()
        mTmpUserSelectedQuality = userSelectedQuality
        val newValue = value()
        maybeNotifyListener(oldValue, newValue)
    }
}
