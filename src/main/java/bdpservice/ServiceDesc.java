package bdpservice;

/**
 * Description of a service interface, keyed by the interface's name.
 */
public class ServiceDesc {
    private final String serviceName;
    private String desc;

    public ServiceDesc(Class<?> serviceClass) {
        this.serviceName = serviceClass.getName();
    }

    public ServiceDesc desc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDesc() {
        return desc;
    }
}
