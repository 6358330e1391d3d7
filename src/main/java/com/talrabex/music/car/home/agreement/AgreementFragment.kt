/*
 * Gates entry on the user's choice about the agreement. Agreeing shows a loading state and then,
 * on a later message-queue turn, records the policy permission. A view-lifecycle coroutine then
 * pops this screen, navigates to the home flow and clears the loading state. Declining or pressing
 * back finishes the activity. The shared audio bar is hidden while the view is started and allowed
 * again on stop, and the container height is picked by screen width.
 */
package com.talrabex.music.car.home.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.drivelimit.DriveLimitDelegate
import com.talrabex.music.car.common.report.DriveLimitType
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeAgreementFragmentBinding
import com.talrabex.music.car.player.bar.AudioBarViewModel
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.privacy.CubeUserPrivacy
import kotlinx.coroutines.launch

class AgreementFragment : BaseFragment() {

    private var _binding: HomeAgreementFragmentBinding? = null

    private val binding get() = _binding!!

    private val vmAudioBar by activityViewModels<AudioBarViewModel>()

    /**
     * Registered on the view lifecycle, so the audio bar toggle follows the view's start and stop,
     * not the fragment's.
     */
    private val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> vmAudioBar.toggleAudioBarShowCondition(false)
            Lifecycle.Event.ON_STOP -> vmAudioBar.toggleAudioBarShowCondition(true)
            else -> Unit
        }
    }

    /**
     * Registers the drive-limit delegate for the personal-info guide against the agreement
     * container.
     */
    override fun onInitDelegates(savedInstanceState: Bundle?) {
        super.onInitDelegates(savedInstanceState)
        addDelegate(
            DriveLimitDelegate(
                this,
                R.id.home_agree_container,
                DriveLimitType.PERSONAL_INFO_PROTECT_GUIDE
            )
        )
    }

    /**
     * Both buttons are disabled so that neither choice can be tapped again until hideLoading runs.
     */
    private fun showLoading() {
        binding.let { ub ->
            ub.psvAgreementLoading.showLoading()
            ub.btnAgreementAgree.isEnabled = false
            ub.btnAgreementUnused.isEnabled = false
        }
    }

    internal fun hideLoading() {
        binding.let { ub ->
            ub.psvAgreementLoading.hide()
            ub.btnAgreementAgree.isEnabled = true
            ub.btnAgreementUnused.isEnabled = true
        }
    }

    /**
     * 初始化同意/不同意按钮点击事件
     */
    private fun initButtonClick() {
        //设置同意协议按钮点击事件
        btAgreeClick()
        //设置不同意按钮点击事件
        binding.btnAgreementUnused.apply {
            isSelected = true
            setOnClickListener {
                doOnAgreementResult(false)
            }
        }
    }

    /*
    * 用户同意协议：授权隐私策略后进入主页
    * */
    private fun btAgreeClick() {
        binding.btnAgreementAgree.setOnClickListener {
            showLoading()
            // Runs the permission and navigation after the current click handling returns, once
            // showLoading has taken effect.
            binding.root.post {
                CubeUserPrivacy.permitPolicy()
                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    CubeLogger.d(TAG, "btAgreeClick")
                    doOnAgreementResult(true)
                    CubeLogger.d(TAG, "btAgreeClick end")
                    hideLoading()
                }
            }
        }
    }

    /**
     * Wide screens use the center-dialog height and others use the common dialog height, both read
     * as pixel sizes.
     */
    private fun getWindowHeight(): Int {
        return resources.getDimensionPixelSize(
            if (UiManager.isWideScreen()) com.talrabex.music.car.common.R.dimen.common_center_dialog_height
            else com.talrabex.music.common.arch.R.dimen.common_dialog_height
        )
    }

    /**
     * A false result finishes the host activity instead of navigating.
     */
    internal fun doOnAgreementResult(isAgree: Boolean) {
        if (isAgree) {
            val navController = findNavController()
            // Popping first removes this screen from the back stack, so going back from home does
            // not return to the agreement.
            navController.popBackStack()
            //用户同意协议后进入主页
            navController.navigate(R.id.navigation_home_flow)
        }
        else activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HomeAgreementFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        //根据屏幕尺寸不同，重新设置 高度
        binding.homeAgreeContainerRoot.layoutParams.apply {
            height = getWindowHeight()
        }.also {
            binding.homeAgreeContainerRoot.layoutParams = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding?.psvAgreementLoading?.hide()
        // The binding is cleared after the view goes away, and any later read of binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Back is handled by finishing the activity, the same as declining, and the callback is
        // bound to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
        ) {
            activity?.finish()
        }

        //初始化按钮点击事件
        initButtonClick()
    }

    companion object {
        const val TAG = "AgreementFragment"
    }
}
