/*
 * Resolves service interfaces to implementations that are created lazily and then cached. The
 * constructor merges the builtin host provider's apps, bindings, descriptions and runtime configs
 * into concurrent maps keyed by class name. getService reads the interface's binding, then returns
 * the cached instance of the implementation class or builds one reflectively. On a miss while
 * runtime configs remain, each ready plugin's provider is loaded and merged by priority, and the
 * lookup is retried once. registerService puts a prebuilt instance straight into the cache.
 */
package com.bytedance.bdp.bdpbase.manager;

import android.text.TextUtils;
import android.util.Log;

import bdpapp.BdpApp;
import bdpservice.BdpService;
import bdpservice.ServiceDesc;
import bdpservice.ServiceImpl;

import com.bytedance.bdp.bdpbase.core.BdpPluginService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class BdpServiceManager {

    /**
     * Times the startup merge and each plugin merge pass for the log.
     */
    private final CostTimer timer;
    /**
     * Maps an app class name to the app instance built from it; the first class merged under a
     * given name is kept.
     */
    private final Map<String, BdpApp> bdpApps;
    /**
     * Maps an interface class name to its chosen binding; getServiceInternal resolves services
     * only through this map.
     */
    private final Map<String, ServiceImpl> serviceImpls;
    private final Map<String, ServiceDesc> serviceDescs;
    /**
     * Maps an implementation class name to its one created instance, so two interfaces bound to
     * the same class share one object.
     */
    private final Map<String, Object> instances;
    /**
     * Maps a plugin name to a provider class name; entries are removed once merged or found empty,
     * and an empty map stops getService from retrying plugin loading.
     */
    private final Map<String, String> runtimeConfigs;

    BdpServiceManager() {
        timer = new CostTimer();
        bdpApps = new ConcurrentHashMap<>();
        serviceImpls = new ConcurrentHashMap<>();
        serviceDescs = new ConcurrentHashMap<>();
        instances = new ConcurrentHashMap<>();
        runtimeConfigs = new ConcurrentHashMap<>();

        timer.start("mergeHostProviderContent");
        mergeHostProviderContent();
        timer.logCost();
    }

    /**
     * Builds through the no-argument constructor; any Exception from the reflective call,
     * including one thrown inside the constructor, is logged and becomes null.
     */
    private <T> T createInstance(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            Log.e("BdpServiceManager", "createNewInstance exception" + e.getMessage());
        }
        return null;
    }

    /**
     * Double-checked caching: the lock-free read serves the common case, and the second read under
     * the binding's monitor stops two racing threads from each creating an instance. Returns null
     * for an unbound interface or a failed construction; a failure is not cached, so the next call
     * tries again.
     */
    private <T extends BdpService> T getServiceInternal(Class<T> clazz) {
        ServiceImpl serviceImpl = serviceImpls.get(clazz.getName());
        if (serviceImpl == null) {
            Log.d("BdpServiceManager", "getServiceInternal fail，" + clazz.getName() + " serviceImpl not exist");
            return null;
        }
        try {
            // The cache key is the implementation class name, not the interface name; this is how
            // instances stored by registerService are found here.
            String cacheKey = serviceImpl.getImplClassName();
            T instance = (T) instances.get(cacheKey);
            if (instance != null) {
                return instance;
            }
            synchronized (serviceImpl) {
                instance = (T) instances.get(cacheKey);
                if (instance != null) {
                    return instance;
                }
                Log.i("BdpServiceManager", "createNewInstance: " + cacheKey);
                instance = createInstance((Class<T>) serviceImpl.getImplClass());
                if (instance != null) {
                    instances.put(cacheKey, instance);
                    return instance;
                }
            }
        } catch (Exception e) {
            Log.e("BdpServiceManager", "getServiceInternal fail, " + e.getMessage());
        }
        Log.d("BdpServiceManager", "getServiceInternal fail，return null");
        return null;
    }

    /**
     * A duplicate app class is skipped with a log line, and a class whose construction fails is
     * left out, so a later provider can still supply it.
     */
    private void mergeBdpApps(ServiceProvider provider) {
        if (provider == null) {
            return;
        }
        List<Class<? extends BdpApp>> apps = provider.getBdpApps();
        if (apps == null) {
            return;
        }
        for (Class<? extends BdpApp> clazz : apps) {
            String clazzName = clazz.getName();
            if (bdpApps.containsKey(clazzName)) {
                Log.i("BdpServiceManager", "mergeBdpApp fail，already exist " + clazzName);
                continue;
            }
            BdpApp bdpApp = createInstance(clazz);
            if (bdpApp != null) {
                bdpApps.put(clazzName, bdpApp);
            }
        }
    }

    /**
     * Null entries are skipped, and for a repeated service name the description already stored is
     * kept.
     */
    private void mergeServiceDescs(ServiceProvider provider) {
        if (provider == null) {
            return;
        }
        List<ServiceDesc> descs = provider.getServiceDescs();
        if (descs == null) {
            return;
        }
        for (ServiceDesc desc : descs) {
            if (desc == null) {
                continue;
            }
            String clazzName = desc.getServiceName();
            if (!serviceDescs.containsKey(clazzName)) {
                serviceDescs.put(clazzName, desc);
            }
        }
    }

    /**
     * Plain overwrite with no priority check; it runs only for the host provider, before any
     * plugin bindings exist.
     */
    private void mergeServiceImpls(ServiceProvider provider) {
        if (provider == null) {
            return;
        }
        Map<String, ServiceImpl> impls = provider.getServiceImpls();
        if (impls != null) {
            serviceImpls.putAll(impls);
        }
    }

    /**
     * impls = [clazzName, ServiceImpl]
     * 如果serviceImpls不包含key，则添加
     * 如果serviceImpls包含key,则以priority值更大的值为准
     */
    private void mergeServiceImplsWithPriority(ServiceProvider provider) {
        if (provider == null) {
            return;
        }
        Map<String, ServiceImpl> impls = provider.getServiceImpls();
        if (impls == null) {
            return;
        }

        for (Map.Entry<String, ServiceImpl> newImplEntry : impls.entrySet()) {
            ServiceImpl oldImpl = serviceImpls.get(newImplEntry.getKey());
            // Only a strictly higher priority replaces a binding: a plugin entry at 0 replaces a
            // host entry at -10 but not one at 10000, and an equal priority keeps the old binding.
            if (oldImpl == null || oldImpl.getPriority() < newImplEntry.getValue().getPriority()) {
                serviceImpls.put(newImplEntry.getKey(), newImplEntry.getValue());
            }
        }
    }

    /**
     * Runs once from the constructor; null apps or a null config map from the host are skipped,
     * which leaves the matching maps empty.
     */
    private void mergeHostProviderContent() {
        BuiltinServiceProvider hostProvider = new BuiltinServiceProvider();
        mergeBdpApps(hostProvider);
        mergeServiceImpls(hostProvider);
        mergeServiceDescs(hostProvider);
        Map<String, String> configs = hostProvider.getRuntimeConfigs();
        if (configs != null) {
            runtimeConfigs.putAll(configs);
        }
    }


    <T extends BdpService> T getService(Class<T> clazz) {
        T service = getServiceInternal(clazz);
        // A miss with no pending configs returns null at once. For example, an interface bound
        // only inside a plugin provider resolves on the first miss after that plugin is ready, and
        // while it is not ready every miss repeats the merge attempt.
        if (service == null && !runtimeConfigs.isEmpty()) {
            timer.start("mergePluginRuntimeProvider");
            mergePluginRuntimeProviders();
            timer.logCost();
            service = getServiceInternal(clazz);
        }
        return service;
    }

    void mergePluginRuntimeProviders() {
        if (runtimeConfigs.isEmpty()) {
            Log.i("BdpServiceManager", "plugin RuntimeProvider config empty");
            return;
        }
        // Needs a BdpPluginService binding to check and load plugins; without one, all configs
        // stay in place for a later call.
        BdpPluginService pluginService = getServiceInternal(BdpPluginService.class);
        if (pluginService == null) {
            Log.i("BdpServiceManager", "BdpPluginService is null，impossibility");
            return;
        }
        // Serializes merge passes so two threads that miss at the same time do not both merge one
        // provider; the second pass sees the entries the first pass removed.
        synchronized (this) {
            Iterator<Map.Entry<String, String>> runtimeConfigIterator = runtimeConfigs.entrySet().iterator();
            while (runtimeConfigIterator.hasNext()) {
                Map.Entry<String, String> entry = runtimeConfigIterator.next();

                String pluginName = entry.getKey();
                String providerClsName = entry.getValue();
                // A config with no provider class name can never load, so it is dropped for good.
                if (TextUtils.isEmpty(providerClsName)) {
                    runtimeConfigIterator.remove();
                    continue;
                }
                // A plugin that is not ready, or whose load returns null or throws, keeps its
                // entry and is retried on the next miss.
                if (pluginService.isPluginReady(pluginName)) {
                    try {
                        Class clz = pluginService.loadPluginProvider(pluginName, providerClsName);
                        if (clz != null) {
                            // The loaded class must implement ServiceProvider and have a
                            // no-argument constructor; otherwise the exception is caught below and
                            // the entry stays.
                            ServiceProvider provider = (ServiceProvider) clz.newInstance();
                            mergeBdpApps(provider);
                            // 此处使用带优先级合并
                            mergeServiceImplsWithPriority(provider);
                            mergeServiceDescs(provider);
                            // The entry is removed only after all three merges finish, so a
                            // provider that throws partway stays eligible for retry.
                            runtimeConfigIterator.remove();
                            Log.i("BdpServiceManager", "plugin RuntimeProvider merge success, removed");
                        } else {
                            Log.e("BdpServiceManager", "plugin RuntimeProvider load result is null...");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("BdpServiceManager", "mergePluginRuntimeProvider pluginService PluginNotReady");
                }
            }
        }
    }

    <T extends BdpService> void registerService(Class<T> interfaceClass, T instance) {
        if (interfaceClass == null || instance == null) {
            return;
        }
        // Priority 99999 is above every builtin priority, so a later priority merge replaces this
        // binding only with a higher value. The instance is stored under its own class name, the
        // key getServiceInternal derives from this binding, so the prebuilt object is returned and
        // no new one is built.
        ServiceImpl implService = new ServiceImpl(instance.getClass(), 99999);
        instances.put(instance.getClass().getName(), instance);
        serviceImpls.put(interfaceClass.getName(), implService);
    }


    /**
     * Single-slot stopwatch: start records a label and the time, and logCost prints the
     * milliseconds since the last start.
     */
    private static class CostTimer {

        private String label = "";
        private long startTime;

        {
            // Sets a start time at construction, so logCost called before any start still measures
            // from creation.
            startTime = System.currentTimeMillis();
        }

        private void logCost() {
            Log.i("BdpServiceManager", label + "-> cost: " + (System.currentTimeMillis() - startTime));
        }

        private void start(String label) {
            startTime = System.currentTimeMillis();
            this.label = label;
        }
    }
}
