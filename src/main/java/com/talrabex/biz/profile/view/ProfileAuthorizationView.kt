/*
 * Shows a QR-code authorization dialog inside a host IViewContainer and keeps its widgets in step
 * with QR status callbacks from the identity manager. startAuthorize builds the view, runs init
 * and then render, and passes the view to IIdentityManager.authorize as both the QR handler and
 * the auth-state listener. onQRCodeChange runs its work on the main thread and toggles the
 * loading, image, reload and drive-limit widgets. The drive-limit listener re-runs it with the
 * last stored status. Closing, a positive auth state, the host's ON_DESTROY or detaching from the
 * window all call release, which does its teardown only once.
 */
package com.talrabex.biz.profile.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.airbnb.lottie.LottieAnimationView
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IAuthorQRCodeHandler
import com.talrabex.biz.profile.IIdentityManager
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.QrCodeStatus
import com.talrabex.biz.profile.impl.R
import com.talrabex.biz.profile.tea.DriveLimitShowEvent
import com.talrabex.biz.profile.tea.DriveLimitType
import com.talrabex.biz.profile.tea.LoginStatus
import com.talrabex.biz.profile.tea.ProfileEventLogger
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.drivelimit.DriveLimitManager
import com.talrabex.music.common.arch.drivelimit.IDriveLimitListener
import com.talrabex.music.common.arch.ext.view.applyScaleWithExpectSize
import com.talrabex.music.common.arch.ext.view.recordOriginalLayoutSizeIfAbsent
import com.talrabex.music.common.arch.ext.view.setDeduplicateClickListener
import com.talrabex.music.common.arch.ext.view.showIf
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.ui.UiManager
import com.talrabex.music.common.arch.util.clipCorner
import com.talrabex.music.common.arch.util.getDimenPixelSize
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData
import com.talrabex.music.common.idl.tea.EventContext

import io.reactivex.android.schedulers.AndroidSchedulers

class ProfileAuthorizationView : FrameLayout, IAuthorQRCodeHandler, IProfileStateListener, LifecycleObserver {
    private var mContainer: IViewContainer? = null
    private var actualProfileListener: IProfileStateListener? = null
    /**
     * Last status applied by onQRCodeChange. The drive-limit listener replays it so visibility is
     * recomputed under the new limit. It is null until the first callback.
     */
    private var currentQrCodeStatus: QrCodeStatus? = null
    private var rootView: View? = null
    /**
     * Several paths lead into release (close, ON_DESTROY, detach), so this flag keeps its teardown
     * from running more than once.
     */
    private var released = false

    /**
     * These lookups use !!, so they need init to have inflated and added rootView first. Reading
     * them before that throws.
     */
    private val mCloseBtn by lazy { findViewById<View>(R.id.btn_profile_authorization_close)!! }
    private val mReloadView by lazy { findViewById<View>(R.id.profile_authorization_qr_code_reload_container)!! }
    private val mLoadingView by lazy { findViewById<ProgressBar>(R.id.profile_authorization_qr_code_loading_pb)!! }
    private val mQrCodeContainerView by lazy { findViewById<View>(R.id.profile_authorization_qr_code_container)!! }
    private val mQrCodeImageView by lazy { findViewById<ImageView>(R.id.profile_authorization_qr_code_iv)!! }
    private val mQrCodeLogoImageView by lazy { findViewById<ImageView>(R.id.profile_authorization_qr_code_logo_iv)!! }
    private val mGuideLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.lav_profile_authorization_guide)!! }
    private val mGuideImageView by lazy { findViewById<ImageView>(R.id.iv_profile_authorization_guide)!! }
    /**
     * There is no !! here, so a layout without the drive-limit group is accepted, and every use
     * goes through ?.
     */
    private val mDriveLimitView: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.profile_authorization_drive_limit) }
    private val mDriveLimitListener = object : IDriveLimitListener {
        override fun onDriveLimitChanged(data: LunaSdkDriveLimitData) {
            onQRCodeChange(currentQrCodeStatus)
        }
    }
    /**
     * Set by startAuthorize after init and render. Used for cancel and drive-limit logging and
     * when authorize is started again from the reload button.
     */
    internal var mEventContext: EventContext? = null
    
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    companion object {
        // Precondition: context must be an Activity, because it is cast before authorize. If no
        // IIdentityManager is registered, the view is still built and rendered but authorization
        // never starts.
        fun startAuthorize(eventContext: EventContext?, context: Context, container: IViewContainer, listener: IProfileStateListener?) {
            val profileTip = ProfileAuthorizationView(context).apply {
                init(container, listener)
                render()
            }
            profileTip.mEventContext = eventContext
            (allSingleton.get(IIdentityManager::class.java) as? IIdentityManager)
                    ?.authorize(eventContext, context as Activity, profileTip, profileTip)
        }
    }

    fun init(container: IViewContainer, actualProfileListener: IProfileStateListener?) {
        DriveLimitManager.addDriveLimitListener(mDriveLimitListener)
        this.mContainer = container
        this.actualProfileListener = actualProfileListener
        val expectSize = container.expectedSize()
        // Observing the host lifecycle is what lets onDestroy run release when the container is
        // destroyed.
        container.currentLifeCycle.lifecycle.addObserver(this)

        // A size from the container picks the dialog UI type from its width and height. Without
        // one, the type comes from the screen layout resources.
        val type = if (expectSize != null) {
            UiManager.getDialogUIType(expectSize.first, expectSize.second)
        } else {
            UiManager.resolveScreenLayout(resources)
        }

        // The view is inflated without attaching so its layout params can be adjusted. It is then
        // added as the only child here.
        rootView = LayoutInflater.from(context).inflate(getLayout(type), this, false)
        rootView?.recordOriginalLayoutSizeIfAbsent()
        addView(rootView)
        setupRichTextHint()

        // A container-given size replaces the root's layout params. For example, a Pair(800, 480)
        // gives an 800 by 480 root. A new FrameLayout.LayoutParams is made if inflation left none.
        expectSize?.apply {
            rootView?.let {
                val params = it.layoutParams?.apply {
                    width = first
                    height = second
                } ?: FrameLayout.LayoutParams(first, second)
                it.layoutParams = params
            }
        }
        // This must come after addView, because the lazy container lookup needs the inflated
        // layout.
        clipQrCodeCorner()

        mCloseBtn.setDeduplicateClickListener {
            close()
        }

        mCloseBtn.showIf(container.shouldShowCloseBtn())

        // Exactly one of the Lottie animation and the static guide image is visible, depending on
        // the config flag.
        val enable = HostContext.commonConfig.enableLottieAnimation
        mGuideImageView.showIf(!enable)
        mGuideLottieAnimationView.showIf(enable)
        if (enable) {
            mGuideLottieAnimationView.playAnimation()
        }
    }

    private fun setupRichTextHint() {
        rootView?.findViewById<TextView?>(R.id.profile_authorization_hint)?.also {
            val text = context.getString(R.string.profile_authorization_hint)
            val span = SpannableString(text)
            // Colour and bold cover characters 2 to 10 of the hint, and the second bold span
            // covers its last three characters. The string resource must be at least 11 characters
            // long for these indexes to hold.
            span.setSpan(ForegroundColorSpan(Color.parseColor("#11BB3E")), 2, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 2, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), text.length - 3, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = span
        }
    }


    private fun getLayout(type: Int): Int {
        // Only SCREEN_LANDSCAPE_WIDE gets the wide landscape layout. Every other type uses the
        // default one.
        if (type == UiManager.SCREEN_LANDSCAPE_WIDE) {
            return R.layout.profile_authorization_qr_code_dialog_land_wide
        }
        return R.layout.profile_authorization_qr_code_dialog
    }

    fun render() {
        // Call this after init. Both onRender and the scaling depend on the inflated rootView.
        this.mContainer?.onRender(this)
        (rootView as? ViewGroup)?.applyScaleWithExpectSize(mContainer?.expectedSize())
    }

    private fun clipQrCodeCorner() {
        // The radius is multiplied by uiScale only when enableUiScale is on and uiScale is
        // non-null, otherwise by 1. For example, 20 px at scale 1.5 gives 30, truncated by toInt.
        val r = R.dimen.qr_code_radius.getDimenPixelSize()
        val scale = HostContext.commonConfig.run {
            uiScale?.takeIf { enableUiScale }
        } ?: 1f
        mQrCodeContainerView.clipCorner((r * scale).toInt())
    }

    private fun close() {
        // The container is notified before release, because release clears mContainer.
        this.mContainer?.onClose()
        release()
    }

    override fun onQRCodeChange(status: QrCodeStatus?) {
        // Callbacks can arrive on any thread, so all widget work and the status store are posted
        // to the main thread.
        AndroidSchedulers.mainThread().scheduleDirect {
            val isDriveLimit = DriveLimitManager.getEffectiveDriveLimitData(context).isDriveLimit
            currentQrCodeStatus = status
            val isLoading = status is QrCodeStatus.Loading
            // Under a drive limit, the spinner and reload button stay hidden and the drive-limit
            // group is shown instead. The QR image and logo depend only on whether the status is
            // loading.
            mLoadingView.showIf(isLoading && !isDriveLimit)
            mQrCodeImageView.showIf(isLoading.not())
            mQrCodeLogoImageView.showIf(isLoading.not())
            val isExpired = status is QrCodeStatus.Expired
            mReloadView.showIf(isExpired && !isDriveLimit)
            // Logging runs before the drive-limit group is shown. That way it sees the previous
            // visibility and logs only when the group goes from hidden to shown.
            maybeLogDriveLimitShowEvent(isDriveLimit)
            mDriveLimitView?.showIf(isDriveLimit)
            when (status) {
                is QrCodeStatus.Loaded -> {
                    mContainer?.setClosable(true)
                    mQrCodeImageView.setImageBitmap(status.bitmap)
                    mQrCodeImageView.alpha = 1f
                    mQrCodeContainerView.alpha = 1f
                }
                QrCodeStatus.Loading -> {
                    mContainer?.setClosable(true)
                }
                is QrCodeStatus.Scanned -> {
                    mContainer?.setClosable(true)
                    mQrCodeImageView.alpha = 0.5f
                    mQrCodeContainerView.alpha = 0.5f
                }
                is QrCodeStatus.DataProcessing -> {
                    // DataProcessing is the only status that stops the container from being
                    // closed.
                    mContainer?.setClosable(false)
                }
                is QrCodeStatus.Authorized, is QrCodeStatus.Expired -> {
                    mContainer?.setClosable(true)
                    // The click listener is set again on each Authorized or Expired update. Reload
                    // starts authorize again with this view as both handler and listener.
                    mReloadView.setDeduplicateClickListener {
                        (allSingleton.get(IIdentityManager::class.java) as? IIdentityManager)
                                ?.authorize(mEventContext, context as Activity, this, this)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onAuthStateChange(state: AuthorizeStatus) {
        actualProfileListener?.onAuthStateChange(state)
        // The outer listener hears every state first. Only a Positive state then closes the
        // dialog.
        if (state is AuthorizeStatus.Positive) {
            close()
        }
    }

    private fun release() {
        if (released) return
        released = true
        // A cancel result is logged only when the user is still not authorized at teardown.
        if ((allSingleton.get(IIdentityManager::class.java) as? IIdentityManager)?.isAuthorized() != true) {
            ProfileEventLogger.logUcLoginResult(LoginStatus.CANCEL, "1100005", context = mEventContext)
        }
        (allSingleton.get(IIdentityManager::class.java) as? IIdentityManager)?.abortAuthorization()
        // Captured before mContainer is cleared below, since the posted task runs later
        val container = mContainer
        AndroidSchedulers.mainThread().scheduleDirect {
            container?.let {
                it.currentLifeCycle.lifecycle.removeObserver(this)
            }
        }
        // References are cleared after the removal task is posted. The task uses the captured
        // container, so clearing these does not affect it.
        mContainer = null
        actualProfileListener = null
        // Unregistering stops drive-limit changes from replaying status into a released view.
        DriveLimitManager.removeDriveLimitListener(mDriveLimitListener)
    }

    /**
     * This only fires because init added the view as an observer of the container's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected fun onDestroy() {
        release()
    }

    /**
     * Removing the view from the window also tears it down. This covers hosts that never reach
     * ON_DESTROY.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    private fun maybeLogDriveLimitShowEvent(isDriveLimit: Boolean) {
        if (!isDriveLimit) return
        // Returns early if the layout has no drive-limit group or it is already visible, so each
        // hidden-to-shown change logs one event.
        val visibility = mDriveLimitView?.visibility ?: return
        if (visibility == View.VISIBLE) return
        // A fresh EventContext is used when startAuthorize supplied none.
        val ec = mEventContext ?: EventContext.create()
        ec.getLogger().logEvent(DriveLimitShowEvent(DriveLimitType.LOGIN_QR))
    }
}
