/*
 * Shows the parent sound-settings dialog's sound-quality options as a list, switches quality on
 * click, and shows a membership banner. The player view model belongs to the parent fragment, so
 * this panel shares the quality list and the switch results with it. The commercial view model
 * belongs to the activity. A click calls setSoundQuality. The result then arrives on
 * changeSoundQualityState, which either navigates up or, by error code, opens login, opens the
 * membership center or shows a toast. Impressions and clicks on VIP-tagged items and on the banner
 * all go through reportCommercial, which takes its entry location from the parent's
 * "entrance_location" argument.
 */
package com.talrabex.music.car.player.ui.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talrabex.biz.membership.net.NetBanner
import com.talrabex.biz.playing.getPlayingService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.ui.MembershipCenterDialog
import com.talrabex.music.car.common.ext.getString
import com.talrabex.music.car.common.ext.observeUnSticky
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.ERROR_CODE_NEED_LOGIN
import com.talrabex.music.car.player.adapter.SoundQualityListAdapter
import com.talrabex.music.car.player.model.ChangeUserSelectedQualityResult
import com.talrabex.music.car.player.model.SoundQualityMode
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongQualityPanelFragmentBinding
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 切换音质的面板fragment
 * 是[SongSoundSettingDialogFragment]的子fragment
 */
internal class SongSoundQualityPanelFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: PlayerUiSongQualityPanelFragmentBinding? = null
    private val binding: PlayerUiSongQualityPanelFragmentBinding get() = _binding!!

    // parent fragment shared
    private val vmPlayer: PlayerCoreViewModel by lazy {
        // Resolved lazily from the parent fragment's store, so it is first read only after
        // attachment; requireParentFragment throws if there is no parent.
        requireParentFragment().viewModels<PlayerCoreViewModel>().value
    }
    /**
     * Activity-scoped, so values written here, such as clickSoundQuality, outlive this panel after
     * it navigates up.
     */
    private val vmCommercial: CommercialViewModel by activityViewModels()

    /**
     * The second callback ignores clicks on any view other than the item root. The third lets the
     * adapter read the selected label from vmPlayer each time it asks.
     */
    private val listAdapter by lazy {
        SoundQualityListAdapter(
            ItemShow { _, data -> onSoundQualityItemShow(data) },
            { _, id, mode ->
                if (id == R.id.cl_sound_quality_item_root) {
                    onSoundQualityItemClick(mode)
                }
            },
            { vmPlayer.getSelectedSoundQualityLabel() }
        )
    }

    // 商业化上报组件
    private val impressionManager by lazy { SimpleImpressionManager() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = PlayerUiSongQualityPanelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not retained; the observers
        // are bound to viewLifecycleOwner and stop with it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView and banner are set up before the observers start delivering data that
        // writes into them.
        initViews()
        initObservers()
    }

    private fun initObservers() {
        vmPlayer.supportSoundQualityList.observe(viewLifecycleOwner) { data ->
            listAdapter.submitList(data)
        }
        vmPlayer.changeSoundQualityState.observeUnSticky(viewLifecycleOwner) { data: ChangeUserSelectedQualityResult ->
            val response = data.result
            if (response.isSuccess) {
                // 切换音质成功后返回上一页
                vmCommercial.clickSoundQuality = vmPlayer.getSelectedSoundQualityLabel()
                this.findRootNavController().navigateUp()
            } else {
                when (response.errorCode) {
                    // 未登录
                    ERROR_CODE_NEED_LOGIN -> {
                        // If the parent is not SongSoundSettingDialogFragment, eventContext is
                        // null, enterMethod is not set and login receives null.
                        val eventContext = (parentFragment as? SongSoundSettingDialogFragment)?.parentEventContext
                        eventContext?.enterMethod = "commercial_entry"
                        AccountManager.login(this, eventContext)
                    }
                    // 非会员，打开会员中心
                    2101400 -> {
                        // Only the location is used. Example: with no parent entrance_location and
                        // a quality label "hq", the location becomes "music_quality_tab_hq".
                        val (location, _) = getUserSelectedQualityEntryLocationAndActionType(data.userSelectedQuality)
                        MembershipCenterDialog.open(this, location, parentEC)
                    }
                    // 与沉浸式音质冲突
                    2100233 -> {
                        val userSelectedQuality = data.userSelectedQuality
                        // When the failed choice equals the immersive quality, the specific
                        // conflict text is shown. Otherwise, including when there is no playing
                        // service, the generic failure text with the error code is shown.
                        val message = if (userSelectedQuality == getPlayingService()?.qualityManager?.getImmersiveUserSelectedQuality()) {
                            R.string.player_ui_switch_immersive_quality_conflict_with_effect.getString()
                        } else {
                            resources.getString(
                                R.string.player_ui_switch_audio_effect_failure,
                                response.errorCode
                            )
                        }
                        ToastUtils.show(message, requireContext())
                    }
                    else -> {
                        ToastUtils.show(
                            resources.getString(
                                R.string.player_ui_switch_audio_effect_failure,
                                response.errorCode
                            ),
                            requireContext()
                        )
                    }
                }
            }
        }

        vmCommercial.qualityLiveData.observe(viewLifecycleOwner) { data: NetBanner? ->
            if (data == null) {
                // A null banner hides the bar and skips all the styling below.
                binding.flCommerceBar.vg(false)
                return@observe
            }
            CubeLogger.d(TAG, "qualityLiveData received isSVIP:${AccountManager.isSVIP}")
            binding.flCommerceBar.vg(true)
            binding.flCommerceBar.setBackgroundResource(R.drawable.player_ui_svip_ongoing_gradient_rounded_bg)
            binding.txVipTips.setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_4))
            binding.txVipTips.text = data.title
            // Only non-SVIP users get purchase text; the click listener is attached only when that
            // subtitle is non-empty.
            if (!AccountManager.isSVIP) {
                binding.txVipPurchase.text = data.subTitle
                if (!data.subTitle.isNullOrEmpty()) {
                    binding.txVipPurchase.setOnClickListener {
                        val (location, actionType) = getBannerEntryLocationAndActionType()
                        reportCommercial(true, location, actionType, "vip_entry")
                        if (AccountManager.isLogin) {
                            //会员页
                            MembershipCenterDialog.open(this, location, parentEC)
                        } else {
                            val eventContext = (parentFragment as? SongSoundSettingDialogFragment)?.parentEventContext
                            eventContext?.enterMethod = "commercial_entry"
                            AccountManager.login(this, eventContext)
                        }
                    }
                }
            } else {
                binding.txVipPurchase.text = ""
            }
        }
    }

    /**
     * Falls back to a freshly created EventContext on every read when the parent is not the
     * settings dialog.
     */
    private val parentEC: EventContext
        get() = (parentFragment as? SongSoundSettingDialogFragment)?.parentEventContext
            ?: EventContext.create()

    private fun initViews() {
        binding.rvSoundQuality.run {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = listAdapter
            addItemDecoration(
                LinearItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.player_ui_song_sound_quality_list_decoration),
                    false
                )
            )
        }
        binding.flCommerceBar.run {
            // Each impression of the banner reports a non-click event with the banner's location
            // and action type.
            impressionManager.bindImpression(this) {
                val (location, actionType) = getBannerEntryLocationAndActionType()
                reportCommercial(false, location, actionType)
            }
        }
    }

    private fun isContainsVip(data: SoundQualityMode): Boolean {
        // Case-insensitive substring test: a tag "SVIP" lowercases to "svip" and matches; null
        // tags give false.
        return data.tags?.any { it.lowercase().contains("vip") } ?: false
    }

    /**
     * 音质列表点击
     */
    private fun onSoundQualityItemClick(data: SoundQualityMode) {
        if (isContainsVip(data)) {
            // The click is reported before the switch is requested, whatever the switch result
            // later is.
            val (location, actionType) = getUserSelectedQualityEntryLocationAndActionType(data.quality)
            reportCommercial(true, location, actionType, source = "vip_entry")
        }
        vmPlayer.setSoundQuality(data)
    }

    private fun onSoundQualityItemShow(data: SoundQualityMode) {
        // Only VIP-tagged items produce impression reports.
        if (isContainsVip(data)) {
            val (location, actionType) = getUserSelectedQualityEntryLocationAndActionType(data.quality)
            reportCommercial(false, location, actionType)
        }
    }

    /**
     * 商业化相关上报
     */
    private fun reportCommercial(
        isClick: Boolean,
        enterLocation: String?,
        actionType: String?,
        source: String? = null
    ) {
        CubeLogger.d(TAG, "reportCommercial isClick:$isClick enterLocation: $enterLocation")
        // Read once into a local so that scene, page and from all come from the same context, even
        // when the getter falls back to a new one.
        val parentEC = parentEC
        val currentTrackEventContext = vmPlayer.getCurrentTrackEventContext()
        // Keeps the current track's context but replaces scene, page and from with the parent's
        // values.
        val eventContext = currentTrackEventContext.clone(
            newScene = parentEC.sceneName,
            newPage = parentEC.page,
            newFrom = parentEC.from
        )
        // A null enterLocation is sent as an empty string.
        val event = CommercialEventCreator.create(
            isClick,
            enterLocation.orEmpty(),
            actionType,
            source
        )
        reportService.reportEvent(eventContext, event)
    }

    private fun getBannerEntryLocationAndActionType(): Pair<String, String> {
        val parentCommercialEntryLocation = getParentCommercialEntryLocation()
        // Example: with parent location "abc" this returns ("abc", "music_quality_banner"); with
        // none it returns ("music_quality_tab_paid_entrance", "top_level_entrance").
        val location = parentCommercialEntryLocation ?: "music_quality_tab_paid_entrance"
        return location to (if (parentCommercialEntryLocation == null) "top_level_entrance" else "music_quality_banner")
    }

    private fun getUserSelectedQualityEntryLocationAndActionType(userSelectedQuality: UserSelectedQuality): Pair<String, String> {
        val parentCommercialEntryLocation = getParentCommercialEntryLocation()
        // Example: with no parent location and label "hq" this returns ("music_quality_tab_hq",
        // "top_level_entrance"); with "abc" it returns ("abc", "music_quality_hq").
        val location = parentCommercialEntryLocation ?: "music_quality_tab_${userSelectedQuality.label}"
        return location to (if (parentCommercialEntryLocation == null) "top_level_entrance" else "music_quality_${userSelectedQuality.label}")
    }

    /**
     * 读取父fragment传入的entrance_location参数，用于区分商业化埋点场景，可能为null
     */
    private fun getParentCommercialEntryLocation(): String? {
        // Null when there is no parent, the parent has no arguments or the key is absent.
        return parentFragment?.arguments?.getString("entrance_location")
    }

    companion object {
        const val TAG = "SongSoundQualityPanelFragment"
    }
}
