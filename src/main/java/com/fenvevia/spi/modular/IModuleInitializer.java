/*
 * Contract for a module that is initialized with an engine object.
 */
package com.fenvevia.spi.modular;

public interface IModuleInitializer {
    void initialize(Object engine);
    boolean isInitialized();
    String getModuleName();
}
