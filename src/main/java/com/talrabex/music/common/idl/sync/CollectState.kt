/*
 * Pairs a collected flag with a count; getState reports only the flag.
 */
package com.talrabex.music.common.idl.sync

data class CollectState(
    val isCollected: Boolean,
    val collectCount: Int,
) : IBooleanState {
    override fun getState() = isCollected
}
