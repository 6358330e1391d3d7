/*
 * Shows a looping Lottie loading animation as a SmartRefreshLayout footer inflated from a layout
 * resource, with a text view revealed when no more data remains. The animation fades in as the
 * footer is dragged out, plays in ReleaseToLoad and Loading, and pauses in LoadFinish and None.
 * Its visibility also depends on the no-more-data flag that setNoMoreData maintains. The footer
 * height is set to 72dp on initialization, and in the no-more state it may grow when the platform
 * config supplies a vertical padding for the text.
 */
package com.talrabex.music.car.common.ui.refresh

import com.scwang.smart.refresh.layout.constant.RefreshState
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.inflate
import com.talrabex.music.car.common.ext.setLayoutHeight
import com.talrabex.music.car.common.ext.showIf
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.service.core.log.CubeLogger
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper

/**
 * 波浪的底部形式（直接写 layout）
 */
open class WaveLoadingFooter : RefreshFooterWrapper {
    constructor(viewGroup: ViewGroup, @LayoutRes resourceId: Int = R.layout.ui_wave_footer_loading) :
        super(viewGroup.inflate(resourceId, false)) {
        mLoadingLottieView?.repeatCount = LottieDrawable.INFINITE
    }

    companion object {
        // 上拉加载动画、文案整体高度 72dp
        private val DEFAULT_HEADER_HEIGHT = 72.dip2px()

        // 上拉加载没有更多时，额外的高度
        private val PLATFORM_NO_MORE_EXTRA_HEIGHT = 4.dip2px()
    }

    /**
     * requireViewById throws if the layout lacks this id, so any custom resourceId must contain
     * the animation view; the text view below may be absent.
     */
    private val mLoadingLottieView = view.requireViewById<LottieAnimationView>(R.id.ui_wave_load_more_anim)

    // 加载更多不同状态的文案
    protected var mLoadMoreFailedTextView: TextView? = view.findViewById(R.id.ui_wave_loading_failed_text)
    private var mListener: RefreshFooterRetryListener? = null

    private var mLoadMoreFailed: Boolean = false
    protected var mNoMoreData = false

    fun setListener(listener: RefreshFooterRetryListener) {
        this.mListener = listener
    }

    open fun onFinishFailed(refreshLayout: RefreshLayout) {}

    private fun getNoMoreVerticalPaddingByPlatform(): Int? {
        // Null means the platform sets no padding, and then the no-more text and the footer height
        // are left unchanged.
        val dp = PlatformLoader.platform.platformConfig.getWaveFooterNoMoreTextVerticalPaddingDp(view.context) ?: return null
        return dp.dip2px()
    }

    /** 在上拉加载没有更多时, 微调文案的垂直padding, 同步调整底部的高度 */
    private fun adaptNoMoreStyleByPlatformConfig() {
        val verticalPadding = getNoMoreVerticalPaddingByPlatform() ?: return
        mLoadMoreFailedTextView?.apply {
            // 重置字号上下的默认缩进
            includeFontPadding = false
            this.setPadding(this.paddingLeft, verticalPadding, this.paddingRight, verticalPadding)
            // Example at density 1: a lineHeight of 40 with padding 20 gives 40 + 40 + 4 = 84,
            // which is kept as it is; any sum under 72 is raised to the 72dp default, so the
            // footer never shrinks below it.
            val height = this.lineHeight + verticalPadding * 2 + PLATFORM_NO_MORE_EXTRA_HEIGHT
            setFooterHeight(height.coerceAtLeast(DEFAULT_HEADER_HEIGHT))
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Alpha follows the offset against the footer height rather than percent: it stays 0 until
        // half the footer is revealed and then rises linearly; for example, offset 54 of height 72
        // gives 0.75 and an alpha of 0.5, reaching 1 at full height.
        val newPercent = offset * 1.0f / height
        mLoadingLottieView.alpha = if (newPercent < 0.5f) {
            0f
        } else {
            newPercent * 2 - 1
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        super.onInitialized(kernel, height, maxDragHeight)
        CubeLogger.d("WaveLoadingFooter", "onInitialized")
        mLoadingLottieView.pauseAnimation()
        // 整体高度包括动效和下面的文案
        setFooterHeight(DEFAULT_HEADER_HEIGHT)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The failure is recorded and the onFinishFailed hook runs before the base class computes
        // the finish delay that is returned.
        mLoadMoreFailed = !success
        if (!success) {
            onFinishFailed(refreshLayout)
        }
        return super.onFinish(refreshLayout, success)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        CubeLogger.d("WaveLoadingFooter", "setNoMoreData :$noMoreData")
        // Repeated calls with the same value skip all work, so the style and height are adjusted
        // only when the flag actually changes.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            // 全部加载完成时，显示文案并按平台配置调整样式
            if (noMoreData) {
                mLoadMoreFailedTextView?.vg(true)
                adaptNoMoreStyleByPlatformConfig()
            } else {
                mLoadMoreFailedTextView?.vg(false)
                // 不是无更多状态的时候，若平台配置了额外的垂直 padding，恢复默认高度
                if (getNoMoreVerticalPaddingByPlatform() != null) {
                    setFooterHeight(DEFAULT_HEADER_HEIGHT)
                }
            }
        }
        // 返回 true，才设置下拉全部加载完成功能有效
        return true
    }

    /** 设置 Footer 高度 */
    fun setFooterHeight(height: Int) {
        view.setLayoutHeight(height)
    }

    private fun updateViewsVisibility(needShowViews: Boolean) {
        CubeLogger.d("WaveLoadingFooter", "updateViewsVisibility $needShowViews")
        // In the no-more state the animation stays hidden, even during pull-up or loading.
        mLoadingLottieView.showIf(!mNoMoreData && needShowViews)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullUpToLoad -> updateViewsVisibility(true)
            RefreshState.ReleaseToLoad -> {
                mLoadingLottieView.playAnimation()
                updateViewsVisibility(true)
            }
            RefreshState.Loading -> {
                mLoadingLottieView.playAnimation()
                updateViewsVisibility(true)
            }
            RefreshState.LoadFinish -> {
                mLoadingLottieView.pauseAnimation()
                updateViewsVisibility(false)
            }
            RefreshState.None -> {
                mLoadingLottieView.pauseAnimation()
                updateViewsVisibility(false)
            }
            else -> {
            }
        }
    }
}
