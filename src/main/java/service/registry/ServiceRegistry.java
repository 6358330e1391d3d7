/*
 * Resolves a service interface to implementations through a fixed chain: cached instances, then
 * registered providers, then an assets-based loader, and last a remote lookup or a proxy. Two maps
 * hold the state. One map keeps each interface's providers in registration order, and the other
 * keeps created instances in insertion order without duplicates. An instance built from a provider
 * is cached only when its class carries @Singleton with singleton() true. getService returns the
 * first match, and getServices returns all matches.
 */
package service.registry;

import android.content.Context;
import android.os.IInterface;

import androidx.annotation.NonNull;

import app.vehicle.EmptyUtils;
import app.vehicle.Singleton;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.spi.service.AssetsServiceLoader;

import app.proxy.ProxyFactory;
import app.spi.ServiceLocator;
import service.ServiceConnectionException;
import launch.ProxyRequest;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 服务提供者注册表
 */
public class ServiceRegistry {
    /**
     * The maps themselves are concurrent, but their ArrayList and LinkedHashSet values are not, so
     * these locks guard reads and writes of those inner collections.
     */
    private final ReentrantReadWriteLock providerLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock instanceLock = new ReentrantReadWriteLock();
    private final Map<Class<?>, ArrayList<ServiceEntry<?, ?>>> providers = new ConcurrentHashMap();
    private final Map<Class<?>, LinkedHashSet<Object>> instances = new ConcurrentHashMap();
    private final ProxyFactory objectCreator;
    private final AssetsServiceLoader assetsLoader;
    private final ServiceLocator remoteLoader;

    public ServiceRegistry(ProxyRequest request) {
        this.objectCreator = new ProxyFactory(request.creator);
        this.assetsLoader = new AssetsServiceLoader(this.objectCreator);
        this.remoteLoader = new ServiceLocator(request.params);
    }

    /**
     * The first cached instance wins; otherwise only the earliest registered provider (index 0) is
     * used.
     */
    private <T> T findService(Context context, Class<T> serviceType) {
        this.instanceLock.readLock().lock();
        LinkedHashSet localInstances;
        try {
            localInstances = this.instances.get(serviceType);
        } finally {
            this.instanceLock.readLock().unlock();
        }
        if (localInstances != null && !localInstances.isEmpty()) {
            return (T) localInstances.iterator().next();
        } else {
            this.providerLock.readLock().lock();
            List providers;
            try {
                providers = this.providers.get(serviceType);
            } finally {
                this.providerLock.readLock().unlock();
            }
            if (providers != null && !providers.isEmpty()) {
                ServiceEntry<T,?> serviceEntry = (ServiceEntry<T,?>) providers.get(0);
                // objectCreator builds or returns the implementation instance for this entry.
                Object instance = this.objectCreator.getOrCreate(context, serviceEntry.serviceType, serviceEntry.implType);
                Singleton annSingleton = instance.getClass().getAnnotation(Singleton.class);
                // Non-singleton instances are returned but not cached, so the next lookup builds
                // or fetches one again through the provider.
                if (!EmptyUtils.isEmptyObject(annSingleton) && annSingleton.singleton()) {
                    this.cacheInstance(serviceType, (T) instance);
                }
                return (T) instance;
            } else {
                // null lets getService move on to the assets loader.
                return null;
            }
        }
    }

    private <T> List<T> findServices(Context context, Class<T> serviceType) {
        this.instanceLock.readLock().lock();
        LinkedHashSet localInstances;
        try {
            localInstances = this.instances.get(serviceType);
            if (localInstances != null) {
                // The set is copied under the lock, so the caller iterates a snapshot that later
                // cacheInstance calls cannot change.
                localInstances = new LinkedHashSet(localInstances);
            }
        } finally {
            this.instanceLock.readLock().unlock();
        }
        if (localInstances != null && !localInstances.isEmpty()) {
            // Once any instance is cached, providers are not consulted. For example, with a
            // singleton provider A and a non-singleton provider B, the first call returns [A, B]
            // and caches A, and later calls return only [A].
            return new ArrayList(localInstances);
        } else {
            this.providerLock.readLock().lock();
            List providers;
            try {
                providers = this.providers.get(serviceType);
                if (providers != null) {
                    providers = new ArrayList(providers);
                }
            } finally {
                this.providerLock.readLock().unlock();
            }

            List<T> instances = new ArrayList();
            if (providers != null && !providers.isEmpty()) {
                for(Object provider : providers){
                    // Each provider is tried on its own, so one implementation that cannot be
                    // created does not stop the rest.
                    try {
                        ServiceEntry<T, ?> serviceEntry = (ServiceEntry<T, ?>) provider;  // 无法检测到泛型类型
                        Object instance = this.objectCreator.getOrCreate(context, serviceEntry.serviceType, serviceEntry.implType);
                        Singleton annSingleton = instance.getClass().getAnnotation(Singleton.class);
                        if (!EmptyUtils.isEmptyObject(annSingleton) && annSingleton.singleton()) {
                            this.cacheInstance(serviceType, (T) instance);
                        }

                        instances.add((T) instance);
                    }catch (Throwable throwable){
                        // 跳过无法创建的实现
                    }
                }

                if (!instances.isEmpty()) {
                    return instances;
                }
            }

            // No result is reported as null rather than an empty list; getServices treats both
            // alike.
            return null;
        }
    }

    /**
     * Duplicate registrations are kept, so registering the same implementation twice gives two
     * entries and getServices yields it twice.
     */
    public void registerProvider(@NonNull Class<?> serviceType, @NonNull Class<?> implType) {
        this.providerLock.writeLock().lock();
        try {
            ArrayList<ServiceEntry<?,?>> providers = this.providers.get(serviceType);
            // The list for an interface is created on its first registration.
            if (providers == null) {
                providers = new ArrayList<>();
                this.providers.put(serviceType, providers);
            }

            providers.add(new ServiceEntry<>(serviceType, implType));
        } finally {
            this.providerLock.writeLock().unlock();
        }

    }

    public void cacheInstance(@NonNull Class<?> serviceType, @NonNull Object instance) {
        this.instanceLock.writeLock().lock();
        try {
            LinkedHashSet<Object> localInstances = this.instances.get(serviceType);
            if (localInstances == null) {
                localInstances = new LinkedHashSet<>();
                this.instances.put(serviceType, localInstances);
            }

            // A LinkedHashSet ignores an instance equal to one already cached, which keeps the
            // first-cached element first.
            localInstances.add(instance);
        } finally {
            this.instanceLock.writeLock().unlock();
        }

    }

    /**
     * Only interfaces are accepted, because the fallbacks build proxies for the interface type.
     */
    public <T> T getService(@NonNull Context context, @NonNull Class<T> serviceType) {
        if (!serviceType.isInterface()) {
            throw new IllegalArgumentException(serviceType.getCanonicalName() + "is not a interface");
        } else {
            T service = this.findService(context, serviceType);
            if (service != null) {
                return service;
            } else {
                service = this.assetsLoader.loadService(context, serviceType);
                if (service != null) {
                    return service;
                } else if (IInterface.class.isAssignableFrom(serviceType)) {
                    Object remoteService = this.remoteLoader.getService(context, serviceType);
                    if (remoteService == null) {
                        // A failed remote lookup throws instead of falling back to the empty
                        // proxy.
                        throw new ServiceConnectionException(ErrorCode.ERR_SERVICE_CONNECT_FAILED.code, "Remote service lookup/connection failure");
                    } else {
                        return this.objectCreator.createProxy(serviceType, remoteService);
                    }
                } else {
                    // Local interfaces with no implementation get a proxy with a null target.
                    return this.objectCreator.createProxy(serviceType, null);
                }
            }
        }
    }

    /**
     * Follows the same chain as getService but without the remote step.
     */
    public <T> List<T> getServices(@NonNull Context context, @NonNull Class<T> serviceType) {
        if (!serviceType.isInterface()) {
            throw new IllegalArgumentException(serviceType.getCanonicalName() + "is not a interface");
        } else {
            List<T> services = this.findServices(context, serviceType);
            if (services != null && !services.isEmpty()) {
                return services;
            } else {
                services = this.assetsLoader.loadServices(context, serviceType);
                if (services != null && !services.isEmpty()) {
                    return services;
                } else {
                    // The final fallback is a single proxy wrapped in a one-element list, or null
                    // when no proxy is produced.
                    T service = this.objectCreator.createProxy(serviceType, null);
                    List<T> result = null;
                    if (service != null) {
                        result = new ArrayList<>();
                        result.add(service);
                    }

                    return result;
                }
            }
        }
    }
}
