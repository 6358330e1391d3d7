/*
 * Shows a settings page whose RecyclerView stacks two function groups, each followed by a divider,
 * by chaining four adapters in one ConcatAdapter. SettingsConfigViewModel supplies both lists and
 * a dialog event through LiveData, which the fragment observes against the view lifecycle and
 * pushes into the adapters with submitList. Item taps are routed by function type: entrances
 * navigate with the root NavController, and buttons run their own action. The view model is
 * initialised once in onCreate, and the first group is rebuilt on every onResume.
 */
package com.talrabex.music.car.settings.page.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talrabex.music.car.navigation.ext.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.talrabex.music.car.common.ext.subscribe
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.settings.adapter.SettingsDividerAdapter
import com.talrabex.music.car.settings.adapter.SettingsFunctionAdapter
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.data.show
import com.talrabex.music.car.settings.databinding.SettingsFragmentConfigBinding
import com.talrabex.music.service.core.log.CubeLogger

class SettingsConfigFragment : BaseFragment() {

    private val vmConfig: SettingsConfigViewModel by viewModels()
    private var _binding: SettingsFragmentConfigBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException from the !!.
     */
    private val binding: SettingsFragmentConfigBinding
        get() = _binding!!


    private val navArgs: SettingsConfigFragmentArgs by navArgs<SettingsConfigFragmentArgs>()
    /**
     * A missing pageTitle argument becomes an empty string, so the data-binding variable never
     * receives null.
     */
    private val pageTitle: String
        get() = navArgs.pageTitle ?: ""


    /**
     * Lazy so both function adapters share one listener instance. It is first created when
     * adapterFunctionGroup1 is initialised, which works because this property is declared above
     * them.
     */
    private val onSettingsFunctionClick: ItemClick<UiSettingsFunction> by lazy {
        ItemClick { position, _, uiData ->
            CubeLogger.d(
                TAG,
                "SettingsFunctionAdapter.onItemClick, position: $position, data: $uiData"
            )
            // Entrance needs a NavController to open its target, Btn acts on its own, and any
            // other function type is ignored.
            when (val function = uiData.function) {
                is SettingsFunction.Entrance -> {
                    function.onClick(navController = findRootNavController())
                }


                is SettingsFunction.Btn -> {
                    function.onClick()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }


    /**
     * These adapters are fields of the fragment, not of the view, so they outlive onDestroyView
     * and a recreated view reattaches the same instances.
     */
    private val adapterFunctionGroup1: SettingsFunctionAdapter =
        SettingsFunctionAdapter(onItemClick = onSettingsFunctionClick)
    private val adapterDivider1: SettingsDividerAdapter = SettingsDividerAdapter()

    private val adapterFunctionGroup2: SettingsFunctionAdapter =
        SettingsFunctionAdapter(onItemClick = onSettingsFunctionClick)
    private val adapterDivider2: SettingsDividerAdapter = SettingsDividerAdapter()

    private val settingsAdapter: ConcatAdapter by lazy {
        // (FunctionGroup1 -> Divider1) -> (FunctionGroup2 -> Divider2)
        ConcatAdapter(adapterFunctionGroup1, adapterDivider1, adapterFunctionGroup2, adapterDivider2)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so a recreated view does not repeat
        // it; observers added later still receive the latest value each LiveData holds.
        vmConfig.initSettingsFunctions()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentConfigBinding.inflate(inflater, container, false)

        // data binding
        binding.pageTitle = pageTitle

        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the RecyclerView from adapters that live as long as the fragment,
        // so they stop holding the destroyed view.
        binding.rvSettings.adapter = null
        _binding = null
    }



    override fun onResume() {
        super.onResume()

        // 页面刷新
        vmConfig.updateFunctionGroup1()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }



    private fun initObserve() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        vmConfig.functionGroup1.observe(viewLifecycleOwner, adapterFunctionGroup1::submitList)
        vmConfig.functionGroup2.observe(viewLifecycleOwner, adapterFunctionGroup2::submitList)
        // The event is destructured into dialog data and a visibility flag; a false flag shows
        // nothing, and nothing here dismisses a dialog that is already open.
        vmConfig.dialogTipEvent.observe(viewLifecycleOwner) { (dialogInfo, isVisible) ->
            if (isVisible) dialogInfo.show(activity = requireActivity())
        }
    }


    private fun initView() {
        binding.rvSettings.run {
            adapter = settingsAdapter
            setHasFixedSize(true)
            // With no item animator, each list submitted when onResume rebuilds group one is
            // redrawn in place without change animations.
            itemAnimator = null
        }

        // 是否显示 Divider
        adapterDivider1.toggleShowHide(show = true)   // FunctionGroup1 下面有个分隔线
        adapterDivider2.toggleShowHide(show = true)   // FunctionGroup2 下面有个分隔线
    }




    companion object {
        private const val TAG = "SettingsConfigFragment"
    }

}
