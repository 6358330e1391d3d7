/*
 * Converts between pixels and dp using the application's display density, rounding to the nearest
 * whole number.
 */
package com.talrabex.music.car.common.ext

import com.talrabex.music.service.core.context.CubeContext

fun Number.px2dip(): Int {
    val density: Float = CubeContext.getApplication().resources.displayMetrics.density
    // Adding 0.5 before truncation rounds the result: 15 px at density 2.0 gives 7.5 + 0.5 = 8.
    return (this.toFloat() / density + 0.5f).toInt()
}

fun Number.dip2px(): Int {
    val density: Float = CubeContext.getApplication().resources.displayMetrics.density
    // For example, 10 dp at density 1.5 gives 15 px.
    return (this.toFloat() * density + 0.5f).toInt()
}
