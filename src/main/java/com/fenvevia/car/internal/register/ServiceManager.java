package com.fenvevia.car.internal.register;

import app.vehicle.CarInfoManager;

import com.fenvevia.spi.Spi;

/**
 * The table that binds car feature interfaces to their implementation classes in Spi. It holds one
 * entry: the vehicle profile, ICarInfoManager to CarInfoManager, the only manager the app asks
 * DiCar for. It also held entries for the other feature managers (accessories, adas, hvac,
 * light, seat and the rest); those managers need car-SDK types the tree lacks, so they stay out of
 * the build and their entries went out with them.
 */
public class ServiceManager {
    public static void init() {
        Spi.addService(com.fenvevia.car.feature.profile.info.ICarInfoManager.class, CarInfoManager.class);
    }
}
