/*
 * Runtime-retained, type-level marker carrying a flag for whether a class is used as a single
 * shared instance.
 */
package app.vehicle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单例
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Singleton {
    /**
     * Defaults to false; each manager in this package sets it to true.
     */
    boolean singleton() default false;
}
