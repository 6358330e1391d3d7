/*
 * Shows the certification settings page as a RecyclerView listing entries supplied by
 * SettingsCertificationViewModel, titled from the navigation argument. The view model is asked to
 * build its list in onCreate, before any view exists. The list reaches the adapter only once
 * onViewCreated starts observing with the view's lifecycle, so a rebuilt view receives the latest
 * list again. Clicks on entries go through one ItemClick handler that dispatches on the entry's
 * function type. The binding exists only between onCreateView and onDestroyView.
 */
package com.talrabex.music.car.settings.page.certification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talrabex.music.car.navigation.ext.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.settings.adapter.SettingsFunctionAdapter
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.databinding.SettingsFragmentCertificationBinding
import com.talrabex.music.service.core.log.CubeLogger

class SettingsCertificationFragment : BaseFragment() {
  companion object {
    private const val TAG = "SettingsCertificationFragment"
  }

  private var _binding: SettingsFragmentCertificationBinding? = null
  /**
   * This throws if used outside the span from onCreateView to onDestroyView, because _binding is
   * null there.
   */
  private val binding get() = _binding!!
  // vm
  private val vmCertification by viewModels<SettingsCertificationViewModel>()
  // args
  private val navArgs: SettingsCertificationFragmentArgs by navArgs()
  private val pageTitle get() = navArgs.pageTitle ?: ""

  // listener
  private val onSettingsFunctionClick by lazy {
    ItemClick<UiSettingsFunction> { position, id, data ->
      CubeLogger.d(TAG, "SettingsFunctionAdapter.onItemClick, position: $position, data: $data")
      // Entrance entries navigate with the root nav controller, Btn entries run their own action,
      // and any other type is ignored.
      when(val function = data.function) {
        is SettingsFunction.Entrance -> {
          function.onClick(findRootNavController())
        }
        is SettingsFunction.Btn -> {
          function.onClick()
        }
        else -> {}
      }
    }
  }

  // adapter
  private val adapterFunctionGroup1 = SettingsFunctionAdapter(onSettingsFunctionClick)
  private val settingsAdapter by lazy {
    ConcatAdapter(adapterFunctionGroup1)
  }

  private fun initObserve() {
    vmCertification.functionGroup1.observe(viewLifecycleOwner) {
      adapterFunctionGroup1.submitList(it)
    }
  }

  private fun initView() {
    with(binding.rvSettings) {
      adapter = settingsAdapter
      setHasFixedSize(true)
      // With no item animator, resubmitted lists swap in without change animations.
      itemAnimator = null
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vmCertification.initSettingsFunctions()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SettingsFragmentCertificationBinding.inflate(inflater, container, false).also {binding ->
      binding.pageTitle = pageTitle
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is a fragment field that outlives the view, so detaching it before clearing the
    // binding drops the RecyclerView's link to it.
    binding.rvSettings.adapter = null
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initView()
    initObserve()
  }
}
