/*
 * Shows a two-column grid of sound effects and a membership banner, and turns the shared
 * CommercialViewModel's LiveData into UI. Tapping an item's root asks the view model to apply that
 * effect. The view model reports back through changeAudioEffectState, and the fragment answers
 * with a toast, a login prompt or the membership dialog. Banner data drives the commerce bar's
 * text and purchase click, and both impressions and clicks are reported with a location taken from
 * the parent fragment's arguments. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.talrabex.music.car.player.ui.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.talrabex.biz.playing.getPlayingService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.ui.MembershipCenterDialog
import com.talrabex.music.car.common.ext.getString
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.player.ERROR_CODE_NEED_LOGIN
import com.talrabex.music.car.player.adapter.SoundEffectListAdapter
import com.talrabex.music.car.player.model.AudioEffectModel
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongEffectPanelFragmentBinding
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.utils.dip2px
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import org.json.JSONObject

class SongSoundEffectPanelFragment: BaseFragment() {

    companion object {
        const val TAG = "SongSoundEffectPanelFragment"
    }

    private var _binding: PlayerUiSongEffectPanelFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * observers are tied to viewLifecycleOwner.
     */
    private val binding: PlayerUiSongEffectPanelFragmentBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the effect list, selection and banner state are shared with other
     * fragments of the same activity.
     */
    internal val vm by activityViewModels<CommercialViewModel>()

    /**
     * Created once per fragment instance and kept across view recreation; the first lambda handles
     * clicks and the second supplies the current selection.
     */
    private val listAdapter by lazy {
        SoundEffectListAdapter(
            {
                    id: Int,
                    clickType: Int,
                    item: AudioEffectModel,
                ->
                CubeLogger.d(
                    TAG,
                    "SoundEffectListAdapter.onItemClick(), position: $id, data: $item"
                )
                // 点击整个item 时
                if (clickType == R.id.cl_sound_effect_item_root) {
                    // Only a click on the whole item applies the effect; any other clickType is
                    // only logged.
                    vm.setAudioEffect(item)
                }
            },
            {
                // Read on each call, so the adapter always sees the view model's latest selection.
                vm.selectedAudioEffect
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerUiSongEffectPanelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Runs after initViews so the RecyclerView already has its layout manager and adapter when
        // list updates arrive.
        initObservers()
    }

    private fun initViews() {

        binding.rvSoundEffect.apply {
            setHasFixedSize(true)
            // 防止刷新时闪烁
            itemAnimator = null
            // Two columns; the decoration below adds 24dp of spacing, converted to pixels.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    24.dip2px(),
                    false
                )
            )
            adapter = listAdapter
        }

        // Reports a non-click event with the same location and action type that a purchase click
        // would use.
        impressionManager.bindImpression(binding.flCommerceBar) {
            val (enterLocation, boxActionType) = getBannerEntryLocationAndActionType()
            reportCommercial(
                isClick = false,
                enterLocation = enterLocation,
                boxActionType = boxActionType
            )
        }
    }

    private fun initObservers() {
        vm.audioEffectListLiveData.observe(viewLifecycleOwner) { list ->
            CubeLogger.d(TAG, "audioEffectListLiveData $list")
            listAdapter.submitList(list)
        }

        // The Pair is destructured; when isSet is false the emission is ignored, so only actual
        // change attempts produce feedback.
        vm.changeAudioEffectState.observe(viewLifecycleOwner) { (result, isSet) ->
            if (!isSet) {
                return@observe
            }
            if (result.isSuccess) {
                val effectName = vm.currentSoundEffectName
                // 切换音效成功/关闭音效成功
                val message = if (effectName.isNullOrEmpty()) {
                    resources.getString(R.string.player_ui_switch_audio_effect_disable_successful)
                } else {
                    resources.getString(R.string.player_ui_switch_audio_effect_successful, effectName)
                }

                ToastUtils.show(message ,requireContext())
            } else {
                when(result.errorCode) {
                    // 未登录
                    ERROR_CODE_NEED_LOGIN -> {
                        AccountManager.login(this, getParentEC().apply { enterMethod = "commercial_entry" })
                    }

                    // 非会员
                    2101400 -> {
                        MembershipCenterDialog.open(this, "music_effect_tab_paid_entrance", getParentEC())
                    }
                    else -> {
                        val qualityManager = getPlayingService()?.qualityManager
                        // 沉浸与音效冲突
                        val message = if(result.errorCode == 2100233 &&
                            qualityManager?.getUserSelectedQuality() == qualityManager?.getImmersiveUserSelectedQuality()) {
                            R.string.player_ui_switch_audio_effect_conflict_with_immersive.getString()
                        } else {
                            // 切换失败，捕获未知的设置音效错误
                            resources.getString(R.string.player_ui_switch_audio_effect_failure, result.errorCode)
                        }

                        ToastUtils.show(message, requireContext())
                    }
                }
            }
        }

        vm.audioEffectTipsLiveData.observe(viewLifecycleOwner) { banner ->
            if(banner==null) {
                // A null banner hides the bar and skips all text and click setup.
                binding.flCommerceBar.vg(false)
                return@observe
            }

            binding.flCommerceBar.vg(true)

            // 设置广告容器背景
            binding.flCommerceBar.setBackgroundResource(R.drawable.player_ui_svip_ongoing_gradient_rounded_bg)

            if (vm.audioEffectEnabled) {
                // With an effect enabled, the text becomes the JSON prefix plus the current effect
                // name. An empty or null extra leaves the previous text. Malformed JSON or a
                // missing key throws JSONException.
                val extra: String? = banner.extra.takeIf { !it.isNullOrEmpty() }
                if (extra != null) {
                    val jsonObject = JSONObject(extra)
                    val usingTextPrefix = jsonObject.getString("using_text_prefix")
                    val audioEffectName = vm.currentAudioEffectName
                    binding.txVipTips.text = usingTextPrefix + audioEffectName
                }
            } else {
                binding.txVipTips.text = banner.title
            }

            // 播放高亮字体
            binding.txVipTips.setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_primary_4))

            // 非SVIP时展示购买文案
            if (!AccountManager.isSVIP()) {
                // Non-SVIP users see the subtitle as purchase text.
                binding.txVipPurchase.text = banner.subTitle

                if (!banner.subTitle.isNullOrEmpty()) {
                    // No listener is attached by this emission when the subtitle is null or empty.
                    binding.txVipPurchase.setOnClickListener {
                        val (enterLocation, boxActionType) = getBannerEntryLocationAndActionType()
                        reportCommercial(
                            isClick = true,
                            enterLocation = enterLocation,
                            boxActionType = boxActionType
                        )
                        // Logged-in users go straight to the membership dialog with the banner's
                        // location; others are sent to login first.
                        if (AccountManager.isLogin()) {
                            // 跳转到会员购买页
                            MembershipCenterDialog.open(
                                this,
                                enterLocation,
                                getParentEC()
                            )
                        } else {
                            // 跳转登录拉起弹窗
                            AccountManager.login(this, getParentEC().apply { enterMethod = "commercial_entry" })
                        }
                    }
                }
            } else {
                binding.txVipPurchase.text = ""
            }
        }
    }

    /**
     * 会员banner的埋点
     */
    private fun reportCommercial(isClick: Boolean, enterLocation: String, boxActionType: String) {
        // Clones the current track's event context and overrides scene, page and from with the
        // parent's values before sending the event.
        CubeLogger.d(TAG,"reportCommercial isClick:$isClick enterLocation: $enterLocation" )
        val parentEc = getParentEC()
        val resultEc = vmPlayer.getCurrentTrackEventContext().clone(
            newScene = parentEc.sceneName,
            newPage = parentEc.page,
            newFrom = parentEc.from
        )
        val event = CommercialEventCreator.create(isClick, enterLocation, boxActionType)
        reportService.reportEvent(resultEc, event)
    }

    private fun getBannerEntryLocationAndActionType(): Pair<String, String> {
        // For example, if entrance_location is "x" the result is ("x", "music_effect_banner"); if
        // it is absent the result is ("music_effect_tab_paid_entrance", "top_level_entrance").
        val selfEntryLocation = getParentCommercialEntryLocation()
        return Pair(
            selfEntryLocation ?: "music_effect_tab_paid_entrance",
            if (selfEntryLocation == null) {
                "top_level_entrance"
            } else {
                "music_effect_banner"
            }
        )
    }

    private fun getParentCommercialEntryLocation(): String? {
        // Null when there is no parent fragment, the parent has no arguments, or the key is
        // missing.
        return (this.parentFragment?.arguments)?.getString("entrance_location")
    }

    private fun getParentEC(): EventContext {
        // Falls back to a fresh EventContext when the parent is not a
        // SongSoundSettingDialogFragment or its context is null.
        return (parentFragment as? SongSoundSettingDialogFragment)?.parentEventContext
            ?: EventContext.CREATOR.create()
    }

    /**
     * Created on first use, which is the impression binding in initViews.
     */
    private val impressionManager: SimpleImpressionManager by lazy {
        SimpleImpressionManager()
    }

    private val vmPlayer: PlayerCoreViewModel by lazy {
        // Scoped to the parent fragment; requireParentFragment throws IllegalStateException when
        // this fragment is not nested.
        requireParentFragment().viewModels<PlayerCoreViewModel>().value
    }
}
