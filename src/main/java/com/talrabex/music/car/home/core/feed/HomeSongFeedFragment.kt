/*
 * Hosts the home song feed inside an outer home pager and keeps its playlist adapter from updating
 * while that pager is moving. canUpdateAdapterPlayList adds a home-pager-idle check to the
 * inherited rule. When the pager settles to idle, the listener applies any pending card list.
 * Services are reached through a delegate register. The register is attached in onRegisterService
 * and destroyed in onUnregisterService. homePagerService is looked up in onViewCreated and
 * released in onDestroyView.
 */
package com.talrabex.music.car.home.core.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.common.service.DelegateServiceRegister
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.service.IServiceRegisterHost
import com.talrabex.music.car.common.service.ServiceRegister
import com.talrabex.music.car.common.service.findParentServiceRegister
import com.talrabex.music.car.home.core.pager.IHomePagerService
import com.talrabex.music.car.player.ui.vp.SongVPFragment
import com.talrabex.music.car.player.vm.PlayerCoreViewModel

class HomeSongFeedFragment(
    private val mDelegateRegister: DelegateServiceRegister
) : SongVPFragment(), IServiceRegisterHost {
    /**
     * The delegate has no target until onRegisterService calls setDelegate.
     */
    constructor() : this(DelegateServiceRegister(SERVICE_REGISTER_NAME))

    companion object {
        private const val SERVICE_REGISTER_NAME = "HomeSongFeedFragment"
    }

    private var homePagerService: IHomePagerService? = null

    private val homePagerPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {
            // Only the idle transition matters, because that is when updates stop being blocked by
            // canUpdateAdapterPlayList.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mPendingAdapterCardList?.let {
                    updateAdapterPlayList(it)
                }
            }
        }
    }

    override fun canUpdateAdapterPlayList(): Boolean {
        // A missing home pager service counts as idle, so only the superclass condition applies
        // then.
        return super.canUpdateAdapterPlayList() &&
            (homePagerService?.scrollState ?: ViewPager.SCROLL_STATE_IDLE) == ViewPager.SCROLL_STATE_IDLE
    }

    override val serviceRegister: IServiceRegister
        get() = mDelegateRegister

    override fun createPlayCoreViewModels(): PlayerCoreViewModel {
        // The view model is scoped to this fragment and bound to the main player before it is
        // returned.
        return viewModels<PlayerCoreViewModel>().value.apply {
            bindPlayer(DefaultPlayerType.MAIN)
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the reference is cleared, so the pager does not keep
        // calling into a destroyed view.
        homePagerService?.removeOnPageChangeListener(homePagerPageChangeListener)
        homePagerService = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is assigned before super.onViewCreated so the scroll-state check can already see
        // the pager during the base setup.
        homePagerService = mDelegateRegister.getService(IHomePagerService::class.java)
        super.onViewCreated(view, savedInstanceState)
        homePagerService?.addOnPageChangeListener(homePagerPageChangeListener)
    }

    override fun onRegisterService() {
        super.onRegisterService()
        val parent = findParentServiceRegister()
        // Without a parent host, a standalone root register with the same name is used.
        val serviceRegister = parent?.newChild(SERVICE_REGISTER_NAME)
            ?: ServiceRegister.newRoot(SERVICE_REGISTER_NAME)
        mDelegateRegister.setDelegate(serviceRegister)
    }

    override fun onUnregisterService() {
        super.onUnregisterService()
        // This destroys the delegate register that was attached in onRegisterService.
        mDelegateRegister.destroy()
    }
}
