package com.fenvevia.car;

public enum VehicleCategory {
    PASSENGER,
    COMMERCIAL
}
