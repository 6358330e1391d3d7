/*
 * Builds service implementation instances and, when an IProxyCreator supplies a handler, returns a
 * dynamic proxy of the service interface in their place. getOrCreate first tries a constructor
 * taking a Context and otherwise uses DefaultInstanceFactory, then passes the instance through
 * createProxy. Classes marked singleton are built once and cached by implementation name under the
 * factory's own lock, while every other class gets a fresh instance on each call.
 */
package app.proxy;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import app.vehicle.DefaultInstanceFactory;
import app.vehicle.EmptyUtils;
import app.vehicle.Singleton;

import com.fenvevia.spi.proxy.BinderProxyWrapper;
import com.fenvevia.spi.proxy.IProxyCreator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 代理工厂，先通过构造参数为context的构造函数创建实例。不可用则交由 DefaultInstanceFactory 创建。
 * 如果有IProxyCreator,则使用代理
 */
@SuppressWarnings("unchecked")
public class ProxyFactory {
    /**
     * May be null, in which case createProxy hands instances back unwrapped.
     */
    private final IProxyCreator proxyCreator;

    /**
     * Keyed by the implementation's canonical name and touched only inside getOrCreate's
     * synchronized block.
     */
    private final Map<String, Object> instanceCache = new HashMap<>();

    public ProxyFactory(IProxyCreator proxyCreator) {
        this.proxyCreator = proxyCreator;
    }

    /**
     * Returns null when the class declares no constructor taking exactly a Context, since any
     * lookup failure is swallowed.
     */
    private Constructor findContextConstructor(Class cls) {
        try {
            return cls.getDeclaredConstructor(Context.class);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * A class without the annotation, or with singleton() false, gets a new instance per call.
     */
    private boolean isSingleton(Class cls) {
        Singleton singleton = (Singleton) cls.getAnnotation(Singleton.class);
        return singleton != null && singleton.singleton();
    }

    /**
     * Returns realObj unchanged when there is no creator or the creator gives no handler.
     * Proxy.newProxyInstance requires serviceType to be an interface. Binder-backed objects get their
     * handler wrapped together with their binder.
     */
    public <T> T createProxy(Class<T> serviceType, Object realObj) {
        if (proxyCreator == null) {
            return (T) realObj;
        }
        InvocationHandler handler = proxyCreator.createInvocation(serviceType, realObj);
        if (handler == null) {
            return (T) realObj;
        } else {
            if (realObj instanceof IInterface) {
                IBinder binder = ((IInterface) realObj).asBinder();
                BinderProxyWrapper wrapper = new BinderProxyWrapper(binder, handler);
                return (T) Proxy.newProxyInstance(serviceType.getClassLoader(), new Class[]{serviceType}, wrapper);
            }
            return (T) Proxy.newProxyInstance(serviceType.getClassLoader(), new Class[]{serviceType}, handler);
        }
    }

    /**
     * 创建具体实现类实例，单例类的实例会被缓存
     */
    public Object getOrCreate(Context context, Class<?> serviceType, Class<?> implType) {
        // The cache key is the implementation's name, not serviceType. So a cached singleton is the
        // proxy built for whichever serviceType first requested it.
        String clsName = implType.getCanonicalName();
        boolean singleton = isSingleton(implType);
        Object obj = null;
        // Holding the lock across the cache check, construction and put keeps two threads from
        // each building the same singleton.
        synchronized (this) {
            obj = instanceCache.get(clsName);
            // Only a singleton class ever gets a cache entry, so for the rest the lookup finds
            // nothing and a new instance is built.
            if (singleton && obj != null) {
                return obj;
            }
            try {
                Constructor constructor = findContextConstructor(implType);
                if (!EmptyUtils.isEmptyObject(constructor)) {
                    obj = constructor.newInstance(context);
                } else {
                    obj = DefaultInstanceFactory.create(implType);
                }
                obj = createProxy(serviceType, obj);
                if (!singleton) {
                    return obj;
                }

                try {
                    instanceCache.put(clsName, obj);
                } catch (Throwable ignored) {
                }
            } catch (Throwable ignored) {
            }
            // After a swallowed failure this returns null if construction threw, or the raw
            // unproxied instance if only createProxy threw, and nothing is cached.
            return obj;
        }
    }
}
