/*
 * Wraps a chorus-mode switch reason; data-class equality compares the string.
 */
package com.talrabex.player.api.model

data class SwitchChorusModeReason(val reason: String)
