/*
 * Static registry of named SpiInstance objects, with a default instance that every static
 * addService and getService helper delegates to. init must run before get or any helper, otherwise
 * get throws IllegalStateException. init is first-wins: a second call under the same name is
 * ignored and the earlier ProxyRequest stays in use.
 */
package com.fenvevia.spi;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import launch.ProxyRequest;

public class Spi {
    private final static String DEFAULT_INSTANCE = "_default_";
    private final static ConcurrentHashMap<String, SpiInstance> instances = new ConcurrentHashMap<>();

    public static synchronized void init(ProxyRequest request) {
        if (request != null) {
            init(DEFAULT_INSTANCE, request);
        } else {
            throw new IllegalArgumentException("Spi config can not be null!");
        }
    }

    public static synchronized void init(@NonNull String name,@NonNull ProxyRequest request){
        // The check and the put both run under the class lock, so concurrent init calls for one
        // name create at most one instance. get reads the ConcurrentHashMap without taking that
        // lock.
        if (instances.containsKey(name)){
            return;
        }
        instances.put(name, new SpiInstance(request));
    }

    public static SpiInstance get(){
        return get(DEFAULT_INSTANCE);
    }

    public static SpiInstance get(@NonNull String name){
        SpiInstance instance = instances.get(name);
        if (instance == null){
            throw new IllegalStateException("Spi instance "+name+" not initialized!");
        }
        return instance;
    }

    public static void addService(@NonNull Class<?> itf, @NonNull Class<?> impl){
        get().addService(itf, impl);
    }

    public static void addService(@NonNull Class<?> itf, @NonNull Object ins){
        get().addService(itf, ins);
    }

    public static <T> T getService(@NonNull Context context, @NonNull Class<T> itf){
        return get().getService(context, itf);
    }

    public static <T> List<T> getServices(@NonNull Context context, @NonNull Class<T> itf){
        return get().getServices(context, itf);
    }
}
