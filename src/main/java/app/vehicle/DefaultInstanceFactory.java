package app.vehicle;

import java.lang.reflect.Constructor;

/**
 * Creates a car-feature implementation through its no-argument constructor.
 */
public final class DefaultInstanceFactory {
    private DefaultInstanceFactory() {
    }

    public static Object create(Class<?> cls) throws ReflectiveOperationException {
        Constructor<?> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
