/*
 * Builds the core remote control and its listener for a given adapter. The bid given at
 * construction reaches only the listener, and the control receives just the adapter.
 */
package com.talrabex.player.impl.remotecontrol

import com.talrabex.player.api.remotecontrol.IRemoteControl
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.IRemoteControlFactory
import com.talrabex.player.api.remotecontrol.RemoteControlListener

class CoreRemoteControlFactory(private val mBid: String) : IRemoteControlFactory {
  override fun createRemoteControl(adapter: IRemoteControlAdapter): IRemoteControl {
    return CoreRemoteControl(adapter)
  }

  override fun createRemoteControlListener(adapter: IRemoteControlAdapter): RemoteControlListener {
    return CoreRemoteControlListener(adapter, mBid)
  }
}
