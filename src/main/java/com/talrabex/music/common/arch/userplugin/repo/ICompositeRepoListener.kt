/*
 * Lets callers register and unregister listeners for a repository's destroy event.
 */
package com.talrabex.music.common.arch.userplugin.repo

interface ICompositeRepoListener {

    fun addRepoListener(listener: IRepoListener)

    fun removeRepoListener(listener: IRepoListener)

}
