/*
 * Local binder view that gives the player service and binder liveness calls.
 */
package com.talrabex.player.impl.playerservice

import android.os.IBinder

internal  interface ILocalBinder {
    fun getService(): IInnerPlayerService

    fun isBinderAlive(): Boolean

    fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int)

    fun unlinkToDeath(recipient: IBinder.DeathRecipient, flags: Int): Boolean
}
