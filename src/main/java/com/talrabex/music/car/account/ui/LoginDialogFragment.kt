/*
 * Shows a centered dialog that hosts the profile service's login UI and reports how the login
 * ended. When the view is created, it copies the parent event context from the arguments and calls
 * IProfileService.authorize with the private IViewContainer. That container places the supplied
 * view into content_container, wrapping it in a ScrollView when the adapter supports swiping, and
 * dismisses the dialog on close. Each auth state change is moved to the main thread, shown as a
 * toast and passed to AccountManager.notifyLoginResult. The companion open reaches the dialog
 * through navigation and does nothing if the dialog is already the current destination.
 */
package com.talrabex.music.car.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.IProfileService
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.model.LoginResult
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.ui.dialog.adapter.IBaseCenterDialogFragmentAdapter
import com.talrabex.music.car.account.R
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import com.talrabex.music.car.account.R as AccountR

class LoginDialogFragment : BaseCenterDialogFragment() {
    /**
     * May be null; then content is never wrapped for scrolling and expectedSize returns null.
     */
    private val baseCenterDialogFragmentAdapter: IBaseCenterDialogFragmentAdapter? =
        PlatformLoader.platform.baseCenterDialogFragmentAdapter
    override val dialogStyle = R.style.soda_center_transparent_dialog

    /**
     * Resolved on first use in onViewCreated rather than at construction.
     */
    private val profileService: IProfileService by lazy {
        ILunaClient.inst().get(IProfileService::class.java)
    }

    /**
     * Looked up on each access; it is null before the view exists and after it is destroyed, so
     * the addView and post calls through it then do nothing.
     */
    val containerView: FrameLayout?
        get() = view?.findViewById(AccountR.id.content_container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AccountR.layout.account_login_dialog_container, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback whenever the view goes away, whether or not a result was ever
        // notified.
        AccountManager.clearLoginCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only three fields are copied; without the argument, parentEventContext is a fresh
        // EventContext.create().
        val eventContext = EventContext.create().apply {
            enterMethod = parentEventContext.enterMethod
            page = parentEventContext.page
            sceneName = parentEventContext.sceneName
        }
        CubeLogger.d("BaseCenterDialogFragment", "eventContext enterMethod: ${eventContext.enterMethod}")

        // container is a property initialised at construction, so it is ready here even though it
        // is declared further down.
        profileService.authorize(eventContext, requireActivity(), container, object : IProfileStateListener {
            override fun onAuthStateChange(state: AuthorizeStatus) {
                // The callback may come from any thread, so the work is posted to the main thread.
                // The isAdded check drops late results, where resources and requireActivity would
                // throw.
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (!isAdded) {
                        return@scheduleDirect
                    }
                    val loginResult: LoginResult
                    // Any state other than Negative counts as success; Negative with code 5 and
                    // msg "x" gives a toast formatted with 5 and LoginResult(false, 5, "x").
                    if (state is AuthorizeStatus.Negative) {
                        ToastUtils.show(resources.getString(AccountR.string.account_login_failure, state.code), requireActivity())
                        loginResult = LoginResult(
                            success = false,
                            errorCode = state.code,
                            errorMessage = state.msg
                        )
                    } else {
                        ToastUtils.show(AccountR.string.account_login_success, requireActivity())
                        loginResult = LoginResult(success = true)
                    }
                    // Every state change sends its own result, so repeated changes notify
                    // repeatedly.
                    AccountManager.notifyLoginResult(loginResult)
                }
            }

            // Profile updates are ignored by this dialog.
            override fun onProfileInfoChange(account: IAccount?) {}
        })

        // Log the measured sizes once the content has been laid out
        containerView?.post {
            if (!isAdded) {
                return@post
            }
            // The first child is the ScrollView when wrapped, otherwise the rendered view; this is
            // null if nothing was rendered yet.
            val contentHeight = containerView?.getChildAt(0)?.height
            val screenHeight = resources.displayMetrics.heightPixels
            CubeLogger.i("BaseCenterDialogFragment", "LoginDialog size check, windowHeight=$windowHeight, screenHeight=$screenHeight, contentHeight=$contentHeight")
        }
    }

    private val container: IViewContainer = object : IViewContainer {
        override fun onRender(view: View): Boolean {
            val base = baseCenterDialogFragmentAdapter
            // isFillViewport stretches short content to the dialog's height, while WRAP_CONTENT
            // lets tall content scroll instead of being clipped.
            if (base != null && base.isContentSupportSwipe) {
                val scrollView = ScrollView(requireContext()).apply {
                    isFillViewport = true
                    layoutParams =
                        FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    addView(
                        view,
                        FrameLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        )
                    )
                }
                containerView?.addView(scrollView)
            } else {
                containerView?.addView(view)
            }
            // Reports true even when containerView was null and nothing was added.
            return true
        }

        override fun onClose(): Boolean {
            // Posted so onClose can be called from any thread.
            AndroidSchedulers.mainThread()
                .scheduleDirect {
                    dismiss()
                }
            return true
        }

        // Bound to the view lifecycle, so observers stop at onDestroyView, not when the fragment
        // is destroyed.
        override val currentLifeCycle: LifecycleOwner
            get() = viewLifecycleOwner

        // Size is keyed by DIALOG_SIZE_KEY; it is null when no adapter exists.
        override fun expectedSize() = baseCenterDialogFragmentAdapter?.expectedSize(resources, DIALOG_SIZE_KEY)

        override fun setClosable(closable: Boolean) {
            CubeLogger.d("BaseCenterDialogFragment", "setClosable closable: $closable")
            // With false, taps outside no longer cancel the dialog; nothing happens if the dialog
            // is null.
            dialog?.setCanceledOnTouchOutside(closable)
        }
    }

    /**
     * Re-read on every access under the same key that open writes.
     */
    private val parentEventContext: EventContext
        get() = (arguments?.getParcelable<EventContext>("parent_event_context") ?: EventContext.create())

    companion object {
        const val DIALOG_SIZE_KEY = "login_dialog"

        // Requires nav_host_fragment in the activity; otherwise host!! throws
        // NullPointerException.
        fun open(fragment: Fragment, context: EventContext? = null) {
            val supportFragmentManager =
                fragment.requireActivity().supportFragmentManager
            val host =
                supportFragmentManager.findFragmentById(AccountR.id.nav_host_fragment)
            val navController =
                host!!.findNavController()
            val currentBackStackEntry =
                navController.currentBackStackEntry
            // The login dialog is already showing
            if (currentBackStackEntry
                    ?.destination
                    ?.takeIf {
                        // Comparing the current destination's id stops a second dialog from being
                        // pushed on a repeated tap.
                        it.id == AccountR.id.loginDialogFragment
                    } != null
            ) {
                return
            }
            // An explicit context wins over the one derived from the calling fragment.
            val eventContext = context ?: fragment.findEventContext()
            // Navigates to the account flow graph rather than the dialog id, carrying the context
            // under the key parentEventContext reads.
            navController
                .navigate(
                    AccountR.id.navigation_account_flow,
                    bundleOf("parent_event_context" to eventContext)
                )
        }
    }
}
