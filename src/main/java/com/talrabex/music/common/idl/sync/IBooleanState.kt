/*
 * Lets different state types be read as a single boolean.
 */
package com.talrabex.music.common.idl.sync

interface IBooleanState {
    fun getState(): Boolean
}
