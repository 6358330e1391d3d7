/*
 * Overrides RecyclerView's fling speed cap by writing its private field through reflection.
 */
package com.talrabex.music.car.lyrics_impl.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * 修改RecyclerView fling可滑动的最大速度
 */
fun RecyclerView.setMaxFlingVelocity(velocity: Int) {
    // Any reflection failure, such as the field being absent, is rethrown as a RuntimeException
    // naming the velocity.
    try {
        val field = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
        field.isAccessible = true
        field[this] = velocity
    } catch (e: Exception) {
        throw RuntimeException("RecyclerView -> setMaxFlingVelocity velocity: $velocity error")
    }
}
