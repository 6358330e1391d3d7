/*
 * Holds one BdpServiceManager for the whole process and passes lookups and registrations straight
 * to it, so every caller shares the same bindings and cached instances.
 */
package com.bytedance.bdp.bdpbase.manager;

import bdpservice.BdpService;

/**
 * Process-wide facade over a single BdpServiceManager, whose constructor merges the builtin host
 * services.
 */
public class BdpServiceLocator {

    private boolean enabled = false;
    private BdpServiceManager manager;

    public static BdpServiceLocator getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Initialization-on-demand holder: class initialization runs once, on first access, so
     * concurrent first calls get the same instance without explicit locking.
     */
    static class SingletonHolder {
        static final BdpServiceLocator instance = new BdpServiceLocator();
    }

    private BdpServiceLocator() {
        manager = new BdpServiceManager();
    }

    public <T extends BdpService> T getService(Class<T> clazz) {
        return manager.getService(clazz);
    }

    public <T extends BdpService> void registerService(Class<T> interfaceClass, T instance) {
        manager.registerService(interfaceClass, instance);
    }
}
