/*
 * Holds the membership-driven banner config and the audio effect selection for the player settings
 * screen, and exposes both as LiveData. Construction registers listeners on the membership
 * service, the profile service and the main player controller. Membership and login changes call
 * loadCommerceViewConfig, which fetches the config on IO and applies it on the main thread through
 * setViewConfig; that call fills the four banner LiveData and the raw effect list. Effect changes
 * from the player flow into _selectAudioEffectLiveData, and setAudioEffect reports each switch
 * attempt through changeAudioEffectState. onCleared removes the three listeners.
 */
package com.talrabex.music.car.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.talrabex.biz.membership.IMembershipService
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.net.NetAudioEffectDetail
import com.talrabex.biz.membership.net.NetBanner
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.membership.result.GetCommerceViewConfigResult
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileService
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.player.model.AudioEffectModel
import com.talrabex.music.car.player.model.SoundSettingsTab
import com.talrabex.music.car.player.utils.map
import com.talrabex.music.common.idl.network.RequestStrategy
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirst

import com.talrabex.music.car.player.ui.R

/**
 * 负责会员相关的业务，以及音效相关的操作
 */
class CommercialViewModel : BaseViewModel() {

    companion object {
        const val TAG = "CommercialViewModel"
    }

    /**
     * 需要展示的tab
     */
    val defaultTabList: ArrayList<SoundSettingsTab> = arrayListOf(
        SoundSettingsTab(
            CubeContext.getApplication().resources.getString(R.string.player_ui_music_sound_quality_name),
            "quality"),
        SoundSettingsTab(
            CubeContext.getApplication().resources.getString(R.string.player_ui_music_sound_effect_name),
            "effect"),
    )

    /**
     * These services are resolved on first use, except profileService, which is fetched as soon as
     * the ViewModel is constructed.
     */
    private val playingService by lazy { ILunaClient.inst().get(IPlayingService::class.java) }
    private val audioEffectManager by lazy { playingService.audioEffectManager }
    private val membershipService by lazy { ILunaClient.inst().get(IMembershipService::class.java) }
    private var profileService = ILunaClient.inst().get(IProfileService::class.java)
    private val playerController by lazy { LunaPlayer.getOrBuildPlayerController(
        DefaultPlayerType.MAIN,
        true)
    }

    /**
     * 会员ui配置相关字段
     */
    private var _viewConfig: GetCommerceViewConfigResult? = null
    /**
     * Reads the audio effect manager on every access, so it always reflects the player's current
     * choice rather than a cached value.
     */
    val currentAudioEffectName: String?
        get() {
            return audioEffectManager.getUserSelectedAudioEffect()?.name
        }

    /**
     * Same value as currentAudioEffectName, read through getSelectedAudioEffectConfig.
     */
    val currentSoundEffectName: String?
        get()  = getSelectedAudioEffectConfig()?.name



    /**
     * Keeps the last load so a newer load can cancel one still in flight.
     */
    private var loadCommerceJob: Job? = null



    private val _changeAudioEffectState = MutableLiveData<Result>()
    /**
     * Pairs each switch Result with a flag so observers can tell the fresh emission (true) from
     * the follow-up (false).
     */
    private val changeMediator = MediatorLiveData<Pair<Result, Boolean>>()

    val changeAudioEffectState: LiveData<Pair<Result, Boolean>>
        get() = changeMediator

    // 每次变化先发出true再发出false，避免粘性事件
    private val onSourceChanged: (Result) -> Unit = {
        changeMediator.value = Pair(it, true)
        changeMediator.value = Pair(it, false)
    }

    init {
        // MediatorLiveData observes its sources only while it has active observers, so results
        // posted with no observer attached are not forwarded.
        changeMediator.addSource(_changeAudioEffectState) { onSourceChanged(it) }
    }



    /**
     * 当前选中的音效
     */
    private val _selectAudioEffectLiveData by lazy {
        // The first access happens in the init block below during construction, so the initial
        // value is the effect selected when the ViewModel is created.
        MutableLiveData(getSelectedAudioEffectConfig())
    }

    /**
     * 音效的包装转换，仅暴露name
     */
    val selectAudioEffectLiveData: LiveData<String> by lazy {
        // A null selection maps to "", so observers never receive null.
        _selectAudioEffectLiveData.map { _data ->
            _data?.name ?: ""
        }
    }

    /**
     * 数据源
     * 该参数对应_viewConfig?.audioEffectDetail
     */
    private val _audioEffectListLiveData = MutableLiveData<List<NetAudioEffectDetail>>()

    /**
     * 监听_audioEffectListLiveData和_selectAudioEffectLiveData，最终产物是audioEffectListLiveData
     */
    private val audioEffectListMediator = MediatorLiveData<List<AudioEffectModel>>()

    /**
     * 音效选择需要监听的数据
     */
    val audioEffectListLiveData: LiveData<List<AudioEffectModel>>
        get() = audioEffectListMediator

    init {
        // Each network detail is converted with the player utils map(); a null list stays null.
        audioEffectListMediator.addSource(_audioEffectListLiveData) { existAudioEffectInfoItems: List<NetAudioEffectDetail>? ->
            audioEffectListMediator.setValue(existAudioEffectInfoItems?.map { it.map() })
        }
        // A selection change re-emits a copy of the current list so observers redraw the selected
        // state. For example, if the list is [A, B] and B becomes selected, a new [A, B] list is
        // set. If no list has arrived yet, an empty list is emitted.
        audioEffectListMediator.addSource(_selectAudioEffectLiveData) { selectedAudioEffect: EffectConfigData? ->
            val value: List<AudioEffectModel>? = audioEffectListMediator.value
            CubeLogger.d(TAG, "selectedAudioEffect name:" + selectedAudioEffect?.name)
            val result = value?.toList() ?: emptyList()
            audioEffectListMediator.setValue(result)
        }
    }



    /**
     * 侧栏banner
     */
    private val _sideBarLiveData: MutableLiveData<NetBanner> = MutableLiveData()
    /**
     * 侧栏banner监听
     */
    val sideBarLiveData = _sideBarLiveData

    /**
     * 高品质banner
     */
    private val _qualityLiveData: MutableLiveData<NetBanner> = MutableLiveData()
    /**
     * 高品质banner监听
     */
    val qualityLiveData = _qualityLiveData

    /**
     * 我的tab
     */
    private val _meTabLiveData: MutableLiveData<NetBanner> = MutableLiveData()
    /**
     * 我的tab监听
     */
    val meTabLiveData = _meTabLiveData

    /**
     * sound effect banner
     */
    private val _audioEffectTipsLiveData: MutableLiveData<NetBanner> = MutableLiveData()
    /**
     * sound effect banner监听
     */
    val audioEffectTipsLiveData = _audioEffectTipsLiveData

    /** 点击的品质*/
    var clickSoundQuality=""
        set(value) {
            field = value
        }

    /**
     * 音效是否启用
     */
    val audioEffectEnabled: Boolean
        get() {
            // True only when the selected key is neither null nor empty.
            return !selectedAudioEffect.isNullOrEmpty()
        }

    /**
     * 已经选中的音效key
     */

    val selectedAudioEffect: String?
        get() {
            return getSelectedAudioEffectConfig()?.key
        }
    /**
     * 已经选中的音效value
     */
    private fun getSelectedAudioEffectConfig(): EffectConfigData? {
        return audioEffectManager.getUserSelectedAudioEffect()
    }

    /**
     * 监听账户相关状态变化
     */
    private fun registerAccountState() {
        // Called from the init block, so these three listener properties must be declared above
        // that init block; if they were declared below it, they would still be null when
        // registered.
        membershipService.registerMembershipListener(membershipStateListener)
        profileService.registerProfileListener(profileStateListener)
        playerController.addPlayerListener(mPlayerListener)
    }

    /**
     * 外部会员状态变化
     */
    private val membershipStateListener = object : IMembershipStateListener {
        override fun onMemberShipStateChange(
            membership: NetMembership?,
            benefitBase: NetBenefitBaseInfo?,
        ) {
            CubeLogger.d(
                TAG,
                "onMemberShipStateChange membership:$membership benefitBase: $benefitBase")
            super.onMemberShipStateChange(membership, benefitBase)
            // Every membership change triggers a full refetch, which cancels any earlier fetch
            // still running.
            loadCommerceViewConfig()
        }
    }

    /**
     * 外部用户登录状态
     */
    private val profileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            super.onAuthStateChange(state)
            // isPositive is only logged; the config is reloaded for every auth state.
            val isPositive = state is AuthorizeStatus.Positive
            CubeLogger.d(TAG, "onAuthStateChange state:$state isPositive: $isPositive")
            loadCommerceViewConfig()
        }
    }

    /**
     * 外部用户切换音效
     */
    private val mPlayerListener = object : IPlayerListener {
        override fun onAudioEffectChange(
            playable: IPlayable?, oldEffect: EffectConfigData?,
            newEffect: EffectConfigData?,
        ) {
            // postValue can be called from any thread. The tips banner comes from the last loaded
            // config and is null if none has loaded yet.
            _selectAudioEffectLiveData.postValue(newEffect)
            _audioEffectTipsLiveData.postValue(_viewConfig?.viewConfig?.audioEffect?.banner)
        }
    }

    init {
        registerAccountState()
    }

    /**
     * Assigns .value directly, so callers must be on the main thread. A missing config or section
     * sets the matching banner to null.
     */
    internal fun setViewConfig(value: GetCommerceViewConfigResult?) {
        _viewConfig = value
        CubeLogger.d(TAG, "_viewConfig set")
        //侧栏数据
        _sideBarLiveData.value = _viewConfig?.viewConfig?.sideBar?.banner
        //高品质
        _qualityLiveData.value = _viewConfig?.viewConfig?.quality?.banner
        //音效
        _audioEffectTipsLiveData.value = _viewConfig?.viewConfig?.audioEffect?.banner
        //我的
        _meTabLiveData.value = _viewConfig?.viewConfig?.meTab?.banner
        //音效列表：没有数据时设为空列表
        val audioEffectDetails = _viewConfig?.audioEffectDetail
        // A missing list becomes an empty list, so the mediator emits [] rather than null.
        if (audioEffectDetails != null) {
            _audioEffectListLiveData.value = audioEffectDetails
        } else {
            _audioEffectListLiveData.value = emptyList()
        }
    }

    /**
     * 拉取会员信息配置
     */
    fun loadCommerceViewConfig() {
        // Cancelling the previous job keeps an older response from overwriting a newer one.
        loadCommerceJob?.let {
            if (it.isActive) it.cancel()
        }

        loadCommerceJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The service call may return null, and only the first emission is awaited.
                val result = membershipService
                    .getCommerceViewConfig(RequestStrategy.ServerPriority)
                    ?.awaitFirst()
                // A null result leaves the previously applied config and banners unchanged.
                if (result != null) {
                    // setViewConfig assigns LiveData values directly, which must happen on the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        setViewConfig(result)
                    }
                }
            } catch (e: Exception) {
                // Failures, including cancellation by a newer load, are only logged; all LiveData
                // keep their prior values.
                CubeLogger.d(TAG, "exp: $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the same listener instances that the init block registered.
     */
    override fun onCleared() {
        super.onCleared()
        membershipService.unregisterMembershipListener(membershipStateListener)
        profileService.unregisterProfileListener(profileStateListener)
        playerController.removePlayerListener(mPlayerListener)
    }

    /**
     * 设置或取消音效
     * @param data    音效的数据模型，与当前选中的音效相同时取消音效
     */
    fun setAudioEffect(data: AudioEffectModel) {

        // Acts as a toggle. If the selected key is "A", tapping "A" yields null, which turns the
        // effect off, while tapping "B" looks up the config for "B". A null data.key also yields
        // null.
        val targetAudioEffect: EffectConfigData? = if (audioEffectManager.getUserSelectedAudioEffect()?.key != data.key) {
            data.key?.let { audioEffectManager.getAudioEffectData(it) }
        } else {
            null
        }

        // The switch runs on the player thread, and its Result is posted back for the mediator to
        // forward as a true/false pair.
        playerController.runInPlayerThread {
            val result = playerController.setAudioEffect(targetAudioEffect)
            this._changeAudioEffectState.postValue(result)
        }

    }
}
