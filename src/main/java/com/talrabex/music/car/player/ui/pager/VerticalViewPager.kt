package com.talrabex.music.car.player.ui.pager

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A pager that stacks its pages vertically and scrolls them with scrollY, driven by a PagerAdapter
 * and reporting through ViewPager's listener and transformer types. A drag switches the page once it
 * passes targetPageTruncator of the height, or on a fling while flinging is enabled.
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private class ItemInfo(val obj: Any, var position: Int)

    /**
     * Fraction of the page height a drag must pass to switch the page.
     */
    var targetPageTruncator: Float = 0.5f

    /**
     * One of ViewPager.SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING.
     */
    var scrollState: Int = ViewPager.SCROLL_STATE_IDLE
        private set

    var currentItem: Int = 0
        private set

    var adapter: PagerAdapter? = null
        set(value) {
            field?.let { old ->
                old.unregisterDataSetObserver(dataSetObserver)
                old.startUpdate(this)
                items.forEach { old.destroyItem(this, it.position, it.obj) }
                old.finishUpdate(this)
                items.clear()
            }
            field = value
            currentItem = 0
            scrollTo(0, 0)
            value?.registerDataSetObserver(dataSetObserver)
            // Before the first layout the pages are created by onMeasure, as ViewPager does.
            if (firstLayout) requestLayout() else populate()
        }

    private val items = ArrayList<ItemInfo>()
    private var firstLayout = true
    private var inLayout = false
    private val pageChangeListeners = ArrayList<ViewPager.OnPageChangeListener>()
    private var pageTransformer: ViewPager.PageTransformer? = null

    private val scroller = VerticalViewPagerScroller(
        context,
        VerticalViewPagerScroller.InterpolatorWrapper(
            DecelerateInterpolator(),
            VerticalViewPagerScroller.StandardInOutInterpolator()
        )
    )

    private val touchSlop: Int
    private val minimumVelocity: Int
    private val maximumVelocity: Int
    private var flingEnabled = true
    private var velocityTracker: VelocityTracker? = null
    private var isBeingDragged = false
    private var initialMotionX = 0f
    private var initialMotionY = 0f
    private var lastMotionY = 0f

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() = dataSetChanged()
        override fun onInvalidated() = dataSetChanged()
    }

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledPagingTouchSlop
        minimumVelocity = configuration.scaledMinimumFlingVelocity
        maximumVelocity = configuration.scaledMaximumFlingVelocity
    }

    fun enableFling() {
        flingEnabled = true
    }

    fun disableFling() {
        flingEnabled = false
    }

    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pageChangeListeners.add(listener)
    }

    fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pageChangeListeners.remove(listener)
    }

    /**
     * The transformer gets each page with its position relative to the current scroll, in pages.
     */
    fun setPageTransformer(reverseDrawingOrder: Boolean, transformer: ViewPager.PageTransformer?) {
        pageTransformer = transformer
    }

    fun setCurrentItem(item: Int) {
        setCurrentItem(item, true)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        setCurrentItemInternal(item, smoothScroll, isAutoScroll = true)
    }

    private val pageCount: Int
        get() = adapter?.count ?: 0

    private fun setCurrentItemInternal(item: Int, smoothScroll: Boolean, isAutoScroll: Boolean, velocity: Int = 0) {
        val count = pageCount
        if (count <= 0) return
        val target = item.coerceIn(0, count - 1)
        val selectedChanged = target != currentItem
        currentItem = target
        if (firstLayout) {
            // Laid out at this item by the first layout.
            if (selectedChanged) pageChangeListeners.toList().forEach { it.onPageSelected(target) }
            requestLayout()
            return
        }
        populate()
        if (selectedChanged) {
            pageChangeListeners.toList().forEach { it.onPageSelected(target) }
        }
        val destY = target * height
        if (smoothScroll && height > 0) {
            smoothScrollTo(destY, isAutoScroll, velocity)
        } else {
            if (!scroller.isFinished) scroller.abortAnimation()
            scrollTo(0, destY)
            dispatchPageScrolled(destY)
            setScrollStateInternal(ViewPager.SCROLL_STATE_IDLE)
        }
    }

    private fun smoothScrollTo(destY: Int, isAutoScroll: Boolean, velocity: Int) {
        if (!scroller.isFinished) scroller.abortAnimation()
        val dy = destY - scrollY
        if (dy == 0) {
            completeScroll()
            return
        }
        scroller.isAutoScroll = isAutoScroll
        val duration = if (velocity > 0) {
            min(600, max(120, 4 * Math.round(1000 * abs(dy.toFloat() / velocity))))
        } else {
            min(600, max(120, ((abs(dy).toFloat() / max(1, height) + 1) * 100).toInt() * 2))
        }
        setScrollStateInternal(ViewPager.SCROLL_STATE_SETTLING)
        scroller.startScroll(0, scrollY, 0, dy, duration)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (!scroller.isFinished && scroller.computeScrollOffset()) {
            scrollTo(0, scroller.currY)
            dispatchPageScrolled(scroller.currY)
            postInvalidateOnAnimation()
            return
        }
        if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
            completeScroll()
        }
    }

    private fun completeScroll() {
        scroller.isAutoScroll = false
        val destY = currentItem * height
        if (scrollY != destY) {
            scrollTo(0, destY)
            dispatchPageScrolled(destY)
        }
        populate()
        setScrollStateInternal(ViewPager.SCROLL_STATE_IDLE)
    }

    private fun setScrollStateInternal(state: Int) {
        if (scrollState == state) return
        scrollState = state
        pageChangeListeners.toList().forEach { it.onPageScrollStateChanged(state) }
    }

    private fun dispatchPageScrolled(y: Int) {
        val h = height
        if (h <= 0 || pageCount == 0) return
        val position = (y / h).coerceAtLeast(0)
        val offsetPixels = y - position * h
        val offset = offsetPixels.toFloat() / h
        pageChangeListeners.toList().forEach { it.onPageScrolled(position, offset, offsetPixels) }
        pageTransformer?.let { transformer ->
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                transformer.transformPage(child, (child.top - scrollY).toFloat() / h)
            }
        }
    }

    // Adapter bookkeeping, as ViewPager does it: the current page and one on each side exist.

    private fun populate() {
        val adapter = adapter ?: return
        val count = adapter.count
        adapter.startUpdate(this)
        val first = max(0, currentItem - 1)
        val last = min(count - 1, currentItem + 1)
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            if (info.position < first || info.position > last) {
                iterator.remove()
                adapter.destroyItem(this, info.position, info.obj)
            }
        }
        for (position in first..last) {
            if (items.none { it.position == position }) {
                items.add(ItemInfo(adapter.instantiateItem(this, position), position))
            }
        }
        items.sortBy { it.position }
        items.firstOrNull { it.position == currentItem }?.let {
            adapter.setPrimaryItem(this, currentItem, it.obj)
        }
        adapter.finishUpdate(this)
        if (!inLayout) requestLayout()
    }

    private fun dataSetChanged() {
        val adapter = adapter ?: return
        val count = adapter.count
        var newCurrentItem = currentItem
        var needPopulate = false
        adapter.startUpdate(this)
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            val newPos = adapter.getItemPosition(info.obj)
            if (newPos == PagerAdapter.POSITION_UNCHANGED) continue
            if (newPos == PagerAdapter.POSITION_NONE) {
                iterator.remove()
                adapter.destroyItem(this, info.position, info.obj)
                needPopulate = true
                if (info.position == currentItem) {
                    newCurrentItem = max(0, min(currentItem, count - 1))
                }
                continue
            }
            if (info.position != newPos) {
                // The current page keeps being current at its new position.
                if (info.position == currentItem) newCurrentItem = newPos
                info.position = newPos
                needPopulate = true
            }
        }
        adapter.finishUpdate(this)
        items.sortBy { it.position }
        if (needPopulate || newCurrentItem != currentItem || items.size < min(count, 3)) {
            setCurrentItemInternal(newCurrentItem, false, isAutoScroll = false)
            if (firstLayout) requestLayout() else populate()
        }
    }

    private fun infoForChild(child: View): ItemInfo? {
        val adapter = adapter ?: return null
        return items.firstOrNull { adapter.isViewFromObject(child, it.obj) }
    }

    // Measuring and layout: every page fills the pager, page n starts at n * height.

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
        // Pages are created or dropped here, before the children are measured.
        inLayout = true
        populate()
        inLayout = false
        val childWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) child.measure(childWidthSpec, childHeightSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val h = b - t
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val top = (infoForChild(child)?.position ?: currentItem) * h
            child.layout(paddingLeft, top + paddingTop, paddingLeft + child.measuredWidth, top + paddingTop + child.measuredHeight)
        }
        if ((firstLayout || scrollState == ViewPager.SCROLL_STATE_IDLE) && scrollY != currentItem * h) {
            scrollTo(0, currentItem * h)
        }
        firstLayout = false
        dispatchPageScrolled(scrollY)
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    // Touch: a vertical drag moves the pages, release settles on the target page.

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialMotionX = ev.x
                initialMotionY = ev.y
                lastMotionY = ev.y
                if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    scroller.abortAnimation()
                    startDrag()
                } else {
                    isBeingDragged = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = abs(ev.y - initialMotionY)
                val dx = abs(ev.x - initialMotionX)
                if (!isBeingDragged && dy > touchSlop && dy > dx) {
                    lastMotionY = ev.y
                    startDrag()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isBeingDragged = false
        }
        trackVelocity(ev)
        return isBeingDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (pageCount == 0) return false
        trackVelocity(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.abortAnimation()
                initialMotionX = ev.x
                initialMotionY = ev.y
                lastMotionY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isBeingDragged && abs(ev.y - initialMotionY) > touchSlop) {
                    lastMotionY = ev.y
                    startDrag()
                }
                if (isBeingDragged) {
                    val delta = lastMotionY - ev.y
                    lastMotionY = ev.y
                    val maxY = (pageCount - 1) * height
                    val newY = (scrollY + delta).toInt().coerceIn(0, max(0, maxY))
                    scrollTo(0, newY)
                    dispatchPageScrolled(newY)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isBeingDragged) {
                    val tracker = velocityTracker
                    tracker?.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                    val velocity = tracker?.yVelocity?.toInt() ?: 0
                    endDrag()
                    settleAfterDrag(velocity, (ev.y - initialMotionY).toInt())
                }
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged) {
                    endDrag()
                    setCurrentItemInternal(currentItem, true, isAutoScroll = false)
                }
                endDrag()
            }
        }
        return true
    }

    private fun startDrag() {
        isBeingDragged = true
        parent?.requestDisallowInterceptTouchEvent(true)
        setScrollStateInternal(ViewPager.SCROLL_STATE_DRAGGING)
    }

    private fun endDrag() {
        isBeingDragged = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun trackVelocity(ev: MotionEvent) {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
    }

    private fun settleAfterDrag(velocity: Int, totalDelta: Int) {
        val h = height
        if (h <= 0) return
        val page = scrollY / h
        val offset = (scrollY - page * h).toFloat() / h
        val target = if (flingEnabled && abs(totalDelta) > touchSlop && abs(velocity) > minimumVelocity) {
            if (velocity > 0) page else page + 1
        } else if (page >= currentItem) {
            // Moving towards the next page: it takes targetPageTruncator of the height.
            if (offset > targetPageTruncator) page + 1 else page
        } else {
            // Moving towards the previous page: the same share measured from the current page.
            if (offset < 1 - targetPageTruncator) page else page + 1
        }
        setCurrentItemInternal(target, true, isAutoScroll = false, velocity = abs(velocity))
    }
}
