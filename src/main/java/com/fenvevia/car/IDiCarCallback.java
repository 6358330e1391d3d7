package com.fenvevia.car;

/**
 * Reports the outcome of connecting to the car service.
 */
public interface IDiCarCallback {
    void onInitCallback(int code, String message);

    void onCompatibilityCallback(Compatibility compatibility);
}
