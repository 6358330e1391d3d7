/*
 * Wraps the shared loading-dot layout as a refresh footer for the SmartRefreshLayout library. The
 * layout reports drag offsets and state changes. The footer fades the dots in during the upward
 * pull and starts, stops, shows or hides them according to the new state. onInitialized resets the
 * dots to hidden and idle and sets the footer's layout height to 40dp.
 */
package com.talrabex.music.car.common.ui.refresh

import com.scwang.smart.refresh.layout.constant.RefreshState
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.inflate
import com.talrabex.music.car.common.ext.setLayoutHeight
import com.talrabex.music.car.common.ext.show
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper

class LunaLoadingFooter(viewGroup: ViewGroup) : RefreshFooterWrapper(viewGroup.inflate(R.layout.ui_animation_loading, false)) {

    private val mLoadingAnimation:LoadingAnimationView
    init {
        // requireViewById throws if the inflated layout lacks this ID, so construction fails at
        // once.
        mLoadingAnimation = view.requireViewById(R.id.arch_common_loading_animation)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        super.onInitialized(kernel, height, extendHeight)
        mLoadingAnimation.finish()
        mLoadingAnimation.hide()
        setHeaderHeight(DEFAULT_HEADER_HEIGHT)
    }


    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, extendHeight: Int) {
        // Alpha stays 0 until the drag reaches half the footer height, then rises linearly: 0.75
        // of the height gives 0.5, and the full height gives 1.
        val offsetScale = offset * 1.0F / height
        mLoadingAnimation.alpha = if (offsetScale < 0.5f) 0.0f else offsetScale * 2 - 1
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None, RefreshState.LoadFinish -> {
                mLoadingAnimation.finish()
                mLoadingAnimation.hide()
            }
            RefreshState.PullUpToLoad -> {
                // Only makes the dots visible, without starting the bounce, so they fade in at
                // rest while the user drags.
                mLoadingAnimation.show()
            }
            RefreshState.Loading, RefreshState.ReleaseToLoad -> {
                mLoadingAnimation.loading()
                mLoadingAnimation.show()
            }
            else -> {
            }
        }
    }

    fun setColor(@ColorInt color: Int) {
        mLoadingAnimation.setColor(color)
    }

    fun setHeaderHeight(height: Int) {
        view.setLayoutHeight(height)
    }

    companion object {
        private val DEFAULT_HEADER_HEIGHT = 40.dip2px()
    }

}
