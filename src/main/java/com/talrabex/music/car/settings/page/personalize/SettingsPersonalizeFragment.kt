/*
 * Shows the personalization settings page as a list with an on/off toggle and passes toggle taps
 * to the view model. onCreate asks the view model to build its function list, onCreateView
 * inflates the binding and sets the page title from the navigation arguments, and onViewCreated
 * attaches the adapters and starts observing. Each functionGroup1 update replaces the function
 * adapter's list, and a stateEvent that reports failure shows a toast. Turning the toggle off
 * waits for a confirmation dialog, while turning it on is applied at once.
 */
package com.talrabex.music.car.settings.page.personalize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrabex.music.car.navigation.ext.navArgs
import androidx.recyclerview.widget.ConcatAdapter

import com.talrabex.music.car.common.drivelimit.DriveLimitDelegate
import com.talrabex.music.car.common.ext.observeUnSticky
import com.talrabex.music.car.common.report.DriveLimitType
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.dialog.CommonDialog
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.adapter.SettingsDividerAdapter
import com.talrabex.music.car.settings.adapter.SettingsFunctionAdapter
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.databinding.SettingsFragmentPersonalizeBinding
import com.talrabex.music.service.core.log.CubeLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsPersonalizeFragment : BaseFragment() {
    companion object {
        private const val TAG = "SettingsPersonalizeFragment"
    }

    private val navArgs by navArgs<SettingsPersonalizeFragmentArgs>()

    private var _binding: SettingsFragmentPersonalizeBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; reading it
     * outside that window throws NullPointerException.
     */
    private val binding: SettingsFragmentPersonalizeBinding get() = _binding!!

    internal val vmPersonalizeViewModel by viewModels<SettingsPersonalizeViewModel>()

    private val onSettingsFunctionClick by lazy {
        ItemClick<UiSettingsFunction> { position, id, data ->
            CubeLogger.d(
                TAG,
                "SettingsFunctionAdapter.onItemClick, position: $position, data: $data"
            )
            // Only taps on the toggle view id are handled; any other id from the adapter falls
            // through with no effect.
            when (id) {
                R.id.iv_item_settings_function_toggle -> {
                    // isOn is the item's current state, so a tap on an enabled item means the user
                    // wants to switch it off.
                    if (data.isOn) {
                        // Ask for confirmation before turning personalization off
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            // The dialog call suspends until the user answers, and only a true
                            // result commits the change; running in the view lifecycle scope
                            // cancels the wait if the view is destroyed while the dialog is open.
                            if (CommonDialog.dialog(
                                    requireActivity(),
                                    resources.getString(R.string.settings_str_dialog_close_personalize_title),
                                    resources.getString(R.string.settings_str_dialog_close_personalize_msg)
                                )
                            ) {
                                vmPersonalizeViewModel.updatePersonalizeState(false)
                            }
                        }
                    } else {
                        vmPersonalizeViewModel.updatePersonalizeState(true)
                    }
                }
            }
        }
    }
    private val adapterFunctionGroup1 = SettingsFunctionAdapter(onSettingsFunctionClick)
    private val adapterDivider1 = SettingsDividerAdapter()
    /**
     * The function items are followed by the divider adapter's items, and lazy defers building the
     * ConcatAdapter until initView first reads it.
     */
    private val settingsAdapter by lazy { ConcatAdapter(adapterFunctionGroup1, adapterDivider1) }

    private fun initObserve() {
        vmPersonalizeViewModel.functionGroup1.observe(viewLifecycleOwner) {
            adapterFunctionGroup1.submitList(it)
        }

        // Only the failure flag of the event is used; the first component is ignored.
        vmPersonalizeViewModel.stateEvent.observe(viewLifecycleOwner) { (_, isFailure) ->
            if (isFailure) {
                ToastUtils.show(
                    R.string.settings_str_personalize_setting_failure,
                    context
                )
            }
        }
    }

    private fun initView() {
        binding.rvSettings.adapter = settingsAdapter
        // The list's own size does not depend on its contents, so item changes skip a full
        // relayout of the RecyclerView.
        binding.rvSettings.setHasFixedSize(true)
        // No item animator, so a toggle refresh redraws the row without a change animation.
        binding.rvSettings.itemAnimator = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again each time the view is recreated from the back stack.
        vmPersonalizeViewModel.initSettingsFunctions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentPersonalizeBinding.inflate(inflater, container, false)
        binding.pageTitle = navArgs.pageTitle
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment; the
        // observers tied to viewLifecycleOwner stop with it.
        _binding = null
    }

    override fun onInitDelegates(savedInstanceState: Bundle?) {
        super.onInitDelegates(savedInstanceState)
        addDelegate(
            DriveLimitDelegate(
                this,
                R.id.sv_text,
                DriveLimitType.SETTINGS_PERSONALIZED_REC
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observers start, so lists from functionGroup1 go into an
        // adapter that is already on screen.
        initView()
        initObserve()
    }
}
