/*
 * Extends SmartRefreshLayout so that load-more starts before the footer appears. A scroll listener
 * on a host RecyclerView compares the last visible position with a trigger position near the end
 * of the list, and when it is reached it moves the layout straight into loading. The list comes
 * from setHostRecyclerView or is looked up by preload_recyclerViewId when the view is attached. An
 * internal state listener shares a composite listener with any outer listener; it records timing
 * and the finishLoadMore result for one load cycle and clears them when the layout returns to
 * None.
 */
package com.talrabex.music.car.common.ui.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrabex.music.car.common.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 带有预加载能力的 下拉/上拉加载 容器。
 *
 * 为了方便使用，尽量使用 xml 属性配置指定参数，不能用 xml 配置的成员变量可提供 public 的 setter method。
 */
open class SmartPreloadRefreshLayout : SmartRefreshLayout {
    private class LoadMoreOptimizeConfig(
        // 是否开启预加载
        val enablePreload: Boolean = false,
        // 距离 footer 可见距离的 index 数量，大于等于 0
        val preloadTriggerLastIndex: Int = 4)

    // 是否开启预加载
    private var mEnablePreload = false
    // 是否忽略客户端实验，true 则强制开启预加载功能
    private var mIgnoreExperiment = false
    // 动态实验配置
    private var mExperimentConfig = LoadMoreOptimizeConfig()
    // 预加载能力：由下至上，距离 footer 可见距离的 index 数量，大于等于 0
    protected var mPreloadLastIndex = mExperimentConfig.preloadTriggerLastIndex
    protected var mIsPreloading = false
    /**
     * True only when the experiment config or mIgnoreExperiment allows preload; mExperimentConfig
     * keeps its default in this class, so this follows mIgnoreExperiment.
     */
    private val mIsExp: Boolean
        get() = mExperimentConfig.enablePreload || mIgnoreExperiment

    /**
     * Data for one load-more cycle, where null means not yet recorded; all three are cleared
     * together when the state returns to None.
     */
    private var mStartLoadingTimeMs: Long? = null
    private var mFooterVisibleTimeMs: Long? = null
    private var mLoadMoreSuccess: Boolean? = null

    private var mOuterOnMultiPurposeListener: OnMultiListener? = null
    /**
     * Installed as the base mOnMultiListener, it forwards events to stateListener and to the one
     * outer listener given to setOnMultiListener.
     */
    private val mCompositeOnMultiPurposeListener = CompositeOnMultiPurposeListener()

    private var mRecyclerView: RecyclerView? = null

    private var mRecyclerViewId = -1

    // 通过监听列表滚动，决定是否出发预加载
    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Preload needs all of these: enabled, allowed, more data expected, load-more on and
            // the layout idle; the None check also stops a running or finishing load from being
            // started again.
            if (!mEnablePreload || !mIsExp || mFooterNoMoreData || !mEnableLoadMore || mState != RefreshState.None) {
                return
            }
            when (val lm = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    // Example: with 20 items and mPreloadLastIndex 4 the trigger is 15, so loading
                    // starts once item 15 is the last visible one while scrolling down; with index
                    // 0 it waits for the last item.
                    val triggerPosition = lm.itemCount - 1 - mPreloadLastIndex
                    if (dy > 0) { // 向下滑动
                        val last = lm.findLastVisibleItemPosition()
                        if (last >= triggerPosition) {
                            preloadMoreData()
                        }
                    }
                }
                is StaggeredGridLayoutManager -> {
                    val triggerPosition = lm.itemCount - 1 - mPreloadLastIndex
                    if (dy > 0) { // 向下滑动
                        val lastVisibleItemPositions = lm.findLastVisibleItemPositions(null)
                        var loadMore = false
                        for (position in lastVisibleItemPositions) {
                            if (position >= triggerPosition) {
                                loadMore = true
                                break
                            }
                        }
                        if (loadMore) {
                            preloadMoreData()
                        }
                    }
                }
                else -> {
                    throw IllegalArgumentException("unsupported layoutManager: $lm")
                }
            }
        }
    }

    fun setHostRecyclerView(recyclerView: RecyclerView) {
        // Detaching from the previous list first stops it from triggering preloads and keeps the
        // listener from being added twice.
        mRecyclerView?.removeOnScrollListener(recyclerViewScrollListener)
        mRecyclerView = recyclerView
        recyclerView.addOnScrollListener(recyclerViewScrollListener)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    // The served SmartRefreshLayout has no defStyleAttr constructor, so the style attribute is not
    // passed on.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Installing the composite as the base listener keeps stateListener receiving events after
        // an outer listener is set through setOnMultiListener.
        mCompositeOnMultiPurposeListener.addListener(stateListener)
        mOnMultiListener = mCompositeOnMultiPurposeListener
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Without attributes, preload stays off until enablePreLoadMore is called, and the host
        // list must then be given through setHostRecyclerView.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartPreloadRefreshLayout)
        // 从 attrs 获取基础配置
        mPreloadLastIndex = typedArray.getInt(R.styleable.SmartPreloadRefreshLayout_preload_lastIndex, 4 /* default */)
        // A negative preload_lastIndex turns preload off; 0 or more turns it on and then requires
        // preload_recyclerViewId, or construction fails below.
        mEnablePreload = mPreloadLastIndex >= 0
        mRecyclerViewId = typedArray.getResourceId(R.styleable.SmartPreloadRefreshLayout_preload_recyclerViewId, -1)
        mIgnoreExperiment = typedArray.getBoolean(R.styleable.SmartPreloadRefreshLayout_preload_ignoreExperiment, false)
        typedArray.recycle()
        if (mEnablePreload && mRecyclerViewId == -1) {
            throw IllegalArgumentException("preload_recyclerViewId must be set")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A list already given through setHostRecyclerView takes priority over the id; if
        // findViewById finds nothing, the lookup runs again on the next attach.
        if (mRecyclerView == null && mRecyclerViewId != -1) {
            mRecyclerView = findViewById<RecyclerView>(mRecyclerViewId)?.apply {
                addOnScrollListener(recyclerViewScrollListener)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private val stateListener: OnMultiListener = object : SimpleMultiListener() {
        override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {
            if (percent > 0 && !mFooterNoMoreData && mEnableLoadMore && mFooterVisibleTimeMs == null) {
                mFooterVisibleTimeMs = System.currentTimeMillis()
            }
        }

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            when (state) {
                RefreshState.Loading -> {
                    mStartLoadingTimeMs = System.currentTimeMillis()
                }
                // Returning to idle ends the cycle, so values from one load cannot carry into the
                // next.
                RefreshState.None -> {
                    mStartLoadingTimeMs = null
                    mFooterVisibleTimeMs = null
                    mLoadMoreSuccess = null
                    mIsPreloading = false
                }
                RefreshState.LoadFinish -> {
                    logLoadMoreQualityEvent()
                }
                else -> {
                }
            }
        }
    }

    // 上拉加载时的质量打点
    private fun logLoadMoreQualityEvent() {
        val end = System.currentTimeMillis()
        // Returns unless finishLoadMore reported a result and both the loading start and
        // footer-visible times exist; a load that finished before the footer was ever shown has no
        // footer time.
        val success = mLoadMoreSuccess ?: return
        val start = mStartLoadingTimeMs ?: return
        val footerVisible = mFooterVisibleTimeMs ?: return
    }

    // ------------------------------------ API ------------------------------------------
    // 关闭预加载功能
    fun disablePreLoadMore() {
        mEnablePreload = false
    }

    // 开启预加载功能
    fun enablePreLoadMore() {
        mEnablePreload = true
    }

    // 预加载更多数据
    private fun preloadMoreData() {
        if (mState == RefreshState.Loading) { // 防止重复加载
            return
        }
        mIsPreloading = true
        setStateDirectLoading(true)
        mFooterLocked = false
    }

    // 使用这个 setter 以忽略 xml 配置
    fun setIgnoreExperiment(ignore: Boolean) {
        this.mIgnoreExperiment = ignore
    }

    /**
     * Unlike the XML attribute, this does not change whether preload is on; a value of -1 puts the
     * trigger at itemCount, which no visible position reaches.
     */
    fun setPreloadLastIndex(preloadLastIndex: Int) {
        this.mPreloadLastIndex = preloadLastIndex
    }

    override fun setOnMultiListener(listener: OnMultiListener?): RefreshLayout {
        // Only the outer listener inside the composite is swapped, so stateListener keeps
        // receiving events and at most one outer listener is registered.
        mCompositeOnMultiPurposeListener.removeListener(mOuterOnMultiPurposeListener)
        mCompositeOnMultiPurposeListener.addListener(listener)
        mOuterOnMultiPurposeListener = listener
        return this
    }

    override fun finishLoadMore(delayed: Int, success: Boolean, noMoreData: Boolean): RefreshLayout {
        // Stored before delegating, so the value is already set when the layout reaches LoadFinish
        // and logLoadMoreQualityEvent reads it.
        mLoadMoreSuccess = success
        return super.finishLoadMore(delayed, success, noMoreData)
    }
}
