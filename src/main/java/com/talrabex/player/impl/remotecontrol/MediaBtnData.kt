/*
 * Holds whether media buttons are disabled, and an optional package name.
 */
package com.talrabex.player.impl.remotecontrol

data class MediaBtnData(val isDisabled: Boolean, val packageName: String?)
