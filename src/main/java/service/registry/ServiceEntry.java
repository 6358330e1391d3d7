/*
 * Pairs a service interface class with one implementation class registered for it.
 */
package service.registry;

/**
 * 服务注册实体
 */
public class ServiceEntry<S, P> {
    public Class<S> serviceType;
    public Class<P> implType;

    public ServiceEntry(Class<S> serviceType, Class<P> implType) {
        this.serviceType = serviceType;
        this.implType = implType;
    }
}
