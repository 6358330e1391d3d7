/*
 * Shows the membership center web page as a popup view and ties it to an optional host container
 * and lifecycle. One of the two `openMemberCenter` factories creates the view, sets
 * `mEventContext` and calls `init`. `init` registers the membership listener, observes the
 * container lifecycle, inflates and sizes the root layout, and starts the web delegate. It then
 * renders into the container and logs a show event. Either `close()` or the container's ON_DESTROY
 * tears everything down through `release`. `mEventContext` is `lateinit`, so it must be assigned
 * before `init` or `close` run.
 */
package com.talrabex.biz.membership.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.membershipService
import com.talrabex.biz.membership.tea.CommercialEntryClickEvent
import com.talrabex.biz.membership.tea.CommercialEntryShowEvent
import com.talrabex.biz.membership.tea.MembershipEventContext
import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.ext.view.applyScaleWithExpectSize
import com.talrabex.music.common.arch.ext.view.recordOriginalLayoutSizeIfAbsent
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.ui.UiManager
import com.talrabex.music.common.arch.util.clipCorner
import com.talrabex.music.common.arch.util.dpToPx
import com.talrabex.music.common.arch.util.getDimenPixelSize
import com.talrabex.music.common.idl.contract.IViewContainer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 会员中心弹窗视图，内部承载会员中心网页
 **/

class MembershipCenterView : AbsMemberShipCenterView, LifecycleEventObserver {
    /**
     * Host that receives `onRender` and `onClose` and supplies the lifecycle and expected size. It
     * stays null when the view is opened with only a size.
     */
    private var mContainer: IViewContainer? = null
    /**
     * Both factories assign this before calling `init`, because `init` and `close` log through it.
     */
    private lateinit var mEventContext: MembershipEventContext

    /**
     * Created in `initDelegate` only after the root layout is added, because the delegate looks up
     * its child views inside this view.
     */
    private var mWebViewDelegate: MembershipWebViewDelegate? = null
    private var rootView: View? = null

    /**
     * 会员状态变化的listener
     */
    private var actualMembershipListener: IMembershipStateListener? = null

    /**
     * Undoes `initInnerMember`: it unregisters the same listener instance that was registered and
     * drops the container. It can be reached from `close()` or from the lifecycle callback.
     */
    private fun release() {
        actualMembershipListener?.let {
            membershipService?.unregisterMembershipListener(it)
        }
        actualMembershipListener = null
        mWebViewDelegate?.release()
        // mContainer 会在下方被置空，先保存一份供主线程移除 observer 使用
        val container = mContainer
        // Removal is posted to the main thread so `release` can be called from any thread, since
        // lifecycle observer registration is main-thread work.
        AndroidSchedulers.mainThread().scheduleDirect {
            container?.currentLifeCycle?.lifecycle?.removeObserver(this@MembershipCenterView)
        }
        mContainer = null
    }

    /**
     * Passes this view as the parent so the delegate's `findViewById` calls resolve against the
     * layout inflated in `initRootView`.
     */
    private fun initDelegate() {
        mWebViewDelegate = MembershipWebViewDelegate(mEventContext, mContainer?.currentLifeCycle, this)
        mWebViewDelegate?.initView()
    }

    /**
     * The container is notified first, then resources are released, then the entry click event is
     * logged.
     */
    override fun close() {
        mContainer?.onClose()
        release()
        // 点击入口埋点
        mEventContext.getLogger().logEvent(CommercialEntryClickEvent())
    }

    private fun render() {
        mContainer?.onRender(this)
    }

    /**
     * The listener is stored so `release` can unregister it later. With a null container no
     * lifecycle is observed, so teardown then depends on `close()`.
     */
    private fun initInnerMember(container: IViewContainer?, listener: IMembershipStateListener?) {
        mContainer = container
        listener?.let {
            membershipService?.registerMembershipListener(it)
        }
        val currentLifeCycle = container?.currentLifeCycle
        actualMembershipListener = listener
        currentLifeCycle?.lifecycle?.addObserver(this)
    }

    /**
     * Both values must be positive or the whole default pair is used, e.g. (0, 500) falls back to
     * the default. A UI type of SCREEN_LANDSCAPE_WIDE selects the wide dimensions.
     */
    private fun getUiSize(expectedSize: Pair<Int, Int>?): Pair<Int, Int> {
        val defaultSize = if (expectedSize != null) {
            val uiType = UiManager.getDialogUIType(expectedSize.first, expectedSize.second)
            if (uiType == UiManager.SCREEN_LANDSCAPE_WIDE) {
                R.dimen.common_dialog_wide_width.getDimenPixelSize() to R.dimen.common_dialog_wide_height.getDimenPixelSize()
            } else {
                R.dimen.common_dialog_width.getDimenPixelSize() to R.dimen.common_dialog_height.getDimenPixelSize()
            }
        } else {
            if (UiManager.SCREEN_LANDSCAPE_WIDE == UiManager.resolveScreenLayout(resources)) {
                R.dimen.common_dialog_wide_width.getDimenPixelSize() to R.dimen.common_dialog_wide_height.getDimenPixelSize()
            } else {
                R.dimen.common_dialog_width.getDimenPixelSize() to R.dimen.common_dialog_height.getDimenPixelSize()
            }
        }
        // With a null `expectedSize`, both values come from `defaultSize`, which is chosen from
        // the screen layout in resources.
        val width = expectedSize?.first ?: defaultSize.first
        val height = expectedSize?.second ?: defaultSize.second
        return if (width > 0 && height > 0) width to height else defaultSize
    }

    /**
     * The view is inflated with `attachToRoot` false and then added, so it keeps the layout params
     * from its XML, which are then overwritten with the computed size.
     */
    private fun initRootView(expectedSize: Pair<Int, Int>?) {
        rootView = LayoutInflater.from(context)
            .inflate(com.talrabex.biz.membership.impl.R.layout.membership_center_view, this, false)
        // Runs before the layout params are changed below.
        rootView?.recordOriginalLayoutSizeIfAbsent()
        addView(rootView)
        val uiSize = getUiSize(expectedSize)
        rootView?.let { view ->
            val layoutParams = view.layoutParams?.apply {
                width = uiSize.first
                height = uiSize.second
            } ?: FrameLayout.LayoutParams(uiSize.first, uiSize.second)
            view.layoutParams = layoutParams
        }
        // Rounds the popup corners with a 16dp radius.
        rootView?.clipCorner(16.dpToPx())
    }

    /**
     * The order matters: the container and listener come first, then the root view, then the
     * delegate that needs that view, and then rendering into the container.
     */
    fun init(
        container: IViewContainer? = null,
        expectedSize: Pair<Int, Int>? = null,
        listener: IMembershipStateListener? = null,
    ) {
        setBackgroundColor(Color.TRANSPARENT)
        initInnerMember(container, listener)
        // 优先使用 container 提供的期望大小
        val realExpectSize = container?.expectedSize() ?: expectedSize
        initRootView(realExpectSize)
        initDelegate()
        render()
        mEventContext.getLogger().logEvent(CommercialEntryShowEvent())
        // Scaling is applied only when the inflated root is a `ViewGroup`, using the same size
        // that was chosen for layout.
        if (rootView is ViewGroup) {
            (rootView as ViewGroup).applyScaleWithExpectSize(realExpectSize)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY of the container's lifecycle triggers cleanup; other events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            release()
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    companion object {
        // Size-only variant: with no container, nothing is rendered into a host and no lifecycle
        // is observed.
        fun openMemberCenter(
            context: Context,
            expectedSize: Pair<Int, Int>?,
            eventContext: MembershipEventContext,
            listener: IMembershipStateListener?,
        ): MembershipCenterView {
            val view = MembershipCenterView(context)
            view.mEventContext = eventContext
            view.init(expectedSize = expectedSize, listener = listener)
            return view
        }

        // Container variant: the size comes from `container.expectedSize()` inside `init`, because
        // no explicit size is passed.
        fun openMemberCenter(
            context: Context,
            container: IViewContainer?,
            eventContext: MembershipEventContext,
            listener: IMembershipStateListener?
        ): MembershipCenterView {
            val view = MembershipCenterView(context)
            view.mEventContext = eventContext
            view.init(
                container = container,
                listener = listener,
            )
            return view
        }
    }
}
