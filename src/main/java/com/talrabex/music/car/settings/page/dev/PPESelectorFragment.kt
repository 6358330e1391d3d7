/*
 * Builds a dialog that lists "online" plus every name from a string-array resource as radio
 * buttons, and preselects the one matching the stored PPE name. onViewCreated calls initViews only
 * after onCreateView has inflated the binding, which the views depend on. Picking a button saves
 * its text through Preference, shows a toast, sets "ppe_result" on the previous back stack entry
 * and pops back.
 */
package com.talrabex.music.car.settings.page.dev

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.provider.Preference
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.settings.databinding.SettingsFragmentPpeSelectorBinding
import com.talrabex.music.car.styles.R as CommonStyleR

// 个人化环境选择
class PPESelectorFragment : BaseCenterDialogFragment() {


	/**
	 * Set in onCreateView; the binding getter throws if it is read while this is null.
	 */
	private var _binding: SettingsFragmentPpeSelectorBinding? = null
	private val binding: SettingsFragmentPpeSelectorBinding
		get() = _binding!!

	private fun initViews() {
		val personalPpeListLl = binding.personalPpeListLl
		val ppeList = resources.getStringArray(R.array.base_ppe_vehicle_list)

		// 创建RadioGroup
		val radioGroup = RadioGroup(requireContext())
		// The group fills the container it is added to at the end of initViews.
		val groupParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT
		)
		groupParams.setMargins(0, 0, 0, 0)
		radioGroup.layoutParams = groupParams

		// 配置RadioButton, 默认是online
		val onlineButton = RadioButton(requireContext())
		val onlineParams = RadioGroup.LayoutParams(
			RadioGroup.LayoutParams.MATCH_PARENT,
			RadioGroup.LayoutParams.WRAP_CONTENT
		)
		onlineParams.setMargins(0, 0, 0, 0)
		onlineButton.layoutParams = onlineParams
		onlineButton.text = "online"
		onlineButton.setTextColor(resources.getColor(CommonStyleR.color.soda_color_text_1))
		onlineButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CommonStyleR.dimen.soda_size_text_5))
		// Button ids follow position: online is 0 and array entry i gets i + 1, so a checked id
		// maps back to the array.
		onlineButton.id = 0  // 设置ID为0
		radioGroup.addView(onlineButton)

		for ((index, it) in ppeList.withIndex()) {
			val button = RadioButton(requireContext())
			val radioParams = RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT
			)
			radioParams.setMargins(0, 30, 0, 0)  // 设置上方间隔
			button.layoutParams = radioParams
			button.text = it
			button.setTextColor(resources.getColor(CommonStyleR.color.soda_color_text_1))
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CommonStyleR.dimen.soda_size_text_5))
			button.id = index + 1  // 设置唯一ID
			radioGroup.addView(button)
		}

		// 设置默认选择
		val currentPPE = Preference.getCurrentPPEName()
		// Gives -1 when no entry matches the stored name, which selects online; a match at index 2
		// checks id 3.
		val index = ppeList.indexOfFirst { it == currentPPE }
		if (index == -1)
			radioGroup.check(0)
		else
			radioGroup.check(index + 1)  // 因为添加了online在0位置
		personalPpeListLl.addView(radioGroup)

		// Registered after the default check, so preselecting does not save, toast or close the
		// dialog.
		radioGroup.setOnCheckedChangeListener { group, checkedId ->
			val selectedButton = group.requireViewById<RadioButton>(checkedId)
			val title = getString(com.talrabex.music.car.settings.R.string.settings_ppe_env_switch, selectedButton.text)
			Preference.savePPEEnv(selectedButton.text.toString())
			ToastUtils.show(title, requireContext())
			// Set before popBackStack while the caller is still the previous entry, so it can read
			// the flag from its own savedStateHandle; with no previous entry nothing is set.
			findNavController().previousBackStackEntry?.savedStateHandle?.set("ppe_result", true)
			findNavController().popBackStack()
		}
	}


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = SettingsFragmentPpeSelectorBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
	}


}
