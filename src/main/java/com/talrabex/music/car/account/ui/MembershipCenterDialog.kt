/*
 * Shows the membership center as a centered dialog that is reached through navigation. open()
 * navigates to the membership flow unless this dialog is already the current destination, and it
 * passes the entry location and a parent event context as arguments. When the view is created, the
 * dialog asks the membership service to render the center through its IViewContainer. That
 * container places the rendered view into content_container, wrapping it in a ScrollView when the
 * platform adapter allows, and also supplies the size, lifecycle, close and closable hooks. A
 * separately registered state listener dismisses the dialog after a successful purchase and is
 * unregistered in onDestroyView.
 */
package com.talrabex.music.car.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.talrabex.biz.membership.IMembershipService
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.MembershipCenterSession
import com.talrabex.biz.membership.net.NetApplyVipData
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.adaption.ui.dialog.adapter.IBaseCenterDialogFragmentAdapter
import com.talrabex.music.car.account.R
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger

/**
 * @Desc:会员中心弹窗
 */
class MembershipCenterDialog : BaseCenterDialogFragment() {

    override val dialogStyle: Int = R.style.soda_center_transparent_dialog

    companion object {
        /**
         * Key passed to the platform adapter's expectedSize when asking for a platform-specific
         * dialog size.
         */
        const val DIALOG_SIZE_KEY = "membership_center_dialog"
        private const val KEY_ENTER_LOCATION = "enter_location"

        fun open(fragment: Fragment, enterLocation: String, eventContext: EventContext? = null) {
            // The !! makes this throw if the activity has no fragment with the nav_host_fragment
            // id.
            val navController = fragment.requireActivity().supportFragmentManager
                .findFragmentById(com.talrabex.music.car.account.R.id.nav_host_fragment)!!
                .findNavController()
            val destination = navController.currentBackStackEntry?.destination
            // Stops a second copy from being stacked when the membership dialog is already on top;
            // a null entry or any other destination goes ahead.
            if (destination?.id == com.talrabex.music.car.account.R.id.membershipCenterDialog) return
            // Navigates to the flow graph rather than to the dialog id; the argument keys must
            // match the enterLocation and parentEventContext getters, and a null eventContext
            // falls back to fragment.findEventContext().
            navController.navigate(
                com.talrabex.music.car.account.R.id.navigation_membership_flow, bundleOf(
                    "parent_event_context" to (eventContext
                        ?: fragment.findEventContext()), KEY_ENTER_LOCATION to enterLocation
                )
            )
        }
    }

    /**
     * May be null, in which case expectedSize and onRender fall back to this dialog's own size and
     * plain content.
     */
    private val baseCenterDialogFragmentAdapter: IBaseCenterDialogFragmentAdapter? =
        PlatformLoader.getPlatform().baseCenterDialogFragmentAdapter

    /**
     * Resolved on first use, which is onViewCreated.
     */
    private val membershipService: IMembershipService by lazy {
        ILunaClient.inst().get(IMembershipService::class.java)
    }

    /**
     * Held in a field so the same instance registered in onViewCreated can be unregistered in
     * onDestroyView; only a successful purchase changes the UI.
     */
    private val membershipStateListener = object : IMembershipStateListener {
        override fun onMemberShipStateChange(
            membership: NetMembership?, info: NetBenefitBaseInfo?
        ) {
            CubeLogger.d("BaseCenterDialogFragment", "onMemberShipStateChange membership:${membership?.membershipType}")
        }

        override fun onOrderPurchaseFailed(token: String) {
            super.onOrderPurchaseFailed(token)
            CubeLogger.d("BaseCenterDialogFragment", "onOrderPurchaseFailed")
        }

        override fun onOrderPurchaseSuccess(token: String) {
            super.onOrderPurchaseSuccess(token)
            CubeLogger.d("BaseCenterDialogFragment", "onOrderPurchaseSuccess")
            dismiss()
        }

        override fun onApplyVipResult(data: NetApplyVipData) {
            super.onApplyVipResult(data)
        }
    }

    /**
     * A missing argument yields an empty string.
     */
    private val enterLocation: String
        get() = arguments?.getString(KEY_ENTER_LOCATION).orEmpty()

    /**
     * A missing argument yields a fresh, empty EventContext.
     */
    private val parentEventContext: EventContext
        get() = arguments?.getParcelable("parent_event_context")
            ?: EventContext.CREATOR.create()

    /**
     * Chooses the wide or normal dimen pair by UiManager.isWideScreen() and reads both values,
     * because getAdaptedDialogSizePx adapts the width and height as a pair; this getter returns
     * the adapted first element.
     */
    override val windowWidth: Int
        get() {
            val sizeRes = if (UiManager.isWideScreen()) {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_wide_width
            } else {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_width
            }
            val fallbackSizeRes = if (UiManager.isWideScreen()) {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_wide_height
            } else {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_height
            }
            val width = resources.getDimensionPixelSize(sizeRes)
            val height = resources.getDimensionPixelSize(fallbackSizeRes)
            return UiManager.getAdaptedDialogSizePx(resources, width to height).first
        }

    /**
     * Repeats the windowWidth lookup and returns the second element, so both getters must keep
     * using the same dimen pair.
     */
    override val windowHeight: Int
        get() {
            val sizeRes = if (UiManager.isWideScreen()) {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_wide_width
            } else {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_width
            }
            val fallbackSizeRes = if (UiManager.isWideScreen()) {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_wide_height
            } else {
                com.talrabex.music.car.account.R.dimen.membership_center_dialog_height
            }
            val width = resources.getDimensionPixelSize(sizeRes)
            val height = resources.getDimensionPixelSize(fallbackSizeRes)
            return UiManager.getAdaptedDialogSizePx(resources, width to height).second
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout must contain content_container, which containerView looks up.
        return inflater.inflate(com.talrabex.music.car.account.R.layout.membership_dialog_container, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the service stops calling back into a
        // dialog whose view is gone.
        membershipService.unregisterMembershipListener(membershipStateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds a new context that copies only page, from and sceneName, rather than passing the
        // parent object itself.
        val eventContext = EventContext.CREATOR.create()
        eventContext.page = parentEventContext.page
        eventContext.from = parentEventContext.from
        eventContext.sceneName = parentEventContext.sceneName
        CubeLogger.d("BaseCenterDialogFragment", "show eventContext: $eventContext")
        CubeLogger.d("BaseCenterDialogFragment", "show enterLocation: $enterLocation")

        // The session carries the entry location and the fixed "vip_sku_pop" value; the inline
        // listener only falls through to the interface defaults, so this dialog reacts only
        // through membershipStateListener.
        membershipService.openMembershipCenter(
            requireActivity(),
            container,
            MembershipCenterSession(
                enterLocation,
                "vip_sku_pop"
            ),
            eventContext,
            object : IMembershipStateListener {
                override fun onMemberShipStateChange(
                    membership: NetMembership?, info: NetBenefitBaseInfo?
                ) {
                }

                override fun onOrderPurchaseFailed(token: String) {
                    super.onOrderPurchaseFailed(token)
                }

                override fun onOrderPurchaseSuccess(token: String) {
                    super.onOrderPurchaseSuccess(token)
                }

                override fun onApplyVipResult(data: NetApplyVipData) {
                    super.onApplyVipResult(data)
                }
            })
        // Registered after the center is opened and removed in onDestroyView.
        membershipService.registerMembershipListener(membershipStateListener)

        // Posting defers the check until after layout, so the child height is measured; the
        // isAdded guard skips it if the fragment was removed first. The block only logs.
        containerView?.post {
            if (!isAdded) return@post
            // Null when nothing has been rendered into the container yet.
            val contentHeight = containerView?.getChildAt(0)?.height
            val screenHeight = resources.displayMetrics.heightPixels
            CubeLogger.i(
                "BaseCenterDialogFragment",
                "MembershipCenterDialog size check, windowHeight=$windowHeight, screenHeight=$screenHeight, contentHeight=$contentHeight"
            )
        }
    }

    /**
     * Looked up on each access; null before the view exists and after it is destroyed.
     */
    val containerView: FrameLayout?
        get() = view?.findViewById(com.talrabex.music.car.account.R.id.content_container)

    val container: IViewContainer = object : IViewContainer {
        // The platform adapter's size for DIALOG_SIZE_KEY wins; without an adapter, or when it
        // returns null, the adapted windowWidth and windowHeight are used.
        override fun expectedSize(): Pair<Int, Int> {
            return baseCenterDialogFragmentAdapter?.expectedSize(
                resources, DIALOG_SIZE_KEY
            ) ?: (windowWidth to windowHeight)
        }

        // Tied to the view lifecycle, so it must only be read while the view exists.
        override val currentLifeCycle: LifecycleOwner get() = viewLifecycleOwner

        // Closing always dismisses the dialog and reports the request as handled.
        override fun onClose(): Boolean {
            dismiss()
            return true
        }

        override fun onRender(view: View): Boolean {
            // an adaptation operation
            if (baseCenterDialogFragmentAdapter?.isContentSupportSwipe == true) {
                val scrollView = ScrollView(requireContext())
                scrollView.isFillViewport = true
                scrollView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
                scrollView.addView(
                    view, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                containerView?.addView(scrollView)
            } else {
                containerView?.addView(view)
            }
            // Reports success even when containerView is null and nothing was added.
            return true
        }

        override fun setClosable(closable: Boolean) {
            CubeLogger.d("BaseCenterDialogFragment", "closable: $closable")
            // Closable only controls dismissal by touching outside the dialog.
            dialog?.setCanceledOnTouchOutside(closable)
        }

        override fun shouldShowCloseBtn(): Boolean {
            // Keeps the interface's default choice.
            return super.shouldShowCloseBtn()
        }
    }
}
