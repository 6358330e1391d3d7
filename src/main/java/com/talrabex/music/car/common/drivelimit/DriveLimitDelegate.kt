/*
 * Switches a BaseFragment's view between its own content container and a shared drive-limit
 * container, driven by the data in DriveLimitViewModel, and reports a DriveLimitShowEvent while
 * the limit view is visible and the fragment is resumed. The base delegate's hooks run the setup.
 * initViewModel starts the view model, initViews finds both containers and applies the optional
 * colour, and observeLiveData subscribes to the view model's LiveData. Each newly emitted value
 * goes through handleDriveLimitData, which toggles visibility and may report. onResume runs the
 * same report check, so the event is sent again on every resume while the limit view stays up.
 */
package com.talrabex.music.car.common.drivelimit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talrabex.music.car.adaption.drivelimit.DriveLimitData
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.common.report.DriveLimitType
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.event.DriveLimitShowEvent
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.fragment.BaseFragmentDelegate
import com.talrabex.music.car.common.ui.iconfont.IconFontView
import com.talrabex.music.car.common.utils.getEventContextWithHost
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread

/**
 * 为BaseFragment统一处理驾车限制的委托
 * 1. 在驾车限制标识位 Off 时，显示原始内容布局（业务传入），否则显示驾车限制View
 * 2. 驾车限制View 内容固定，可配
 * 3. 驾车限制埋点上报，require [findEventContext]
 */
class DriveLimitDelegate(
    hostFragment: BaseFragment,
    private val mContentContainerViewId: Int,
    private val mDriveLimitType: DriveLimitType,
    private val mDriveLimitContentColor: Int? = null,
    private val mGetEventContext: (() -> EventContext?)? = null
) : BaseFragmentDelegate<DriveLimitViewModel>(
    DriveLimitViewModel::class.java,
    hostFragment
) {

    /**
     * 包裹原始内容布局的 ViewGroup
     */
    private var mContentContainerView: ViewGroup? = null

    /**
     * 驾车限制View
     */
    private var mDriveLimitContainerView: ViewGroup? = null

    /**
     * The limit view replaces the content only when the data says driving is limited and the
     * platform does not ignore the limit. For example, isInDriveLimit true with
     * isDriveLimitIgnored true still shows the content. Reporting comes after the visibility
     * change because maybeLogDriveLimitShowEvent reads the container's visibility.
     */
    private fun handleDriveLimitData(driveLimitData: DriveLimitData) {
        if (driveLimitData.isInDriveLimit && shouldRespondToDriveLimit()) {
            mContentContainerView?.hide()
            mDriveLimitContainerView?.show()
            maybeLogDriveLimitShowEvent()
        } else {
            mContentContainerView?.show()
            mDriveLimitContainerView?.hide()
        }
    }

    private fun initContentContainerView(rootView: View) {
        mContentContainerView = rootView.findViewById(mContentContainerViewId)
    }

    private fun initDriveLimitContainerView(rootView: View) {
        mDriveLimitContainerView = rootView.findViewById(R.id.common_drive_limit_container)
    }

    /**
     * Colour is applied only when one was passed in. The icon and text are looked up in the host
     * layout, and either one is skipped if it is not found there.
     */
    private fun initDriveLimitContentColor(rootView: View) {
        mDriveLimitContentColor?.let { color ->
            val icon = rootView.findViewById<IconFontView>(R.id.common_drive_limit_icon)
            val text = rootView.findViewById<TextView>(R.id.common_drive_limit_text)
            icon?.setTextColor(color)
            text?.setTextColor(color)
        }
    }

    /**
     * Reports only when the limit container exists, is VISIBLE and the host is resumed. A limit
     * that appears before resume is therefore reported later from onResume. The host event context
     * is read on the calling thread. On the player thread, the context from mGetEventContext is
     * preferred, then the current queue item's context, and whichever is found is merged with the
     * host context. If neither is available, the host context is sent alone.
     */
    private fun maybeLogDriveLimitShowEvent() {
        val driveLimitContainerView = mDriveLimitContainerView
        if (driveLimitContainerView == null ||
            driveLimitContainerView.visibility != View.VISIBLE
        ) return
        if (!mHostFragment.isResumed) return
        val eventContext = mHostFragment.findEventContext()
        LunaPlayer.getPlayingPlayer().runInPlayerThread { player ->
            val queueItemContext = mGetEventContext?.invoke()
                ?: player.getCurrentQueueItem()?.asBaseQueueItem()?.getEventContext()
            val eventContextWithHost =
                queueItemContext?.getEventContextWithHost(eventContext) ?: eventContext
            val event = DriveLimitShowEvent(mDriveLimitType)
            reportService.reportEvent(eventContextWithHost, event)
        }
    }

    /**
     * Returns false only when the platform drive-limit manager reports the limit as ignored for
     * this context. A null manager makes the elvis yield false, so the limit is respected.
     */
    private fun shouldRespondToDriveLimit(): Boolean {
        val context = mHostFragment.context ?: return true // 没有宿主 context，当做没有强制开关，默认响应
        return !(
            PlatformLoader.getPlatform().driveLimitManager?.isDriveLimitIgnored(context)
                ?: false
            )
    }

    /**
     * The view model's init registers its platform listener and posts the current state, which
     * later reaches the observer set up in observeLiveData.
     */
    override fun initViewModel() {
        super.initViewModel()
        mViewModel?.init()
    }

    /**
     * The containers must be looked up here, before any data arrives, because handleDriveLimitData
     * does nothing for a container that is still null.
     */
    override fun initViews(parentView: View) {
        super.initViews(parentView)
        initContentContainerView(parentView)
        initDriveLimitContainerView(parentView)
        initDriveLimitContentColor(parentView)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel?.driveLimitData?.let { liveData ->
            // 只处理新发出的数据；没有 view 生命周期时改为永久观察
            val observer = Observer<Pair<DriveLimitData, Boolean>> { (driveLimitData, isNew) ->
                if (isNew) handleDriveLimitData(driveLimitData)
            }
            // With a view lifecycle owner, the observer is tied to the view's lifecycle. Otherwise
            // it stays registered regardless of lifecycle.
            val owner: LifecycleOwner? = mHostFragment.viewLifecycleOwner
            if (owner != null) {
                liveData.observe(owner, observer)
            } else {
                liveData.observeForever(observer)
            }
        }
    }

    /**
     * Catches a limit view that became visible while the fragment was not resumed, and reports
     * again each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        maybeLogDriveLimitShowEvent()
    }
}
