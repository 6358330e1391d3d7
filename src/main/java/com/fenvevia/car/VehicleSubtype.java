package com.fenvevia.car;

public enum VehicleSubtype {
    SEDAN,
    SUV,
    MPV,
    HATCHBACK,
    PICKUP
}
