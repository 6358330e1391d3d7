/*
 * Centered dialog fragment that presents an immersive-sound upsell built from a StartupDialogInfo.
 * show() packs the info, the event context and the player type into arguments, and onViewCreated
 * reads them back to bind text, a gradient title and an icon, wire the buttons, set outside-touch
 * cancelling and start an optional auto-dismiss timer. The CTA opens the sound settings screen
 * and, on the player thread, applies the immersive user-selected quality, showing a toast if that
 * succeeds. Every close path except a user cancel goes through internalDismiss, which logs a click
 * event tagged with how the dialog closed. onResume records the dialog as shown and reports an
 * exposure event.
 */
package com.talrabex.music.car.home.music.immersiveupsell

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.startupdialog.getStartupDialogService
import com.talrabex.biz.startupdialog.model.StartupDialogInfo
import com.talrabex.music.biz.common.api.getEventService
import com.talrabex.music.car.common.ext.bindImageUrl
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeImmersiveUpsellDialogBinding
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.utils.CommercialEventCreator
import com.talrabex.music.car.player.utils.dip2px
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.biz.playing.getPlayingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 沉浸声权益介绍弹窗
 */
class ImmersiveUpsellDialogFragment : BaseCenterDialogFragment() {

    companion object {
        private const val KEY_DIALOG_INFO = "key_dialog_info"
        private const val KEY_PLAYER_TYPE = "key_player_type"
        /**
         * The delegate also looks up this tag to avoid showing a second copy.
         */
        const val TAG = "ImmersiveUpsellDialog"

        fun show(
            fragmentManager: FragmentManager,
            dialogInfo: StartupDialogInfo,
            type: PlayerType?,
            eventContext: EventContext
        ) {
            ImmersiveUpsellDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DIALOG_INFO, dialogInfo)
                    putParcelable("parent_event_context", eventContext)
                    // The type may be null. getPlayerType then returns null, and so does
                    // getPlayerController, which sends the CTA down the direct-dismiss path.
                    putParcelable(KEY_PLAYER_TYPE, type)
                }
            }.show(fragmentManager, TAG)
        }
    }

    private var _binding: HomeImmersiveUpsellDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because of the !! on the cleared backing field.
     */
    private val binding: HomeImmersiveUpsellDialogBinding
        get() = _binding!!

    private fun getDialogInfo(): StartupDialogInfo? {
        return arguments?.getParcelable(KEY_DIALOG_INFO)
    }

    private fun getPlayerType(): PlayerType? {
        return arguments?.getParcelable(KEY_PLAYER_TYPE)
    }

    private fun getPlayerController(): IPlayerController? {
        val type = getPlayerType() ?: return null
        return LunaPlayer.getOrBuildPlayerController(type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HomeImmersiveUpsellDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The window is sized in dp and converted to pixels, 800 wide by 702 high.
     */
    override val windowHeight: Int
        get() = 702.dip2px()

    override val windowWidth: Int
        get() = 800.dip2px()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogInfo = getDialogInfo()
        if (dialogInfo == null) {
            // Missing info is reported as an unexpected state, and the dialog then closes without
            // binding anything.
            IllegalStateException("dialogInfo is null, dismiss").ensureNotReachHere()
            dismiss()
            return
        }

        bindData(dialogInfo)
        initClickListeners()
        initCancelable(dialogInfo)
        initCountdown(dialogInfo)
    }

    private fun bindData(info: StartupDialogInfo) {
        // 标题
        binding.tvTitle.text = info.title
        // 处理字符串渐变
        binding.tvTitle.paint.shader = LinearGradient(
            0f, 0f, 0f, binding.tvTitle.textSize, Color.parseColor("#D5BC7F"), Color.parseColor("#9E7A19"),
            Shader.TileMode.CLAMP
        )
        // The shader runs vertically from the top of the text to one text-size below it, with
        // CLAMP holding the end colours past that. Invalidating redraws the title with the
        // gradient applied.
        binding.tvTitle.invalidate()

        // 副标题（用 content 字段）
        binding.tvSubtitle.text = info.content
        // 按钮文案
        binding.tvCta.text = info.buttonText
        // topIcon
        bindImageUrl(binding.ivIcon, info.topIcon, null, null, circleCrop = true, corner = null, notSizeMultiplier = false)
    }

    private fun initClickListeners() {
        // 关闭按钮
        binding.ivClose.setDebounceOnClickListener {
            internalDismiss("close")
        }
        // 去会员
        binding.tvCta.setDebounceOnClickListener {
            // The controller is resolved before navigation, from the stored player type.
            val playerController = getPlayerController()
            findRootNavController().navigate(
                R.id.songSoundSettingDialogFragment,
                bundleOf(
                    "is_main_player" to (getPlayerType() == DefaultPlayerType.MAIN),
                    "type" to "quality",
                    "parent_event_context" to findEventContext(),
                    "entrance_location" to "invite_open_immersive_popup"
                )
            )
            // This block runs on the player thread, so the toast is posted back to Main through
            // lifecycleScope.
            playerController?.runInPlayerThread { controller ->
                // 应用沉浸声音质
                val changed = getPlayingService()?.qualityManager?.getImmersiveUserSelectedQuality()
                    ?.let {
                        controller.setUserSelectedQuality(it)
                    } ?: Result(false, null)
                // 判断音质是否有变化，有的话给个toast
                if (changed.isSuccess) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        this@ImmersiveUpsellDialogFragment.context?.let { ctx ->
                            ToastUtils.show(R.string.immersive_quality_change_sucess, ctx)
                        }
                    }
                }
                // With a controller, the CTA closes the dialog from inside this player-thread block.
                internalDismiss("vip_entry")
            }
            // Without a controller the player-thread block never runs, so exactly one of the two
            // paths dismisses.
            if (playerController == null) {
                internalDismiss("vip_entry")
            }
        }
    }

    private fun initCancelable(info: StartupDialogInfo) {
        // info.cancelable decides whether a touch outside the window closes the dialog. Nothing
        // happens if the dialog does not exist yet.
        dialog?.setCanceledOnTouchOutside(info.cancelable)
    }

    private fun initCountdown(info: StartupDialogInfo) {
        // A null countdown means the dialog stays until the user closes it.
        val seconds = info.countdownSeconds ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Seconds become milliseconds; for example, 5 gives a 5000 ms delay. The timer uses
            // the view's scope, so it stops if the view is destroyed first.
            delay(seconds * 1000L)
            internalDismiss("auto_cancel")
        }
    }

    /**
     * Logging runs on the caller's thread, which can be the player thread for the CTA. The dismiss
     * itself is always posted to Main.
     */
    internal fun internalDismiss(closeMethod: String) {
        logCommercialEntryClickEvent(closeMethod)
        lifecycleScope.launch(Dispatchers.Main) {
            dismiss()
        }
    }

    /**
     * Back presses and outside touches arrive here instead of through internalDismiss, so they get
     * their own "cancel" log.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // 用户主动取消弹窗，记录为 cancel
        logCommercialEntryClickEvent("cancel")
    }

    override fun onResume() {
        super.onResume()
        // The dialog is recorded as shown on every resume, not only the first one.
        getDialogInfo()?.dialogId?.let { dialogId ->
            getStartupDialogService()?.recordDialogShown(dialogId)
        }

        val event = CommercialEventCreator.create(
            isClick = false,
            entranceLocation = "invite_open_immersive_popup",
            actionType = "top_level_entrance"
        )
        // The exposure event is the non-click counterpart of the close events logged below.
        getEventService()?.reportEvent(findEventContext(), event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held and later binding reads fail fast.
        _binding = null
    }

    /**
     * closeMethod is passed as entryType and takes one of close, vip_entry, auto_cancel or cancel.
     */
    private fun logCommercialEntryClickEvent(closeMethod: String) {
        val event = CommercialEventCreator.create(
            isClick = true,
            entranceLocation = "invite_open_immersive_popup",
            actionType = "top_level_entrance",
            entryType = closeMethod
        )
        getEventService()?.reportEvent(findEventContext(), event)
    }
}
