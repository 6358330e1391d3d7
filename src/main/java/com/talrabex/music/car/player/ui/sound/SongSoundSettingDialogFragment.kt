/*
 * Shows a dialog with a tab strip linked to a pager of sound-setting pages, and reports analytics
 * events for showing and closing it. Arguments pick the first tab and whether the main or sub
 * player is used, and the activity-scoped CommercialViewModel supplies the tab list. Each resume
 * and each tab switch stores an enter method in enterMethod and sends a show event. Closing sends
 * one close event that uses the last stored enter method, the isCancel flag and
 * vm.clickSoundQuality.
 */
package com.talrabex.music.car.player.ui.sound

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.report.event.ActionSheetCloseEvent
import com.talrabex.music.car.common.report.event.ActionSheetShowEvent
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.player.adapter.SongSoundSettingAdapter
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongSoundSettingFragmentBinding
import com.talrabex.music.car.player.vm.CommercialViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.PlayerType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SongSoundSettingDialogFragment : BaseCenterDialogFragment() {
    companion object {
        const val KEY_SOUND_SETTING_TYPE = "type"
        const val KEY_SOUND_SETTING_QUALITY = "quality"
        const val KEY_SOUND_SETTING_EFFECT = "effect"
        private const val TAG = "SongSoundSettingDialogFragment"
        const val KEY_IS_MAIN_PLAYER = "is_main_player"
        const val KEY_COMMERCIAL_ENTRANCE_LOCATION = "entrance_location"
    }

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException.
     */
    private var _binding: PlayerUiSongSoundSettingFragmentBinding? = null
    private val binding: PlayerUiSongSoundSettingFragmentBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so its fields outlive this dialog; onCreate resets clickSoundQuality
     * for that reason.
     */
    private val vm by activityViewModels<CommercialViewModel>()

    /**
     * Falls back to "quality" when there are no arguments or the type key is absent.
     */
    private val settingType: String by lazy {
        arguments?.getString(KEY_SOUND_SETTING_TYPE) ?: KEY_SOUND_SETTING_QUALITY
    }

    private val playerType: PlayerType
        get() = if (isMainPlayer) DefaultPlayerType.MAIN else DefaultPlayerType.SUB

    /**
     * Bundle.getBoolean already gives false for a missing key, so the elvis only covers null
     * arguments.
     */
    private val isMainPlayer
        get() = arguments?.getBoolean(KEY_IS_MAIN_PLAYER) ?: false

    /**
     * Bound once, on first access, to the player chosen by isMainPlayer at that moment; the first
     * access is normally initPlayer in onViewCreated.
     */
    private val vmPlayer by lazy {
        viewModels<PlayerCoreViewModel>().value.apply {
            bindPlayer(playerType)
        }
    }

    // 弹窗被取消时为true
    private var isCancel = false

    // 进入方式
    private var enterMethod: String = ""

    /**
     * For a cancel (back press or outside touch) this runs before onDismiss, so reportDismiss sees
     * true; a plain dismiss leaves it false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        CubeLogger.d(TAG, "onCancel dialog")
        isCancel = true
    }

    /**
     * Clears state so that a new instance starts with no cancel flag and no sound quality clicked
     * in an earlier showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancel = false
        vm.clickSoundQuality = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerUiSongSoundSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        reportDismiss(isCancel)
    }

    /**
     * The coroutine uses the view lifecycle, so it is cancelled if the view is destroyed before
     * the delay ends. Every resume resets enterMethod to an "enter_" value, even after the user
     * has switched tabs.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            // 延迟100ms后更新进入方式并上报展示
            delay(100)
            updateEnterMethod(false)
            reportShow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initObservers() {
        initPlayer()
    }

    private fun initPlayer() {
        // Passes the view lifecycle to the player view model's observer, so observation ends with
        // this dialog's view.
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
    }

    /**
     * 用户进入该页面，则不能左右滑动
     */
    private fun initViews() {
        // Tabs come from vm.defaultTabList; indexOfFirst returns -1 when no tab has the requested
        // type.
        binding.playerUiSongSoundVp.adapter = SongSoundSettingAdapter(
            this@SongSoundSettingDialogFragment,
            viewLifecycleOwner.lifecycle
        )
        CubeLogger.d(TAG, "typeStr: $settingType")
        // 加载功能页面里的quality或者effect
        binding.playerUiSongSoundVp.setCurrentItem(
            vm.defaultTabList.indexOfFirst { it.tabType == settingType }
        )
        // The arguments after the pager are autoRefresh = true and smoothScroll = false. The
        // selection listener below is added after attach, so selecting a tab while attaching does
        // not send a show event.
        TabLayoutMediator(
            binding.playerUiSongSoundTl,
            binding.playerUiSongSoundVp,
            true,
            false,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val item = vm.defaultTabList[position]
                tab.setText(item.tabName)
                tab.setContentDescription(item.tabName)
                // 清除长按提示
                TooltipCompat.setTooltipText(tab.view, null)
            }).attach()

        // 禁用滑动
        binding.playerUiSongSoundVp.isUserInputEnabled = false

        // 监听tab切换
        binding.playerUiSongSoundTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateEnterMethod(fromTabSelection = true)
                // 切换tab，则重新上报
                reportShow()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Receives isCancel from onDismiss; the logged value is the only use of the parameter here.
     */
    private fun reportDismiss(isCancel: Boolean) {
        CubeLogger.d(TAG, "onDismiss dialog isCancel: $isCancel")
        val eventContext = vmPlayer
            .getCurrentTrackEventContext()
            .clone(parentEventContext.sceneName, newPage = parentEventContext.page)
            .apply {
                this.enterMethod = this@SongSoundSettingDialogFragment.enterMethod
            }
        // Both "enter_music_quality" and "change_music_quality" map to "music_quality_tab". Any
        // other value, including an empty string from a dismiss before the 100 ms delay ends, maps
        // to "music_effect_tab".
        val enterFrom = if (enterMethod.contains(KEY_SOUND_SETTING_QUALITY)) {
            "music_quality_tab"
        } else {
            "music_effect_tab"
        }
        // vm.clickSoundQuality is empty unless the pages set it while this dialog was open.
        val event = ActionSheetCloseEvent(
            "music_quality_effect_select",
            AccountManager.membershipType,
            this.enterMethod,
            enterFrom,
            vm.clickSoundQuality
        ).apply {
            queueType = eventContext.queueType
        }
        reportService.reportEvent(eventContext, event)
    }

    /**
     * Takes the current track's context and moves it to the parent's scene and page, as
     * reportDismiss does.
     */
    private fun reportShow() {
        val eventContext = vmPlayer
            .getCurrentTrackEventContext()
            .clone(parentEventContext.sceneName, newPage = parentEventContext.page)
            .apply {
                this.enterMethod = this@SongSoundSettingDialogFragment.enterMethod
            }
        val event = ActionSheetShowEvent(
            "music_quality_effect_select",
            AccountManager.membershipType,
            this.enterMethod
        ).apply {
            queueType = eventContext.queueType
        }
        reportService.reportEvent(eventContext, event)
    }

    /**
     * Example: settingType "effect" gives "enter_music_effect"; switching to a tab whose type is
     * "quality" then gives "change_music_quality".
     */
    private fun updateEnterMethod(fromTabSelection: Boolean = false) {
        enterMethod = if (fromTabSelection) {
            // Reads the tab strip through binding, so this branch needs the view to exist.
            val tabPosition = binding.playerUiSongSoundTl.selectedTabPosition
            val typeStr = vm.defaultTabList[tabPosition].tabType
            if (typeStr == KEY_SOUND_SETTING_QUALITY) {
                "change_music_quality"
            } else {
                "change_music_effect"
            }
        } else {
            if (settingType == KEY_SOUND_SETTING_QUALITY) {
                "enter_music_quality"
            } else {
                "enter_music_effect"
            }
        }
    }

    /**
     * Falls back to a newly created EventContext when the arguments carry none.
     */
    val parentEventContext: EventContext
        get() = arguments?.getParcelable("parent_event_context")
            ?: EventContext.CREATOR.create()
}
