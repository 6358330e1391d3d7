/*
 * Single-method callback that receives one value of type T and returns nothing.
 */
package com.talrabex.music.service.core.applog;

@FunctionalInterface
public interface ThrowingConsumer<T, E extends Exception> {
    void accept(T t);
}
