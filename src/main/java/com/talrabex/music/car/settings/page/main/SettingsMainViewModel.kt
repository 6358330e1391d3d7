/*
 * Builds the data for a settings screen as four lists of settings entries plus three one-shot
 * events, all exposed as LiveData. Lists are rebuilt by initSettingsFunctions, which runs whenever
 * the mapped login state is delivered: logged-out users see group 1 only, logged-in users see
 * groups 2 and 3, and group 4 always shows. The cache size is computed on the IO dispatcher and
 * then pushed back into group 4 on the main thread. clearCache and dislike do their work off the
 * main thread and report back through postValue into the one-shot event streams.
 */
package com.talrabex.music.car.settings.page.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.music.biz.common.api.cacheService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.ext.getString
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.DialogTipInfo
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.page.web.WebPageDeeplinkBuilder
import com.talrabex.music.car.settings.utils.cleanCache
import com.talrabex.music.car.settings.utils.formatSize
import com.talrabex.music.car.settings.utils.getCacheSize
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Subscribes to the login state for its whole lifetime and unsubscribes in onCleared, so the
 * screen's lists follow logins and logouts without the view driving a refresh.
 */
class SettingsMainViewModel : BaseViewModel() {
    companion object {
        /**
         * Tag passed to CubeLogger for the debug lines in the click handlers and in dislike.
         */
        private const val TAG = "SettingsMainViewModel"
    }
    /**
     * Each group pairs a private mutable list with a read-only view, so only this class can
     * publish entries. Groups 1 to 3 are replaced wholesale on every login-state change, and group
     * 4 is also replaced when a cache size arrives.
     */
    private val _functionGroup1 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup1: LiveData<List<UiSettingsFunction>> = _functionGroup1
    private val _functionGroup2 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup2: LiveData<List<UiSettingsFunction>> = _functionGroup2
    private val _functionGroup3 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup3: LiveData<List<UiSettingsFunction>> = _functionGroup3
    private val _functionGroup4 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup4: LiveData<List<UiSettingsFunction>> = _functionGroup4

    /**
     * Maps each emission of the account state to a fresh isLogin() call instead of reading the
     * emitted value, so the Boolean always reflects AccountManager at delivery time.
     */
    val logState: LiveData<Boolean> = AccountManager.accountStateLiveData.map { isLogin() }

    // Each event is emitted flagged true, then re-set flagged false so later observers don't handle it again
    private val _dialogTipEvent = MutableLiveData<DialogTipInfo>()
    /**
     * The mediator is what observers subscribe to; only the private source is written by this
     * class.
     */
    val dialogTipEvent: LiveData<Pair<DialogTipInfo, Boolean>> =
        MediatorLiveData<Pair<DialogTipInfo, Boolean>>().apply {
            addSource(_dialogTipEvent) {
                value = it to true
                value = it to false
            }
        }


    /**
     * Fired once per clearCache run, after both caches have been cleared, using the same
     * true-then-false pairing as dialogTipEvent.
     */
    private val _clearCacheEvent = MutableLiveData<Unit>()
    val clearCacheEvent: LiveData<Pair<Unit, Boolean>> =
        MediatorLiveData<Pair<Unit, Boolean>>().apply {
            addSource(_clearCacheEvent) {
                value = it to true
                value = it to false
            }
        }

    /**
     * Carries the tip text from dislike: either the localized success string or the service's
     * error message, which may be empty.
     */
    private val _playerDislikeTips = MutableLiveData<String>()
    val playerDislikeTips: LiveData<Pair<String, Boolean>> =
        MediatorLiveData<Pair<String, Boolean>>().apply {
            addSource(_playerDislikeTips) {
                value = it to true
                value = it to false
            }
        }

    /**
     * Resolved on each access instead of being stored, so the ViewModel holds no Context reference
     * of its own.
     */
    private val context: Context
        get() = CubeContext.getApplication()

    private fun isLogin() = AccountManager.isLogin()

    /**
     * Adds the bytes from getCacheSize to the cache service's bytes, counting 0 when cacheService
     * is null, then formats the total. For example, 3,000 plus a missing service gives
     * formatSize(3000). This does disk work, so it is only called from the IO dispatcher.
     */
    private fun calculateCacheSize(): String {
        val cacheSizeBytes = getCacheSize()
        val musicCacheServiceBytes = cacheService?.getCacheSizeBytes() ?: 0L
        return formatSize(cacheSizeBytes + musicCacheServiceBytes)
    }

    private fun updateCacheSize() {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheSize = calculateCacheSize()
            // Switches back to Main because updateFunctionGroup4 writes through value, which
            // LiveData allows only on the main thread.
            withContext(Dispatchers.Main) {
                updateFunctionGroup4(cacheSize)
            }
        }
    }

    /**
     * Logged-out list of six entries, with personalized recommendation first followed by the
     * agreement, privacy and info pages. Logged-in users get an empty list here, so this group
     * disappears after login.
     */
    private fun updateFunctionGroup1() {
        val functions = when {
            !isLogin() -> {
                listOf(
                    // 内容个性化推荐
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_personalized_recommend_of_content,
                        title = context.getString(R.string.settings_str_function_title_personalized_recommend_of_content),
                        deeplink = "byted://link/settings/personalize"
                    ).toUiData(),
                    // 用户服务协议
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_user_service_agreement,
                        title = context.getString(R.string.settings_str_function_title_user_service_agreement),
                        deeplink = WebPageDeeplinkBuilder().run {
                            // The run block sets title and URL on a fresh builder and returns
                            // buildString(), whose string becomes the entry's deeplink.
                            pageTitle =
                                context.getString(R.string.settings_str_function_title_user_service_agreement)
                            webUrl = context.getString(com.talrabex.music.car.common.R.string.common_web_url__user_agreement)
                            buildString()
                        }
                    ).toUiData(),
                    // 隐私政策
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_policy_of_privacy,
                        title = context.getString(R.string.settings_str_function_title_policy_of_privacy),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle = context.getString(R.string.settings_str_function_title_policy_of_privacy)
                            webUrl = context.getString(com.talrabex.music.car.common.R.string.common_web_url__privacy)
                            buildString()
                        }
                    ).toUiData(),

                    // 关于
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_about,
                        title = context.getString(R.string.settings_str_function_title_about),
                        deeplink = "byted://link/settings/about"
                    ).toUiData(),

                    // 个人信息收集清单
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_personal_information_collection,
                        title = context.getString(R.string.settings_str_function_title_personal_information_collection),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle =
                                context.getString(R.string.settings_str_function_title_personal_information_collection)
                            webUrl =
                                context.getString(R.string.settings_web_url__personal_information_collection)
                            buildString()
                        }
                    ).toUiData(),
                    // 三方信息共享清单
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_data_sharing_to_third_party,
                        title = context.getString(R.string.settings_str_function_title_data_sharing_to_third_party),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle =
                                context.getString(R.string.settings_str_function_title_data_sharing_to_third_party)
                            webUrl =
                                context.getString(R.string.settings_web_url__data_sharing_to_third_party)
                            buildString()
                        }
                    ).toUiData(),
                )
            }
            else -> {
                emptyList()
            }
        }
        // Set synchronously, so this must run on the main thread; the observer path through
        // initSettingsFunctions provides that.
        _functionGroup1.value = functions
    }

    /**
     * Logged-in only, holding privacy settings and unregister. It is empty when logged out.
     */
    private fun updateFunctionGroup2() {
        val functions = when {
            isLogin() -> {
                listOf(
                    // 隐私设置
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_config_of_privacy,
                        title = context.getString(R.string.settings_str_function_title_config_of_privacy),
                        deeplink = "byted://link/settings/config"
                    ).toUiData(),
                    // 注销账号
                    SettingsFunction.Btn(
                        R.string.settings_str_function_title_unregister_account,
                        title = context.getString(R.string.settings_str_function_title_unregister_account),
                        msg = "",
                    ) {
                        // Clicking unregister only shows an informational dialog built from
                        // resource strings; nothing is sent or changed.
                        val dialogTipInfo = DialogTipInfo(
                            title = context.getString(R.string.settings_str_dialog_unregister_account_title),
                            msg = context.getString(R.string.settings_str_dialog_unregister_account_msg),
                            btnText = context.getString(R.string.settings_str_dialog_single_btn_text)
                        )
                        // Written with setValue, so the click callback must be invoked on the main
                        // thread.
                        _dialogTipEvent.value = dialogTipInfo
                    }.toUiData()
                )
            }
            else -> {
                emptyList()
            }
        }
        _functionGroup2.value = functions
    }

    /**
     * Logged-in counterpart of group 1: the same entries in the same order, except personalized
     * recommendation. It is empty when logged out.
     */
    private fun updateFunctionGroup3() {
        val functions = when {
            isLogin() -> {
                listOf(
                    // 用户服务协议
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_user_service_agreement,
                        title = context.getString(R.string.settings_str_function_title_user_service_agreement),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle =
                                context.getString(R.string.settings_str_function_title_user_service_agreement)
                            webUrl = context.getString(com.talrabex.music.car.common.R.string.common_web_url__user_agreement)
                            buildString()
                        }
                    ).toUiData(),
                    // 隐私政策
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_policy_of_privacy,
                        title = context.getString(R.string.settings_str_function_title_policy_of_privacy),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle = context.getString(R.string.settings_str_function_title_policy_of_privacy)
                            webUrl = context.getString(com.talrabex.music.car.common.R.string.common_web_url__privacy)
                            buildString()
                        }
                    ).toUiData(),

                    // 关于
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_about,
                        title = context.getString(R.string.settings_str_function_title_about),
                        deeplink = "byted://link/settings/about"
                    ).toUiData(),

                    // 个人信息收集清单
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_personal_information_collection,
                        title = context.getString(R.string.settings_str_function_title_personal_information_collection),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle =
                                context.getString(R.string.settings_str_function_title_personal_information_collection)
                            webUrl =
                                context.getString(R.string.settings_web_url__personal_information_collection)
                            buildString()
                        }
                    ).toUiData(),
                    // 三方信息共享清单
                    SettingsFunction.Entrance(
                        R.string.settings_str_function_title_data_sharing_to_third_party,
                        title = context.getString(R.string.settings_str_function_title_data_sharing_to_third_party),
                        deeplink = WebPageDeeplinkBuilder().run {
                            pageTitle =
                                context.getString(R.string.settings_str_function_title_data_sharing_to_third_party)
                            webUrl =
                                context.getString(R.string.settings_web_url__data_sharing_to_third_party)
                            buildString()
                        }
                    ).toUiData(),
                )
            }
            else -> {
                emptyList()
            }
        }
        _functionGroup3.value = functions
    }

    /**
     * Rebuilds every group on each login-state delivery, including the first delivery after
     * registration, so the initial lists appear without an explicit call once the account state
     * has a value.
     */
    private val logStateObserver = Observer<Boolean> {
        initSettingsFunctions()
    }

    init {
        // observeForever ignores lifecycles, so the observer stays attached until it is removed in
        // onCleared.
        logState.observeForever(logStateObserver)
    }

    override fun onCleared() {
        // Removes the observer before clearing; without this, the account LiveData would keep this
        // ViewModel reachable and keep rebuilding lists for a dead screen.
        logState.removeObserver(logStateObserver)
        super.onCleared()
    }

    /**
     * A null size, as passed by initSettingsFunctions, leaves the clean-cache message empty until
     * updateCacheSize delivers the formatted size and calls this again.
     */
    private fun updateFunctionGroup4(
        cacheSizeText: String? = null
    ) {
        val functions = listOf(
            // 举报音乐
            SettingsFunction.Btn(
                R.string.settings_str_function_title_report_music,
                title = context.getString(R.string.settings_str_function_title_report_music),
            ){
                CubeLogger.d(TAG, "ReportMusic")
            }.toUiData(),
            // 不喜欢
            SettingsFunction.Btn(
                R.string.settings_str_function_title_dislike,
                title = context.getString(R.string.settings_str_function_title_dislike),
            ){
                CubeLogger.d(TAG, "Dislike")
            }.toUiData(),

            // 清除缓存
            SettingsFunction.Btn(
                R.string.settings_str_function_title_clean_cache,
                title = context.getString(R.string.settings_str_function_title_clean_cache),
                msg = cacheSizeText ?: "",
            ) {
            }.toUiData()
        )
        // Always three entries regardless of login state, so this group is never empty.
        _functionGroup4.value = functions
    }

    /**
     * Clears the local cache and then the cache service; await suspends until the service's clear
     * completes. A null cacheService skips that step, and an error from await ends the coroutine
     * before the event is posted.
     */
    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            cleanCache()
            cacheService?.clearCache()?.await()
            // postValue because this runs on an IO thread; two posts before the main thread runs
            // would deliver only the last.
            _clearCacheEvent.postValue(Unit)
            // Launches a separate coroutine to recompute the now-smaller size and refresh group 4.
            updateCacheSize()
        }
    }


    /**
     * Runs the whole sequence on the player's thread. If nothing is playing, it returns early
     * without posting any tip.
     */
    fun dislike() {
        LunaPlayer.getPlayingPlayer().runInPlayerThread {
            val curQueueItem = it.getCurrentQueueItem() ?: return@runInPlayerThread
            val resultCode = ILunaClient.inst().get(IPlayingService::class.java).dislike(curQueueItem, null)
            CubeLogger.d(TAG, "error $resultCode msg: ${resultCode?.errorMsg}")
            // A null result code is treated as success: the player skips to the next item and the
            // success string is used. A non-null code supplies its errorMsg, or an empty string.
            val tips = if (resultCode == null) {
                it.playNext(PlayReason.ClickDislikeChangeToNext)
                CubeContext.getApplication().resources.getString(com.talrabex.music.car.player.ui.R.string.player_ui_dislike)
            } else {
                resultCode.errorMsg ?: ""
            }
            // Posted from the player thread, so observers receive the tip later on the main
            // thread.
            _playerDislikeTips.postValue(tips)
        }
    }

    /**
     * Publishes all four groups synchronously, then starts the asynchronous size lookup. Group 4
     * is therefore published twice, first with an empty cache message and again with the size.
     * Must be called on the main thread.
     */
    fun initSettingsFunctions() {
        updateFunctionGroup1()
        updateFunctionGroup2()
        updateFunctionGroup3()
        updateFunctionGroup4()
        updateCacheSize()
    }
}
