/*
 * Callback with one method, onComplete, which receives a Boolean flag.
 */
package com.talrabex.music.common.arch.config.base

interface ConfigLoadCompleteListener {
    fun onComplete(complete: Boolean)
}
