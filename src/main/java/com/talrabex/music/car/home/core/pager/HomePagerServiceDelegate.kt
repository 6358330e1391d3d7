/*
 * Binds to the home fragment's view pager once its view exists, and registers itself in the
 * service register as the IHomePagerService. On binding it adds a private listener that records
 * the scroll state and the composite that relays events to subscribers. Unbinding undoes both,
 * drops every subscriber and resets the state to idle.
 */
package com.talrabex.music.car.home.core.pager

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.ui.fragment.FragmentDelegate
import com.talrabex.music.car.home_impl.R

class HomePagerServiceDelegate(
    private val serviceRegister: IServiceRegister
) : FragmentDelegate, IHomePagerService {

    /**
     * Last state reported by the pager (ViewPager SCROLL_STATE_* values). The initial 0 is the
     * idle state.
     */
    override var scrollState: Int = 0
        private set

    private var viewPager: ViewPager? = null

    private val mCompositeHomePagerListener = CompositeHomePagerListener()

    private val internalPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }
    }


    override fun onRegisterService() {
        super.onRegisterService()
        serviceRegister.registerService(IHomePagerService::class.java, this)
    }

    override fun onUnregisterService() {
        super.onUnregisterService()
        serviceRegister.unregisterService(IHomePagerService::class.java)
        unbindViewPager()
    }

    private fun bindViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
        // The internal listener is added first, so scrollState is already current when subscribers
        // receive onPageScrollStateChanged and read it.
        viewPager?.addOnPageChangeListener(internalPageChangeListener)
        viewPager?.addOnPageChangeListener(mCompositeHomePagerListener)
    }

    private fun unbindViewPager() {
        // Returns early when nothing is bound, because both onDestroyView and onUnregisterService
        // call this.
        val vp = viewPager ?: return
        vp.removeOnPageChangeListener(mCompositeHomePagerListener)
        vp.removeOnPageChangeListener(internalPageChangeListener)
        // Subscribers are dropped as well, so after a new view is bound they must subscribe again.
        mCompositeHomePagerListener.clear()
        viewPager = null
        // reset scroll state
        scrollState = ViewPager.SCROLL_STATE_IDLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewPager(view.findViewById(R.id.vp_container))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindViewPager()
    }

    /**
     * Subscribers added while no pager is bound are kept and get events once onViewCreated binds
     * one.
     */
    override fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        mCompositeHomePagerListener.addOnPageChangeListener(listener)
    }

    override fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        mCompositeHomePagerListener.removeOnPageChangeListener(listener)
    }
}
