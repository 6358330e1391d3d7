/*
 * Builds the settings screen as one RecyclerView fed by a ConcatAdapter that chains four function
 * groups, dividers, a logout row and an app info row. The view model supplies each group's list
 * and a login state. Observers submit the lists and show or hide rows according to that state. Row
 * clicks are routed by function type, and the report, dislike and clean-cache buttons first need a
 * login or a confirmation dialog. The functions are initialized in onCreate, and observers attach
 * to the view lifecycle in onViewCreated.
 */
package com.talrabex.music.car.settings.page.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrabex.music.car.navigation.ext.navArgs
import androidx.recyclerview.widget.ConcatAdapter

import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.ext.subscribe
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.dialog.CommonDialog
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.adapter.SettingsAppInfoAdapter
import com.talrabex.music.car.settings.adapter.SettingsDividerAdapter
import com.talrabex.music.car.settings.adapter.SettingsFunctionAdapter
import com.talrabex.music.car.settings.adapter.SettingsLogoutAdapter
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.data.show
import com.talrabex.music.car.settings.databinding.SettingsFragmentMainBinding
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.service.core.log.CubeLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsMainFragment : BaseFragment() {
    companion object {
        private const val TAG = "SettingsMainFragment"
    }

    private var _binding: SettingsFragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: SettingsMainFragmentArgs by navArgs()

    /**
     * An absent nav argument gives an empty title rather than null.
     */
    private val pageTitle: String
        get() = args.pageTitle ?: ""

    private val vmSettings: SettingsMainViewModel by viewModels()
    /**
     * A single handler is shared by all four function adapters, so a row behaves the same
     * whichever group it sits in.
     */
    private val onSettingsFunctionClick by lazy {
        ItemClick<UiSettingsFunction> { position, _, data ->
            CubeLogger.d(TAG, "SettingsFunctionAdapter.onItemClick, position: $position, data: $data")
            when (val sf = data.function) {
                is SettingsFunction.Toggle -> Unit
                is SettingsFunction.Entrance -> {
                    sf.onClick(findRootNavController())
                }
                is SettingsFunction.Btn -> {
                    // Button ids are string resource ids. Three titles are intercepted for a login
                    // check or a confirmation dialog, and any other button runs its own onClick.
                    when (sf.id) {
                        R.string.settings_str_function_title_report_music -> report()
                        R.string.settings_str_function_title_dislike -> dislike()
                        R.string.settings_str_function_title_clean_cache -> confirmCleanCache()
                        else -> sf.onClick()
                    }
                }
            }
        }
    }

    private val adapterFunctionGroup1 = SettingsFunctionAdapter(onSettingsFunctionClick)
    private val adapterDivider1 = SettingsDividerAdapter()
    private val adapterFunctionGroup2 = SettingsFunctionAdapter(onSettingsFunctionClick)
    private val adapterDivider2 = SettingsDividerAdapter()
    private val adapterFunctionGroup3 = SettingsFunctionAdapter(onSettingsFunctionClick)
    private val adapterDivider3 = SettingsDividerAdapter()
    private val adapterFunctionGroup4 = SettingsFunctionAdapter(onSettingsFunctionClick)
    private val adapterDivider4 = SettingsDividerAdapter()

    private val adapterLogout = SettingsLogoutAdapter { _, _, data ->
        CubeLogger.d(TAG, "SettingsLogoutAdapter.onItemClick, data: $data")
        // A click while logged out is ignored; the row itself is hidden in that state by the
        // logState observer.
        if (data.isLogin) {
            // Launched in the view lifecycle scope, so waiting on the dialog is cancelled if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val state = CommonDialog.dialog(
                    requireActivity(),
                    requireContext().getString(R.string.settings_str_dialog_logout_title)
                )
                if (state) {
                    AccountManager.logout()
                    // With inclusive false, the home destination stays on the stack and becomes
                    // the top.
                    findRootNavController().popBackStack(com.talrabex.music.car.navigation.R.id.homeFragment, false)
                }
            }
        }
    }

    private val adapterAppInfo = SettingsAppInfoAdapter()

    private val settingsAdapter by lazy {
        // Argument order is the on-screen order. The logout row sits between group 4 and the
        // fourth divider.
        ConcatAdapter(
            adapterFunctionGroup1,
            adapterDivider1,
            adapterFunctionGroup2,
            adapterDivider2,
            adapterFunctionGroup3,
            adapterDivider3,
            adapterFunctionGroup4,
            adapterLogout,
            adapterDivider4,
            adapterAppInfo
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than on every view recreation, since the adapters
        // and view model outlive the view.
        vmSettings.initSettingsFunctions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentMainBinding.inflate(inflater, container, false).apply {
            this.pageTitle = this@SettingsMainFragment.pageTitle
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment fields that outlive the view. Detaching them before dropping
        // the binding stops the adapter from holding on to the destroyed RecyclerView.
        binding.rvSettings.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    private fun initView() {
        binding.rvSettings.apply {
            adapter = settingsAdapter
            setHasFixedSize(true)
            // Without an animator, list submissions and show/hide toggles change rows without
            // animation.
            itemAnimator = null
        }
    }

    private fun initObserve() {
        // When logged in (true), divider 1 and divider 4 are hidden while dividers 2 and 3 and the
        // logout row are shown. When logged out, the reverse holds. App info is always shown.
        vmSettings.logState.observe(viewLifecycleOwner) {
            adapterDivider1.toggleShowHide(!it)
            adapterDivider2.toggleShowHide(it)
            adapterDivider3.toggleShowHide(it)
            adapterLogout.toggleShowHide(it)
            adapterDivider4.toggleShowHide(!it)
            adapterAppInfo.toggleShowHide(true)
        }
        vmSettings.functionGroup1.observe(viewLifecycleOwner) { group1 ->
            adapterFunctionGroup1.submitList(group1)
        }
        vmSettings.functionGroup2.observe(viewLifecycleOwner) { group2 ->
            adapterFunctionGroup2.submitList(group2)
        }
        vmSettings.functionGroup3.observe(viewLifecycleOwner) { group3 ->
            adapterFunctionGroup3.submitList(group3)
        }
        vmSettings.functionGroup4.observe(viewLifecycleOwner) { group4 ->
            adapterFunctionGroup4.submitList(group4)
        }

        // One-shot events: the block only runs for events not yet consumed
        vmSettings.dialogTipEvent.subscribe(viewLifecycleOwner) {
            it.show(requireActivity())
        }

        vmSettings.clearCacheEvent.subscribe(viewLifecycleOwner) {
            ToastUtils.show(R.string.settings_str_clear_cache_successful, requireContext())
        }
        vmSettings.playerDislikeTips.subscribe(viewLifecycleOwner) {
            ToastUtils.show(it, requireContext())
        }
    }

    private fun report() {
        // A logged-out user is sent to login with page settings and enter method click_report. The
        // report dialog opens only on a click made while already logged in.
        if (AccountManager.isLogin.not()) {
            val eventContext = EventContext.create()
            eventContext.page = Page("settings")
            eventContext.enterMethod = "click_report"
            AccountManager.login(this, eventContext)
        } else findRootNavController().navigate(R.id.settingsReportDialogFragment)
    }

    private fun confirmCleanCache() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val state = CommonDialog.dialog(
                requireActivity(),
                requireContext().getString(R.string.settings_str_dialog_clean_cache_title)
            )
            // Cache is cleared only on confirmation; the success toast arrives later through
            // clearCacheEvent.
            if (state) {
                CubeLogger.d(TAG, "CleanCache")
                vmSettings.clearCache()
            }
        }
    }

    private fun dislike() {
        if (AccountManager.isLogin.not()) {
            // If no event context is found, the enter method is not set, but login still starts.
            findEventContext()?.enterMethod = "click_group_dislike"
            AccountManager.login(this)
        } else {
            // Feedback for this call comes back as a toast through playerDislikeTips.
            vmSettings.dislike()
        }
    }
}
