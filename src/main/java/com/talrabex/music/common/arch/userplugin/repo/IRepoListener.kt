/*
 * Callback run when the repository it is registered with is released.
 */
package com.talrabex.music.common.arch.userplugin.repo

interface IRepoListener {

    fun onRepoDestroy()

}
