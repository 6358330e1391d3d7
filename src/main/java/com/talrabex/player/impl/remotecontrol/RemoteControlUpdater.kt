/*
 * Collects remote-control factories for a bid and combines what they build into one composite
 * remote and one composite listener. The core factory always comes first, followed by any
 * factories registered for the bid. init must run before updateRemoteControl or release do
 * anything, since both composites start as null.
 */
package com.talrabex.player.impl.remotecontrol

import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.IRemoteControlFactory
import com.talrabex.player.api.remotecontrol.IRemoteControlUpdater
import com.talrabex.player.api.remotecontrol.getRemoteControlFactories

/**
 * 更新 Session 的类
 */
class RemoteControlUpdater(private val mBid: String): IRemoteControlUpdater {

    private val compositeFactories = mutableListOf<IRemoteControlFactory>(CoreRemoteControlFactory(mBid))
    private var mCompositeRemoteControl: CompositeRemoteControl? = null
    private var mCompositeRemoteControlListener: CompositeRemoteControlListener? = null

    fun init(
        bid: String,
        remoteControlAdapter: IRemoteControlAdapter,
        remoteControlSession: RemoteControlSession,
    ) {
        // Init remotes and wrap them.
        getRemoteControlFactories(mBid)?.let { remoteControlFactories ->
            compositeFactories.addAll(remoteControlFactories)
        }

        // Factories that return null are skipped by mapNotNull. The composite is registered with
        // the bid argument, while the factory lookup used the constructor's mBid.
        mCompositeRemoteControl = compositeFactories
            .mapNotNull { it.createRemoteControl(remoteControlAdapter) }
            .let { CompositeRemoteControl(remoteControlAdapter, it).apply { onRegister(bid) } }

        // Init listeners and wrap them.
        mCompositeRemoteControlListener = compositeFactories
            .mapNotNull { it.createRemoteControlListener(remoteControlAdapter) }
            .let { CompositeRemoteControlListener(remoteControlAdapter, it) }
            .also { remoteControlSession.setRemoteControlListener(it) }
    }

    /**
     * The listener is released before the composite remote is unregistered.
     */
    override fun release() {
        mCompositeRemoteControlListener?.release()
        mCompositeRemoteControl?.onUnRegister()
    }

    override fun updateRemoteControl() {
        mCompositeRemoteControl?.updateRemoteControl()
    }
}
