/*
 * Divider spacing every side of each item by the same size.
 */
package com.talrabex.music.car.common.ui.recycler

class DividerAllSame(private val size: Int) : DividerDifferentVH(size, size)
