/*
 * Defines a base popup whose content view is either supplied directly or inflated from a layout
 * resource, and whose show and dismiss both go through the manager a subclass returns from
 * getPopupManager(). A nested Builder gathers settings, and build() copies them onto the instance
 * that createPopup() returns. When the view is created, onCreateView wires the touch, click,
 * detach and optional lifecycle hooks, and registers listeners on compositeListener. Those
 * listeners fire the dismiss callback and drop the lifecycle observer once dismissal starts.
 * Vertical flings cancel the popup, depending on the two fling flags.
 */
package com.talrabex.music.car.common.ui.popup.common

import android.animation.Animator
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talrabex.music.car.common.ui.popup.DismissReason
import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.listener.IPopupListener
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.car.common.ui.popup.popup.ViewGroupPopup
import com.talrabex.music.car.common.utils.ContextUtil

abstract class AbsCustomPopup : ViewGroupPopup() {
    protected var mView: View? = null
    protected var mLayoutId: Int = 0
    /**
     * Read only by onFling, and set from the Builder's flingUpCancel and flingDownCancel.
     */
    private var mFlingUpCancel: Boolean = true
    private var mFlingDownCancel: Boolean = true

    protected var mGestureDetector: GestureDetector? = null
    /**
     * Lazy, so one listener object is shared by every GestureDetector this popup creates; only
     * flings are handled, and just the vertical velocity is forwarded.
     */
    private val mGestureListener by lazy {
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return this@AbsCustomPopup.onFling(velocityY)
            }
        }
    }

    override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override var duration: Long = Popup.DURATION_INFINITE

    /**
     * Called from the view's click listener; the Builder's default dismisses with
     * DismissReason.CONSUMED.
     */
    protected var mOnClick: ((Popup) -> Unit)? = null
    /**
     * Optional; when set at view creation, ON_DESTROY of its lifecycle dismisses the popup.
     */
    protected var mLifecycleOwner: LifecycleOwner? = null
    protected var mOnDismiss: ((Popup, DismissReason) -> Unit)? = null
    protected var mEnterAnimCreator: ((Popup) -> Animator)? = null
    protected var mExitAnimCreator: ((Popup) -> Animator)? = null
    protected var mHideAnimCreator: ((Popup) -> Animator)? = null

    abstract fun getPopupManager(): IPopupManager<in AbsCustomPopup>

    /**
     * Resets alpha to 0 each time the popup is added to the layout, so the view stays transparent
     * until an animator or other code raises it.
     */
    private fun avoidFlash(view: View) {
        compositeListener.addListener(object : IPopupListener {
            override fun onAddToLayout(popup: Popup) {
                view.alpha = 0f
            }
        })
    }

    /**
     * Only reached when no view was supplied; the host's context is preferred and
     * ContextUtil.context is the fallback; the null root means the layout's root params are not
     * applied here.
     */
    private fun buildViewByLayoutId(): View {
        val context = hostViewGroup?.context ?: ContextUtil.context
        return LayoutInflater.from(context).inflate(mLayoutId, null, false)
    }

    /**
     * Lifecycle destruction is reported as DETACH, the same reason used when the view leaves its
     * window.
     */
    private fun destroy() {
        dismiss(DismissReason.DETACH)
    }

    /**
     * Dismisses whenever the view is detached from its window; attaching does nothing.
     */
    private fun initDetachListener(view: View) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                dismiss(DismissReason.DETACH)
            }

            override fun onViewAttachedToWindow(v: View) {
            }
        })
    }

    /**
     * When a fling cancels, onTouchEvent returns true, so the view's own touch handling and its
     * click listener skip that event; other events fall through to the click listener.
     */
    private fun initGestureDetector(view: View) {
        mGestureDetector = GestureDetector(view.context, mGestureListener)
        view.setOnTouchListener { v, event ->
            return@setOnTouchListener onTouchEvent(event)
        }
        view.setOnClickListener {
            mOnClick?.invoke(this)
        }
        // The dismiss callback runs when dismissal starts, not when it ends, and receives the
        // reason.
        compositeListener.addListener(object : IPopupListener {
            override fun onStartDismiss(popup: Popup, dismissReason: DismissReason) {
                mOnDismiss?.invoke(popup, dismissReason)
            }
        })
    }

    /**
     * The observer is removed as soon as dismissal starts, so the owner no longer calls back into
     * this popup after it closes.
     */
    private fun initLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroy()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        compositeListener.addListener(object : IPopupListener {
            override fun onStartDismiss(popup: Popup, dismissReason: DismissReason) {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        })
    }

    protected fun cancel() {
        dismiss(DismissReason.CANCEL)
    }

    /**
     * Every dismissal, including cancel() and the detach and lifecycle paths, is routed through
     * the manager instead of being handled here.
     */
    override fun dismiss(dismissReason: DismissReason) {
        getPopupManager().dismiss(this, dismissReason)
    }

    /**
     * Returns null when no matching creator was set on the Builder.
     */
    override fun onCreateAnimator(enter: Boolean): Animator? {
        if (enter) {
            return mEnterAnimCreator?.invoke(this)
        } else {
            return mExitAnimCreator?.invoke(this)
        }
    }

    override fun onCreateHideAnimator(): Animator? {
        return mHideAnimCreator?.invoke(this)
    }

    /**
     * A supplied view wins over mLayoutId; every call adds a fresh set of listeners to the view
     * and to compositeListener.
     */
    override fun onCreateView(): View {
        val view = mView ?: buildViewByLayoutId()
        initGestureDetector(view)
        initDetachListener(view)
        avoidFlash(view)
        mLifecycleOwner?.let {
            initLifecycleOwner(it)
        }
        return view
    }

    /**
     * Android's positive Y points down, so velocityY = 1200 with mFlingDownCancel true cancels and
     * returns true; velocityY = -800 with mFlingUpCancel false returns false; 0 never cancels.
     */
    protected open fun onFling(velocityY: Float): Boolean {
        if ((velocityY > 0 && mFlingDownCancel) || (velocityY < 0 && mFlingUpCancel)) {
            cancel()
            return true
        }
        return false
    }

    /**
     * Returns false until onCreateView has created the detector.
     */
    protected open fun onTouchEvent(event: MotionEvent): Boolean {
        return mGestureDetector?.onTouchEvent(event) ?: false
    }

    override fun show() {
        getPopupManager().show(this)
    }

    /**
     * Holds the defaults, with centred gravity and an infinite duration; build() copies every
     * setting, so the popup's own field initialisers are overwritten.
     */
    abstract class Builder<T : AbsCustomPopup> {
        private var _view: View? = null
        private var _layoutId: Int = 0

        /**
         * View的宽度
         * 默认 MATCH_PARENT
         */
        private var _width: Int = MATCH_PARENT

        /**
         * View的高度
         * 默认 WRAP_CONTENT
         */
        private var _height: Int = WRAP_CONTENT

        /**
         * [android.view.Gravity]
         * 默认居中
         */
        private var _gravity: Int = Gravity.CENTER

        /**
         * 动画持续时间，单位毫秒
         * -1为默认
         */
        private var _duration: Long = Popup.DURATION_INFINITE

        private var _enterAnimaCreator: ((Popup) -> Animator)? = null
        private var _exitAnimaCreator: ((Popup) -> Animator)? = null
        private var _hideAnimaCreator: ((Popup) -> Animator)? = null

        /**
         * Tapping dismisses by default; passing null to onClick removes this, so taps do nothing.
         */
        private var _onClick: ((Popup) -> Unit)? = {
            it.dismiss(DismissReason.CONSUMED)
        }

        // 向上滑动也取消
        private var _flingUpCancel = true
        // 向下滑动也取消
        private var _flingDownCancel = true

        private var _lifecycleOwner: LifecycleOwner? = null
        private var _onDismiss: ((Popup, DismissReason) -> Unit)? = null

        abstract fun createPopup(): T

        /**
         * Open so that subclasses can copy extra settings after calling super.
         */
        open fun build(): T {
            val popup = createPopup()
            popup.mView = _view
            popup.mLayoutId = _layoutId
            popup.width = _width
            popup.height = _height
            popup.gravity = _gravity
            popup.mEnterAnimCreator = _enterAnimaCreator
            popup.mExitAnimCreator = _exitAnimaCreator
            popup.mHideAnimCreator = _hideAnimaCreator
            popup.duration = _duration
            popup.mOnClick = _onClick
            popup.mLifecycleOwner = _lifecycleOwner
            popup.mOnDismiss = _onDismiss
            popup.mFlingDownCancel = _flingDownCancel
            popup.mFlingUpCancel = _flingUpCancel
            return popup
        }

        fun duration(duration: Long) = apply {
            _duration = duration
        }

        fun enterAnimator(enter: (Popup) -> Animator) = apply {
            _enterAnimaCreator = enter
        }

        fun exitAnimator(exit: (Popup) -> Animator) = apply {
            _exitAnimaCreator = exit
        }

        fun flingDownCancel(flingDownCancel: Boolean) = apply {
            _flingDownCancel = flingDownCancel
        }

        fun flingUpCancel(flingUpCancel: Boolean) = apply {
            _flingUpCancel = flingUpCancel
        }

        fun gravity(gravity: Int) = apply {
            _gravity = gravity
        }

        fun height(height: Int) = apply {
            _height = height
        }

        fun hideAnimator(hide: (Popup) -> Animator) = apply {
            _hideAnimaCreator = hide
        }

        fun layoutId(layoutId: Int) = apply {
            _layoutId = layoutId
        }

        fun lifecycleOwner(owner: LifecycleOwner) = apply {
            _lifecycleOwner = owner
        }

        fun onClick(listener: ((Popup) -> Unit)?) = apply {
            _onClick = listener
        }

        fun onDismiss(listener: ((Popup, DismissReason) -> Unit)?) = apply {
            _onDismiss = listener
        }

        /**
         * Takes precedence over layoutId when the view is created.
         */
        fun view(view: View) = apply {
            _view = view
        }

        fun width(width: Int) = apply {
            this._width = width
        }
    }
}
