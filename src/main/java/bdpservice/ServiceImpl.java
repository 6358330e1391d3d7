package bdpservice;

/**
 * Implementation class of a service interface and the priority that decides overrides.
 */
public class ServiceImpl {
    private final Class<?> implClass;
    private final int priority;

    public ServiceImpl(Class<?> implClass, int priority) {
        this.implClass = implClass;
        this.priority = priority;
    }

    public Class<?> getImplClass() {
        return implClass;
    }

    public String getImplClassName() {
        return implClass.getName();
    }

    public int getPriority() {
        return priority;
    }
}
