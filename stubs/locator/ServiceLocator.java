// Stand-in for the sign-in SDK's service locator: returns the services the SDK registered at init.
package locator;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> clazz, T service) {
        SERVICES.put(clazz, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> clazz) {
        T service = (T) SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalStateException(clazz.getName() + " is not available; initialize the sign-in SDK first");
        }
        return service;
    }
}
