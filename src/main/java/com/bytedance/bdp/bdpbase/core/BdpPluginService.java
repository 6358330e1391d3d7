/*
 * Declares the plugin readiness check and the provider class loading that the service manager
 * needs before it can merge a plugin's provider.
 */
package com.bytedance.bdp.bdpbase.core;

import bdpservice.BdpService;

public interface BdpPluginService extends BdpService {
    boolean isPluginReady(String pluginName);
    Class loadPluginProvider(String pluginName, String providerClass);
}
