/*
 * Decides, when a media button broadcast arrives, whether to bring the app process to the
 * foreground, logging the reason each time. Every path returns false: media buttons disabled, an
 * activity already created, or the awake-to-front switch off.
 */
package com.talrabex.player.impl.notification.widget

import android.view.KeyEvent
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.remotecontrol.actionString
import com.talrabex.player.impl.remotecontrol.keyCodeString
import com.talrabex.player.impl.util.ActivityMonitor

/**
 * 处理击打耳机情况下，拉起进程到前台的逻辑
 */
internal class MediaReceiverAwakeActivityHandler(hostName: String) {
    private val mLogger = HostLogger("MediaReceiverAwakeActivityHandler", hostName)

    fun onMediaBtnReceiveEvent(
        action: String?,
        keyEvent: KeyEvent?,
        packageName: String?,
        disableMediaBtn: Boolean
    ): Boolean {
        // Checked first, so a disabled media button returns before activity state or the key event
        // is looked at.
        if (disableMediaBtn) {
            mLogger.i { "onMediaBtnReceiveEvent, not awake app to front due to disableMediaBtn" }
            return false
        }
        if (ActivityMonitor.hasActivityCreated) {
            mLogger.i { "onMediaBtnReceiveEvent, not awake app to front due to hasActivityCreated" }
            return false
        }
        // Both strings are null when keyEvent is null; they only feed the log line below.
        val keyCode = keyEvent?.keyCodeString()
        val keyAction = keyEvent?.actionString()
        // 唤起到前台的功能当前始终关闭
        val enableWidgetAwakeAppToFront = false
        
        mLogger.i {
            "onMediaBtnReceiveEvent, " +
            "action: $action, keyCode: $keyCode, keyAction: $keyAction, " +
            "packageName: $packageName, enableWidgetAwakeAppToFront: $enableWidgetAwakeAppToFront"
        }
        mLogger.i { "onMediaBtnReceiveEvent, not awake app to front due to not enableWidgetAwakeAppToFront" }
        return false
    }
}
