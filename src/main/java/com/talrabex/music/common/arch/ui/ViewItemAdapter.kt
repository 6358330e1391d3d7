/*
 * Contract for deciding how many item columns fit across a parent width in pixels.
 */
package com.talrabex.music.common.arch.ui

interface ViewItemAdapter {
    fun getItemColumns(itemWidthPx: Int, parentWidthPx: Int): Int
}
