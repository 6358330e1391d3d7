package com.fenvevia.car.internal.register;

import app.vehicle.CarInfoManager;

import com.fenvevia.spi.Spi;

/**
 * Central table that binds each car feature interface to its implementation class in Spi. Each
 * interface appears exactly once.
 */
public class ServiceManager {
    /**
     * Entries are grouped by the interface's package: accessories, adas, amplifier, driving,
     * energy, hvac, light, lock, maintenance, media, power, screen, seat, vision, window, then
     * profile, property and focus. Keep new entries in their group.
     */
    public static void init() {
        // Only the vehicle profile is looked up by this app. The other feature managers need car
        // SDK types this build does not have, so they are not registered.
        Spi.addService(com.fenvevia.car.feature.profile.info.ICarInfoManager.class, CarInfoManager.class);
    }
}
