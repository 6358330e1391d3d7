package com.talrabex.music.car.home.core.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.talrabex.music.car.common.service.DelegateServiceRegister
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.service.IServiceRegisterHost
import com.talrabex.music.car.common.service.ServiceRegister
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.home.core.adapter.HomeFragmentPagerAdapter
import com.talrabex.music.car.home.core.model.HomeArchPageType
import com.talrabex.music.car.home.core.pager.HomePagerServiceDelegate
import com.talrabex.music.car.home.core.vm.HomeArchViewModel
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeFragmentBinding

/**
 * Start page of the home flow: a pager of the scene page and the main page, following
 * HomeArchViewModel.currentSelectPageType, and the host of IHomePagerService.
 */
class HomeFragment(
    private val mDelegateRegister: DelegateServiceRegister
) : BaseFragment(), IServiceRegisterHost {

    constructor() : this(DelegateServiceRegister(TAG))

    companion object {
        const val TAG = "HomeFragment"
    }

    private val vmRoot by navGraphViewModels<HomeArchViewModel>(R.id.navigation_home_flow)

    private var _binding: HomeFragmentBinding? = null
    private val binding: HomeFragmentBinding
        get() = _binding!!

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            HomeArchPageType.values().firstOrNull { it.index == position }?.let {
                vmRoot.changePage(it)
            }
        }
    }

    override val serviceRegister: IServiceRegister
        get() = mDelegateRegister

    override fun onInitDelegates(savedInstanceState: Bundle?) {
        super.onInitDelegates(savedInstanceState)
        addDelegate(HomePagerServiceDelegate(mDelegateRegister))
    }

    override fun onRegisterService() {
        super.onRegisterService()
        mDelegateRegister.setDelegate(ServiceRegister.newRoot(TAG))
    }

    override fun onUnregisterService() {
        super.onUnregisterService()
        mDelegateRegister.destroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        binding.vpContainer.adapter = HomeFragmentPagerAdapter(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vmRoot.initSelectPage()
        vmRoot.currentSelectPageType.observe(viewLifecycleOwner) { pageType ->
            binding.vpContainer.updateSelectedState(pageType.index)
            if (binding.vpContainer.currentItem != pageType.index) {
                binding.vpContainer.setCurrentItem(pageType.index, true)
            }
        }
        binding.vpContainer.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDestroyView() {
        binding.vpContainer.removeOnPageChangeListener(pageChangeListener)
        super.onDestroyView()
        _binding = null
    }
}
