/*
 * Extension helpers for Android views and context. They provide a per-view click throttle that
 * keeps the last accepted click time in a view tag, and a listener wrapper built on that throttle.
 * They also provide an installed-package check and a shortcut for setting compound drawables.
 */
package com.talrabex.music.car.common.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talrabex.music.car.common.R
import com.talrabex.music.service.core.log.CubeLogger

/**
 * 防止连续点击
 * @param interval 下次可执行时间限制
 * @return 通过检查可生效时，返回true
 * */
fun View.debounce(interval: Int): Boolean{
    var rightNow = false
    val currentClickTime = System.currentTimeMillis()
    val lastClickTime = this.getTag(R.id.last_click_time) as? Long ?: 0L
    // The comparison is strict and only accepted taps update the tag. With interval 500 and a last
    // accepted tap at 1000, a tap at 1500 is dropped and a tap at 1501 passes. A missing tag reads
    // as 0, so the first tap always passes.
    if((currentClickTime - lastClickTime) > interval) {
        this.setTag(R.id.last_click_time, currentClickTime)
        rightNow = true
    }
    return rightNow
}

fun View.setDebounceOnClickListener(interval: Int = 500, onClickListener: View.OnClickListener) {
    setOnClickListener {
        if (debounce(interval)) {
            onClickListener.onClick(it)
        }
    }
}

fun Context.isPackageInstalled(pkgName: String): Boolean {
    // An empty name, or any exception from the package lookup such as a package that is not found,
    // yields false.
    val result = pkgName.takeIf { it.isNotEmpty() }?.let { name ->
        kotlin.runCatching {
            packageManager.getPackageInfo(name, 0) != null
        }.getOrDefault(false)
    } ?: false
    CubeLogger.d("Context", "$pkgName installed: $result")
    return result
}

fun TextView.setDrawable(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    this.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}
