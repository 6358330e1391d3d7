/*
 * Keeps two account-scoped settings, basic function mode and personalized recommendation, in step
 * between the server and the local boolean configs. fetch() reads both through a server-priority
 * cached request and writes them into the configs. The setters send one value to the server and
 * write it locally on completion. init() forwards config changes to CompositeProfileStateListener,
 * so fetched and set values both reach it. Network work needs an authorized profileService and a
 * ProfileRepo plugin, and subscribing a setter cancels any fetch held in mFetchDisposable.
 */
package com.talrabex.biz.profile.msetting

import com.talrabex.biz.profile.CompositeProfileStateListener
import com.talrabex.biz.profile.net.NetMGetSettingsRequest
import com.talrabex.biz.profile.net.NetMGetSettingsResponse
import com.talrabex.biz.profile.net.NetMSetSettingsRequest
import com.talrabex.biz.profile.net.NetMSettingType
import com.talrabex.biz.profile.net.NetMSettingsStatus
import com.talrabex.biz.profile.net.NetSettingScope
import com.talrabex.biz.profile.profileService
import com.talrabex.biz.profile.repo.ProfileRepo
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.cache.DefaultCacheKeyProvider
import com.talrabex.music.common.arch.net.cache.NetCacheObservable
import com.talrabex.music.common.arch.net.cache.internal.NetCacheLoader
import com.talrabex.music.common.arch.net.strategy.Strategy
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * mSetting 的管理器封装
 */
object ProfileMSettingManager {
    private val mLogger by lazy {
        HostLogger("Luna-Profile", "ProfileMSettingManager")
    }

    /**
     * The fetch in flight: a setter drops it, so a server answer older than the user's change
     * does not overwrite it.
     */
    private var mFetchDisposable: Disposable? = null

    /**
     * The plugin may be absent, so this returns a nullable repo and callers then skip the network
     * call.
     */
    private fun getRepo(): ProfileRepo? {
        return UserLifecyclePluginStore.getPlugin(ProfileRepo::class.java)
    }

    /**
     * Returns an already completed Completable when the repo is missing or the user is not
     * authorized, so callers' doOnComplete still runs.
     */
    private fun setProfileSettings(
        setting: NetSettingScope,
        type: NetMSettingType,
        enable: Boolean,
    ): Completable {
        return getRepo()?.takeIf { profileService?.isAuthorized() == true }
            ?.setSettings(
                NetMSetSettingsRequest(
                    setting,
                    mapOf(type to enable.toStatus())
                )
            )?.run {
                // Bridges the repo result into a Completable: the first success signal completes
                // it and an error fails it, while the response value is ignored.
                Completable.create { emitter ->
                    subscribe({
                        emitter.onComplete()
                    }, {
                        emitter.onError(it)
                    })
                }
            } ?: Completable.complete()
    }

    /**
     * Maps true to ON and false to OFF for the request payload.
     */
    private fun Boolean.toStatus() = if (this) NetMSettingsStatus.ON else NetMSettingsStatus.OFF

    /**
     * 主动 拉取 setting 的数据。
     */
    fun fetch() {
        // Unauthorized users are never fetched, and the configs keep their current values.
        if (profileService?.isAuthorized() == true) {
            // Keeping the disposable lets a later setter cancel this fetch; it becomes null if no
            // repo is found.
            mFetchDisposable = getRepo()?.getSettings(
                NetMGetSettingsRequest(
                    NetSettingScope.ACCOUNT_TYPE,
                    listOf(
                        NetMSettingType.BASIC_FUNCTION_MODE,
                        NetMSettingType.PERSONALIZED_RECOMMEND,
                    )
                )
            )?.let {
                // The cache lifetime is 604800000 ms, which is 7 × 86400000 ms, or seven days.
                NetCacheObservable(
                    it,
                    NetMGetSettingsResponse::class.java,
                    Strategy.serverPriority,
                    DefaultCacheKeyProvider(),
                    604800000L, // 缓存 7 天
                    false,
                    false,
                    NetCacheLoader::class.java,
                    false
                )
            }?.subscribe({
                // Any status other than ON, including a missing entry or null data, writes false.
                // For example, settingValues {PERSONALIZED_RECOMMEND: OFF} with no
                // BASIC_FUNCTION_MODE entry sets both configs to false.
                PersonalizedRecommendConfig
                    .setValue(it.data?.settingValues?.get(NetMSettingType.PERSONALIZED_RECOMMEND) == NetMSettingsStatus.ON)
                BasicFunctionConfig.setValue(it.data?.settingValues?.get(NetMSettingType.BASIC_FUNCTION_MODE) == NetMSettingsStatus.ON)
            }, {
                // Errors are only logged, and both configs stay unchanged.
                mLogger.e(it) {
                    "fetch failed."
                }
            })
        } else {
            mLogger.i { "nor authorized yet, do not fetch setting data." }
        }
    }

    fun init() {
        PersonalizedRecommendConfig.addOnValueChangeListener(false) {
            CompositeProfileStateListener.onPersonalizedRecommendChange(it)
        }
        BasicFunctionConfig.addOnValueChangeListener(false) {
            CompositeProfileStateListener.onBasicFunctionModeChange(it)
        }
    }

    /**
     * Reads the local config only; the value reflects the last fetch or successful setter.
     */
    fun isBasicFunctionModeEnable(): Boolean {
        return BasicFunctionConfig.value()
    }

    fun isPersonalizedRecommendEnable(): Boolean {
        return PersonalizedRecommendConfig.value()
    }

    /**
     * 设置  体验版 功能开关，并返回结果，成功时 更新本地配置。
     */
    fun setBasicFunctionMode(enable: Boolean): Completable {
        // doOnSubscribe cancels the in-flight fetch before the request starts, and doOnComplete
        // writes the config only on success, so an error leaves it untouched. Nothing is sent
        // until the caller subscribes.
        return setProfileSettings(
            NetSettingScope.ACCOUNT_TYPE,
            NetMSettingType.BASIC_FUNCTION_MODE,
            enable
        ).doOnSubscribe { mFetchDisposable?.dispose() }.doOnComplete {
            // This also runs when the request was skipped because there was no repo or no
            // authorization, so the local value changes without a server write.
            BasicFunctionConfig.setValue(enable)
        }
    }

    /**
     * 设置  个性化 推荐开关，并返回结果，成功时 更新本地配置。
     */
    fun setPersonalizedRecommend(enable: Boolean): Completable {
        // Follows the same cancel-then-write-on-success order as setBasicFunctionMode.
        return setProfileSettings(
            NetSettingScope.ACCOUNT_TYPE,
            NetMSettingType.PERSONALIZED_RECOMMEND,
            enable
        ).doOnSubscribe { mFetchDisposable?.dispose() }.doOnComplete {
            PersonalizedRecommendConfig.setValue(enable)
        }
    }
}
