/*
 * Decides whether a client may browse the media service and which root id it gets. The own package
 * always gets a root. Any other package gets one only if init has stored a config whose whitelist
 * map names it. Until init runs, every other client is refused.
 */
package com.talrabex.player.impl.secure

import androidx.media.MediaBrowserServiceCompat

import com.talrabex.player.api.config.init.PlayerSecureConfig
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.util.AppUtil

/**
 * 安全机制模块化管理类
 */
internal object PlayerSecureManager {
    private const val LUNA_PLAYER = "luna_player"
    private val mHostLogger = HostLogger("PlayerSecureManager", "PlayerSecureManager")
    private var mSecureConfig: PlayerSecureConfig? = null
    /**
     * @param clientPackageName 当前调用音频服务的应用包名
     */
    fun getMediaBrowserServiceBrowserRoot(clientPackageName: String, appPackageName: String): MediaBrowserServiceCompat.BrowserRoot? {
        val appName = AppUtil.appName
        // This root id is used for the own process and as the fallback for whitelisted entries
        // that have no id. The constant is used when the app name is empty.
        val defaultRootId = if (appName.isEmpty()) LUNA_PLAYER else appName
        mHostLogger.i("getMediaBrowserServiceBrowserRoot, clientPackageName: $clientPackageName, appName: $appName" +
                "appPackageName: $appPackageName, defaultRootId: $defaultRootId, ")
        // 主进程
        if (clientPackageName == appPackageName) {
            return MediaBrowserServiceCompat.BrowserRoot(defaultRootId, null)
        }
        // 其他客户端进程调用; 没有配置白名单时, 返回 null
        val mediaBrowserServiceClientPackageNameAndRootIdMap: Map<String, String>? = mSecureConfig?.mediaBrowserServiceClientPackageNameAndRootIdMap
        if (null == mediaBrowserServiceClientPackageNameAndRootIdMap) {
            mHostLogger.i("getMediaBrowserServiceBrowserRoot, mediaBrowserServiceClientPackageNameAndRootIdMap is null")
            // A null BrowserRoot makes MediaBrowserServiceCompat reject the connection, so an
            // unconfigured whitelist refuses every outside client.
            return null
        }
        //当在白名单时, 返回 rootId 与 白名单配置对应的 rootId 保持一致
        if (mediaBrowserServiceClientPackageNameAndRootIdMap.containsKey(clientPackageName)) {
            val rootId = mediaBrowserServiceClientPackageNameAndRootIdMap[clientPackageName]
            mHostLogger.i("getMediaBrowserServiceBrowserRoot in white list, rootId: $rootId")
            // A whitelisted package whose entry maps to null still connects, but with the default
            // root id.
            return MediaBrowserServiceCompat.BrowserRoot(rootId ?: defaultRootId, null)
        } else {
            mHostLogger.i("getMediaBrowserServiceBrowserRoot not in white list")
        }
        return null
    }

    /**
     * @param config 模块配置
     */
    fun init(config: PlayerSecureConfig) {
        mSecureConfig = config
    }
}
