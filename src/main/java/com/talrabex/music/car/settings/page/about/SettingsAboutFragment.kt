/*
 * Shows the About settings page as one RecyclerView that stacks a logo row, a divider and a
 * function list fed by SettingsAboutViewModel. The view model is filled in onCreate, and the list
 * is observed from onViewCreated for as long as the view lives. Clicking an entry navigates
 * through the root NavController, a button runs its action, and a toggle does nothing here. Rapid
 * taps on the logo can open debug tools when the platform config allows it.
 */
package com.talrabex.music.car.settings.page.about

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talrabex.music.car.navigation.ext.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.debug.IDebugService
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.settings.adapter.SettingsAppLogoAdapter
import com.talrabex.music.car.settings.adapter.SettingsDividerAdapter
import com.talrabex.music.car.settings.adapter.SettingsFunctionAdapter
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.databinding.SettingsFragmentAboutBinding
import com.talrabex.music.service.core.config.CubePlatformConfig

class SettingsAboutFragment : BaseFragment() {
    companion object {
        private const val TAG = "SettingsAboutFragment"
        private const val CLICK_INTERVAL = 500
        private const val COUNT_THRESHOLD = 6
    }

    private var _binding: SettingsFragmentAboutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val pageTitle get() = navArgs.pageTitle ?: ""
    private var time = 0L
    // 表示累加的次数
    private var count = 1

    private val vmAbout by viewModels<SettingsAboutViewModel>()
    private val navArgs: SettingsAboutFragmentArgs by navArgs()

    private val onSettingsFunctionClick by lazy {
        ItemClick<UiSettingsFunction> { _, _, data ->
            val function = data.function
            when (function) {
                is SettingsFunction.Toggle -> Unit
                is SettingsFunction.Entrance -> {
                    function.onClick(findRootNavController())
                }
                is SettingsFunction.Btn -> {
                    function.onClick()
                }
            }
        }
    }

    private val onSettingsLogoClick by lazy {
        ItemClick<Unit> { _, _, _ ->
            enableBlankDoor()
        }
    }

    private val adapterFunctionGroup1 = SettingsFunctionAdapter(
        onSettingsFunctionClick
    )

    /**
     * The adapters are fields, so they outlive each view and are attached again by initView when
     * the view is recreated.
     */
    private val adapterDivider = SettingsDividerAdapter().apply {
        toggleShowHide(true)
    }

    private val adapterAppLogo = SettingsAppLogoAdapter(onSettingsLogoClick).apply {
        // A single Unit item makes the logo appear exactly once.
        submitList(listOf(Unit))
    }

    private val settingsAdapter by lazy {
        ConcatAdapter(
            adapterAppLogo,
            adapterDivider,
            adapterFunctionGroup1
        )
    }

    /**
     * Counts logo taps spaced less than 500 ms apart, and a slower tap restarts the streak at 1.
     * Example: six taps 300 ms apart take count from 1 to 6, which reaches COUNT_THRESHOLD and
     * opens the debug tools if IDebugService is available.
     */
    private fun enableBlankDoor() {
        if (!CubePlatformConfig.enableWaterMarking()) {
            return
        }

        val now = SystemClock.uptimeMillis()

        if (now - time < CLICK_INTERVAL) {
            count++
        } else {
            count = 1
        }

        time = now

        if (count < COUNT_THRESHOLD) {
            return
        }

        CubeServiceManager.getServiceOrNull(IDebugService::class.java)
            ?.openDebugTools(this)

        // Resetting to 0 means six more quick taps are needed before the tools open again.
        count = 0
    }

    private fun initObserve() {
        vmAbout.functionGroup1.observe(viewLifecycleOwner) {
            adapterFunctionGroup1.submitList(it)
        }
    }

    private fun initView() {
        binding.rvSettings.apply {
            adapter = settingsAdapter
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, so it is not repeated when only
        // the view is recreated.
        vmAbout.initSettingsFunctions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentAboutBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            pageTitle = this@SettingsAboutFragment.pageTitle
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the long-lived ConcatAdapter drop its reference to this
        // RecyclerView before the binding is released.
        binding.rvSettings.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }
}
