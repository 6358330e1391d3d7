// Stand-in for the sign-in SDK's open-API factory registry, keyed by API class.
package com.bytedance.sdk.open.aweme.core.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenApiFactoryManager {
    private static final OpenApiFactoryManager INST = new OpenApiFactoryManager();
    private final Map<Class<?>, IOpenApiFactory<?>> factories = new ConcurrentHashMap<>();

    public static OpenApiFactoryManager getInst() {
        return INST;
    }

    public void registerOpenApiFactory(IOpenApiFactory<?> factory) {
        factories.put(factory.apiClass(), factory);
    }

    @SuppressWarnings("unchecked")
    public <T> IOpenApiFactory<T> getFactory(Class<T> clazz) {
        return (IOpenApiFactory<T>) factories.get(clazz);
    }
}
