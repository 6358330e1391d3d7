/*
 * Turns a KeyEvent's action and key code into readable text for logs; an unknown action falls back
 * to its decimal number.
 */
package com.talrabex.player.impl.remotecontrol

import android.view.KeyEvent

fun KeyEvent.actionString(): String {
    return when (action) {
        KeyEvent.ACTION_DOWN -> "ACTION_DOWN"
        KeyEvent.ACTION_UP -> "ACTION_UP"
        KeyEvent.ACTION_MULTIPLE -> "ACTION_MULTIPLE"
        else -> "$action"
    }
}

fun KeyEvent.keyCodeString(): String {
    return KeyEvent.keyCodeToString(keyCode)
}
