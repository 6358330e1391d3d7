/*
 * Widens a view's touchable area by putting a CustomTouchDelegate on its parent, sized to the
 * view's frame plus an extension on each side. Every layout change and every enhanceClickBound
 * call rebuilds that delegate. The parent's delegate is kept as a CompositeTouchDelegate so
 * delegates added by others survive, and the delegate this enhancer added last is swapped out.
 */
package com.talrabex.music.common.arch.ext.view.bound

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * 点击热区扩容
 */
class ClickBoundEnhancer(private val mTargetView: View) {

    /**
     * Extensions are in pixels and all start at 0, so until enhanceClickBound runs the delegate
     * covers only the view's own frame.
     */
    var mLeft = 0; private set
    var mTop = 0; private set
    var mRight = 0; private set
    var mBottom = 0; private set
    private var mOldDelegate: TouchDelegate? = null

    init {
        mTargetView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateTouchDelegate()
        }
    }

    private fun updateTouchDelegate() {
        // left, top, right and bottom are in parent coordinates, as the parent's TouchDelegate
        // expects: a frame of 100,50,200,150 with extensions 10,20,10,20 gives
        // Rect(90,30,210,170).
        val bounds = Rect(
            mTargetView.left - mLeft,
            mTargetView.top - mTop,
            mTargetView.right + mRight,
            mTargetView.bottom + mBottom
        )
        val delegate = CustomTouchDelegate(bounds, mTargetView)
        // With no parent there is nothing to attach to, so the update is dropped and mOldDelegate
        // keeps its previous value.
        val parent = (mTargetView.parent as? ViewGroup) ?: return
        //更新 delegate 时考虑 touchDelegate 已经存在的情况
        val existDelegate = parent.touchDelegate
        val isComposite = existDelegate is CompositeTouchDelegate
        val compositeDelegate =
            (existDelegate as? CompositeTouchDelegate) ?: CompositeTouchDelegate(parent)
        if (!isComposite) {
            if (null != existDelegate) {
                compositeDelegate.addTouchDelegate(existDelegate)
            }
            parent.touchDelegate = compositeDelegate
        }
        //移除旧的 delegate ,再添加新的
        mOldDelegate?.let {
            compositeDelegate.removeTouchDelegate(it)
        }
        compositeDelegate.addTouchDelegate(delegate)
        mOldDelegate = delegate
    }

    /**
     * 以 view 当前的位置为基准,向左、上,右、下四个方向延伸指定的距离
     *
     * 0 表示不延伸
     */
    fun enhanceClickBound(mLeft: Int, mTop: Int, mRight: Int, mBottom: Int) {
        this.mLeft = mLeft
        this.mTop = mTop
        this.mRight = mRight
        this.mBottom = mBottom
        updateTouchDelegate()
    }

}
