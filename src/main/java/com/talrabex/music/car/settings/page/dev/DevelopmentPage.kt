/*
 * Fragment that lists the developer entries in a RecyclerView and reacts to taps on them. The view
 * model's list flows through functionGroup1 into SettingsFunctionAdapter, wrapped in a
 * ConcatAdapter. Tapping the device-id or user-id button copies its message to the clipboard, and
 * tapping the PPE entrance opens PPESelectorFragment. A true "ppe_result" written to this page's
 * back stack entry then finishes the activity and ends the process after a short delay. A
 * destination listener, added in onViewCreated and removed in onDestroyView, rebuilds the list
 * whenever navigation comes back to this page.
 */
package com.talrabex.music.car.settings.page.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.adapter.SettingsFunctionAdapter
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.databinding.SettingsFragmentDevBinding
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class DevelopmentPage : BaseFragment() {

    companion object {
        const val TAG = "DevelopmentPage"
    }

    private var _binding: SettingsFragmentDevBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be used between onCreateView
     * and onDestroyView.
     */
    private val binding: SettingsFragmentDevBinding
        get() = _binding!!

    private val pageTitle = "开发者页面"

    private val vm by viewModels<DevPageViewModel>()

    /**
     * Created on first access, which happens while adapterFunctionGroup is built during
     * construction.
     */
    private val onSettingsFunctionClick by lazy {
        ItemClick<UiSettingsFunction> { position, view, data ->
            CubeLogger.d(
                TAG,
                "SettingsFunctionAdapter.onItemClick, position: $position, data: $data"
            )
            when (data.function) {
                is SettingsFunction.Btn -> {
                    val itemData = data.function as SettingsFunction.Btn
                    // Only the device-id and user-id buttons react; any other button id is
                    // ignored.
                    if (itemData.id == R.string.settings_str_function_title_did ||
                        itemData.id == R.string.settings_str_function_title_uid
                    ) {
                        val context = requireContext()
                        // The copied text may be empty when the app log service was unavailable.
                        copyTextToClipboard(context, itemData.msg)
                    }
                }
                is SettingsFunction.Toggle -> Unit
                is SettingsFunction.Entrance -> {
                    val itemData = data.function as SettingsFunction.Entrance
                    if (itemData.id == R.string.settings_ppe_env_v) {
                        // The selector reports back through the "ppe_result" key observed in
                        // initObserve.
                        findNavController().navigate(R.id.PPESelectorFragment)
                    }
                }
            }
        }
    }

    private fun copyTextToClipboard(context: Context, text: String, label: String = "复制的文本") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The confirmation toast is shown only after the clip has been set.
        ToastUtils.show(R.string.settings_str_copy_to_clipboard, requireContext())
    }

    private val settingsAdapter by lazy {
        // Holds a single adapter; it is created on the first initView.
        ConcatAdapter(adapterFunctionGroup)
    }

    private val adapterFunctionGroup = SettingsFunctionAdapter(onSettingsFunctionClick)

    private fun initObserve() {
        // Tied to the view lifecycle, so a recreated view subscribes again and receives the latest
        // list.
        vm.functionGroup1.observe(viewLifecycleOwner) {
            adapterFunctionGroup.submitList(it)
        }
        // At this point the current entry is this page's own, so the key is read from the state
        // the selector writes into; a false result is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("ppe_result")
            ?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    restartAppWithDelay()
                }
            }
    }

    /**
     * NavController calls a newly added listener at once with the current destination, so the list
     * is rebuilt on view creation and again on every return, for example after leaving the PPE
     * selector.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.developmentPage) {
            initPpeEnv()
        }
    }

    private fun initPpeEnv() {
        vm.initDevFunctions()
    }

    private fun initView() {
        binding.rvSettings.let {
            it.adapter = settingsAdapter
            it.setHasFixedSize(true)
            // With no item animator, resubmitting the list swaps rows without change animations.
            it.itemAnimator = null
        }
    }

    /**
     * 延迟重启应用
     */
    private fun restartAppWithDelay() {
        // The coroutine is cancelled if the view is destroyed within the two-second delay, and
        // then neither finish nor exit runs.
        viewLifecycleOwner.lifecycleScope.launch {
            ToastUtils.show(R.string.settings_restart_app_soon, requireContext())
            delay(2000) // 延迟2秒
            requireActivity().finish()
            // Finishing the activity alone would leave the process running; exitProcess(0) ends
            // it.
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filling the list before any view exists lets the first observer receive data
        // immediately.
        vm.initDevFunctions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsFragmentDevBinding.inflate(inflater, container, false)
        binding.pageTitle = pageTitle
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the add in onViewCreated, so repeated view creation never stacks listeners.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
        initView()
        initObserve()
    }
}
