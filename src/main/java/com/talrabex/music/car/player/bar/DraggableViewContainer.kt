/*
 * Lets the user drag the single child view around inside this container's padded area and, on
 * release, snaps it flush to the left or right edge when it ends near one. ViewDragHelper drives
 * the gesture: touch events are fed to it, the callback clamps positions and records the latest
 * left/top, and a release calls landing, which starts a settle animation that computeScroll
 * advances. Each drag-state change goes through notifyDragStateChange, which maps it to a
 * ViewDragState for registered IDragCallback listeners and, when idle, stores the sticky edge and
 * reports the child's position. Every layout pass reapplies the recorded position, or after a
 * configuration change sticks the child to the remembered edge.
 */
package com.talrabex.music.car.player.bar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.playing.config.IPlayQueueFloatButtonConfig
import com.talrabex.music.car.player.bar.dispatcher.Dispatcher
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.properties.Delegates

/**
 * 作用：该viewGroup下仅能承载一个按钮类型view
 * 使用：作为container包裹在播放页或者播放条button外
 * 效果：直接container拖动播放页或者播放条，拖动到两侧屏幕后则粘贴到两侧，普通的view无法超出两侧边界到两侧
 */
@BindingMethods(
        BindingMethod(type = DraggableViewContainer::class, attribute = "debug", method = "setDebug")
)
/**
 * onFinishInflate throws unless the inflated layout gives it exactly one direct child, which
 * becomes dragRootView.
 */
class DraggableViewContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "DraggableViewContainer"
    }

    /**
     * Any child can be captured; returning a positive drag range on both axes lets the helper
     * treat the child as draggable both horizontally and vertically when deciding whether to
     * intercept.
     */
    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the child inside the padded box: with width 1000, padding 20 on both sides and
            // child width 100, left is held to 20..880, so -5 becomes 20 and 950 becomes 880.
            return left.coerceAtLeast(edgeBoundLeft).coerceAtMost(edgeBoundRight - child.width)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            //limit restore view to vertical range
            return top.coerceAtLeast(edgeBoundTop).coerceAtMost(edgeBoundBottom - child.height)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return 1
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return 1
        }

        override fun onViewDragStateChanged(state: Int) {
            // Assigning goes through the observable delegate, which logs and calls
            // notifyDragStateChange.
            dragState = state
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Recorded so that later layout passes and the idle notification can reuse where the
            // child ended up.
            latestDragViewLeft = left
            latestDragViewTop = top
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            landing(releasedChild)
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }
    }

    private val drag = ViewDragHelper.create(this, dragCallback)

    /**
     * The observer runs on every assignment, even when the value is unchanged.
     */
    private var dragState: Int by Delegates.observable(ViewDragHelper.STATE_IDLE) { _, _, newValue ->
        val state = newValue
        log("onViewDragStateChanged, state: $state")

        notifyDragStateChange(state)
    }

    private var dragRootView: View? = null
    /**
     * Int.MIN_VALUE marks that no position has been recorded; restorePosition skips placement only
     * while both coordinates still hold it.
     */
    internal var latestDragViewLeft: Int = Int.MIN_VALUE
    internal var latestDragViewTop: Int = Int.MIN_VALUE

    /**
     * Set from outside; the next onLayout consumes it through stickToEdge, which clears it.
     */
    var isConfigurationChange: Boolean = false
    /**
     * Updated each time dragging returns to idle, and used by onLayout as the edge to stick to
     * after a configuration change.
     */
    var currentStickState: DragViewStickyState? = null

    private val dragCallbackDispatcher by lazy { Dispatcher<IDragCallback>() }


    /**
     * The four edge bounds form the padded content box, recomputed from the current size on each
     * access.
     */
    private val edgeBoundLeft: Int
        get() {
            return paddingLeft
        }
    private val edgeBoundRight: Int
        get() {
            return width - paddingRight
        }

    private val edgeBoundTop: Int
        get() {
            return paddingTop
        }

    private val edgeBoundBottom: Int
        get() {
            return height - paddingBottom
        }

    @get:SuppressLint("CityCarPlayingAdapterVisitor")
    private val platformAdaptionPlayQueueFloatConfig: IPlayQueueFloatButtonConfig?
        get() = PlatformLoader.platform.playingAdapter?.getPlayQueueFloatButtonConfig()

    private val centerHorizontal: Int
        get() = width / 2

    // 左边界阈值
    private val thresholdLeft: Int
        get() = platformAdaptionPlayQueueFloatConfig?.getThresholdLeft() ?: thresholdLeftResValue

    // 右边界阈值
    private val thresholdRight: Int
        get() = platformAdaptionPlayQueueFloatConfig?.getThresholdRight() ?: thresholdRightResValue

    private val thresholdLeftResValue by lazy { context.resources.getDimensionPixelSize(R.dimen.player_ui_audio_bar_threshold_left) }
    private val thresholdRightResValue by lazy { context.resources.getDimensionPixelSize(R.dimen.player_ui_audio_bar_threshold_right) }

    private val needStickToEdgeWhenConfigurationChange by lazy { platformAdaptionPlayQueueFloatConfig?.needStickToEdgeWhenConfigurationChange() ?: false }

    var debug = true // 打开debug开关, 记得禁用

    fun registerDragCallback(callback: IDragCallback): Boolean {
        return dragCallbackDispatcher.registerCallback(callback)
    }

    fun unregisterDragCallback(callback: IDragCallback): Boolean {
        return dragCallbackDispatcher.unregisterCallback(callback)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        if(childCount!=1){
            throw IllegalArgumentException("Must contain 1 and only 1 direct child")
        }
        dragRootView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepts once the helper decides a drag has started, so the child stops receiving the
        // gesture.
        return drag.shouldInterceptTouchEvent(ev)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no visible child the FrameLayout default applies; otherwise the helper sees every
        // event, and events landing inside the child's bounds are consumed here while the rest
        // still reach the default handling.
        return if (dragRootView == null || dragRootView?.visibility != VISIBLE) {
            super.onTouchEvent(event)
        } else {
            drag.processTouchEvent(event)
            if (!isInsideOf(event, dragRootView)) {
                super.onTouchEvent(event)
            } else {
                true
            }
        }
    }

    private fun isInsideOf(event: MotionEvent, view: View?): Boolean {
        // Compares against the child's current frame in this container's coordinates, with both
        // ends inclusive.
        return view != null &&
                (event.x in view.left.toFloat()..view.right.toFloat()) &&
                (event.y in view.top.toFloat()..view.bottom.toFloat())
    }

    override fun computeScroll() {
        // Advances the settle animation one step and keeps requesting frames until it finishes;
        // the helper then returns to idle, which reaches dragState through onViewDragStateChanged.
        if (drag.continueSettling(true)) {
            invalidate()
        }
    }

    private fun log(ts: String) {
        if (debug) {
            CubeLogger.i(TAG, ts)
        }
    }

    private fun notifyDragStateChange(newDragState: Int) {
        val dragType: ViewDragState = when (newDragState) {
            ViewDragHelper.STATE_IDLE -> {
                // Idle is classified again from the child's current x, so listeners learn which
                // side it came to rest on.
                calcLandingType(dragRootView)
            }

            ViewDragHelper.STATE_DRAGGING -> {
                ViewDragState.ViewDragStateDragging
            }

            ViewDragHelper.STATE_SETTLING -> {
                ViewDragState.ViewDragStateSettling
            }

            else -> {
                calcLandingType(dragRootView)
            }
        }

        dragCallbackDispatcher.dispatch { it.onDragStateChange(dragType) }

        when (dragType) {
            is ViewDragState.ViewDragStateIdle -> {
                //移动完之后计算吸附的边缘
                currentStickState = getStickEdgeForView(latestDragViewLeft, dragRootView?.width ?: 0)
                dragCallbackDispatcher.dispatch {
                    it.onChildPositionChange(
                            latestDragViewLeft, latestDragViewTop,
                            dragRootView?.width ?: 0, dragRootView?.height ?: 0,
                            currentStickState ?: DragViewStickyState.StickEdgeLeft
                    )
                }
            }
            else -> {

            }
        }

    }


    private fun calcLandingType(
            v: View?,
            leftThreshold: Int = thresholdLeft,
            rightThreshold: Int = thresholdRight,
    ): ViewDragState.ViewDragStateIdle =
            if (v != null) {
                // Order matters: with width 1000, no padding, thresholds of 50 and child width
                // 100, x = 30 gives EdgeLeft, x = 870 gives EdgeRight (970 > 950), x = 300 gives
                // CenterLeft (centre 350 < 500) and x = 600 gives CenterRight. The left test
                // compares raw x with the threshold, while the right test subtracts the threshold
                // from edgeBoundRight.
                when {
                    v.x < leftThreshold -> ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeLeft
                    v.x + v.width > edgeBoundRight - rightThreshold -> ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeRight
                    v.x + v.width / 2 < centerHorizontal -> ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterLeft
                    else -> ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterRight
                }
            } else ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterLeft

    private fun landing(view: View, leftThreshold: Int = thresholdLeft, rightThreshold: Int = thresholdRight) {
        val dragType = calcLandingType(dragRootView, leftThreshold, rightThreshold)

        // Only the two edge results move the child horizontally; centre results keep the current
        // x, and y is never changed.
        val landingPosX = when (dragType) {
            is ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeLeft -> {
                edgeBoundLeft
            }
            is ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeRight -> {
                edgeBoundRight - view.width
            }
            else -> {
                view.x.toInt()
            }
        }

        val landingPosY = view.y.toInt()

        // ViewDragHelper accepts settleCapturedViewAt only while handling onViewReleased, which is
        // why landing runs from that callback.
        drag.settleCapturedViewAt(landingPosX, landingPosY)

        //trigger invalidate
        invalidate()

        val ts = buildString {
            appendLine("landing")
            appendLine("\tx: ${view.x}")
            appendLine("\ty: ${view.y}")
            appendLine("\tlandingPosX: $landingPosX")
            appendLine("\tlandingPosY: $landingPosY")
        }
        log(ts)
    }

    /**
     * Same clamping as the drag callback, treating a missing child as zero width or height.
     */
    private fun limitByHorizontalRange(left: Int, child: View?): Int {
        return left
                .coerceAtLeast(edgeBoundLeft)
                .coerceAtMost(edgeBoundRight - (child?.width ?: 0))
    }

    private fun limitByVerticalRange(top: Int, child: View?): Int {
        return top
                .coerceAtLeast(edgeBoundTop)
                .coerceAtMost(edgeBoundBottom - (child?.height ?: 0))
    }

    private fun restoreDragViewPosition(view: View, left: Int, top: Int) {
        //限制边界
        val l = left.coerceAtLeast(edgeBoundLeft).coerceAtMost(edgeBoundRight - view.width)
        val t = top.coerceAtLeast(edgeBoundTop).coerceAtMost(edgeBoundBottom - view.height)

        val r = l + view.width
        val b = t + view.height

        log("restorePos, l: $l, t: $t, r: $r, b: $b")
        // Placing the child directly overrides where the FrameLayout layout pass put it.
        view.layout(l, t, r, b)
    }

    private fun restorePosition() {
        if (latestDragViewLeft != Int.MIN_VALUE || latestDragViewTop != Int.MIN_VALUE) {
            dragRootView?.let {
                restoreDragViewPosition(it, latestDragViewLeft, latestDragViewTop)
            }
        }

        // Because the delegate fires on every assignment, each layout pass while idle re-sends
        // onDragStateChange and onChildPositionChange to listeners.
        dragState = drag.viewDragState
    }

    /**
     * 根据view水平中心点相对容器中心的位置，返回吸附的左边或右边
     */
    fun getStickEdgeForView(currentViewLeft: Int, targetViewWidth: Int) = if (currentViewLeft + (targetViewWidth / 2) < centerHorizontal) {
        DragViewStickyState.StickEdgeLeft
    } else {
        DragViewStickyState.StickEdgeRight
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        log("onLayout, changed: $changed, left: $left, top: $top, right: $right, bottom: $bottom")
        // The base pass positions the child first; the branch below then moves it to the
        // remembered or stuck position.
        super.onLayout(changed, left, top, right, bottom)
        if (isConfigurationChange) {
            dragRootView?.let {
                stickToEdge(it, latestDragViewTop, currentStickState ?: DragViewStickyState.StickEdgeLeft)
            }
        } else {
            restorePosition()
        }

    }

    fun stickToEdge(targetView: View, targetTop: Int, edge: DragViewStickyState) {
        // Cleared first so that later layout passes take the normal restore path.
        isConfigurationChange = false

        // The centre states use the same x as their edge, but are vertically centred instead of
        // keeping targetTop.
        val targetX = when (edge) {
            DragViewStickyState.StickEdgeLeft -> {
                edgeBoundLeft
            }
            DragViewStickyState.StickEdgeRight -> {
                edgeBoundRight - targetView.width
            }
            DragViewStickyState.StickCenterLeft -> {
                edgeBoundLeft
            }
            DragViewStickyState.StickCenterRight -> {
                edgeBoundRight - targetView.width
            }
        }

        val targetY = when (edge) {
            DragViewStickyState.StickEdgeLeft, DragViewStickyState.StickEdgeRight -> {
                targetTop
            }
            // With a top bound of 0, a bottom bound of 800 and child height 100, the child's top
            // becomes 350.
            DragViewStickyState.StickCenterLeft, DragViewStickyState.StickCenterRight -> {
                (edgeBoundTop + edgeBoundBottom - targetView.height) / 2
            }
        }

        val actualLeft = targetX.coerceAtLeast(edgeBoundLeft).coerceAtMost(edgeBoundRight - targetView.width)
        val actualTop = targetY.coerceAtLeast(edgeBoundTop).coerceAtMost(edgeBoundBottom - targetView.height)

        // Stored as the new remembered position so restorePosition and later layouts apply it.
        latestDragViewLeft = actualLeft
        latestDragViewTop = actualTop

        // Lays the child out at the new position and re-sends the current drag state to listeners.
        restorePosition()

        val ts = buildString {
            appendLine("stickToEdge end")
            appendLine("\tedge: $edge")
            appendLine("\ttargetX: $targetX, targetY: $targetY")
            appendLine("\tactualLeft: $actualLeft, actualTop: $actualTop")
        }
        log(ts)

        //trigger invalidate
        invalidate()
    }

}
