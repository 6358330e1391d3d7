package com.talrabex.music.car.common.ui.refresh

import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.inflate
import com.talrabex.music.car.common.ext.setLayoutHeight
import com.talrabex.music.car.common.ext.show
import ui.refresh.h_2
import ui.refresh.i_2
import app.layout.b_2
import va.c_2

class LunaLoadingHeader(viewGroup: ViewGroup) : c_2(viewGroup.inflate(R.layout.ui_animation_loading, false)) {

    private val mLoadingAnimation: LoadingAnimationView

    init {
        mLoadingAnimation = view.findViewById(R.id.arch_common_loading_animation)
    }

    override fun onInitialized(kernel: h_2, height: Int, extendHeight: Int) {
        super.onInitialized(kernel, height, extendHeight)
        // The header starts stopped and hidden, at a fixed 44dp height whatever height is passed
        // in.
        mLoadingAnimation.finish()
        mLoadingAnimation.hide()
        setHeaderHeight(DEFAULT_HEADER_HEIGHT)
    }


    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, extendHeight: Int) {
        // Alpha stays 0 until half the height is pulled, then rises linearly. For example,
        // offset/height = 0.75 gives alpha 0.5.
        val offsetScale = offset * 1.0F / height
        mLoadingAnimation.alpha = if (offsetScale < 0.5f) 0.0f else offsetScale * 2 - 1
    }

    override fun onStateChanged(refreshLayout: i_2, oldState: b_2, newState: b_2) {
        // States not listed leave visibility and animation unchanged.
        when (newState) {
            b_2.None, b_2.RefreshFinish -> {
                mLoadingAnimation.finish()
                mLoadingAnimation.hide()
            }
            b_2.PullDownToRefresh -> {
                mLoadingAnimation.show()
            }
            // loading() is idempotent, so going from ReleaseToRefresh to Refreshing keeps the
            // running animation.
            b_2.Refreshing, b_2.ReleaseToRefresh -> {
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
        private val DEFAULT_HEADER_HEIGHT = 44.dip2px()
    }

}
