/*
 * Wraps one ServiceRegistry built from a ProxyRequest and forwards service registration and lookup
 * to it.
 */
package com.fenvevia.spi;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import launch.ProxyRequest;
import service.registry.ServiceRegistry;

public class SpiInstance {
    private final ServiceRegistry mManager;

    public SpiInstance(ProxyRequest request){
        mManager = new ServiceRegistry(request);
    }

    /**
     * Registers an implementation class for itf, while the overload below caches a ready-made
     * instance instead.
     */
    public void addService(@NonNull Class itf, @NonNull Class impl){
        mManager.registerProvider(itf, impl);
    }

    public void addService(@NonNull Class itf, @NonNull Object ins){
        mManager.cacheInstance(itf, ins);
    }

    /**
     * The Context is passed through to the registry for lookup.
     */
    public <T> T getService(@NonNull Context context, @NonNull Class<T> itf){
        return mManager.getService(context, itf);
    }

    public <T> List<T> getServices(@NonNull Context context, @NonNull Class<T> itf){
        return mManager.getServices(context, itf);
    }
}
