// Stand-in for the car maker's car service (server side of com.fenvevia.car.ICarService and
// com.fenvevia.car.carinfo.ICarInfoService): the vehicle profile this stand-in device ships with.
package com.fenvevia.car.server;

import com.fenvevia.car.VehicleBodyType;
import com.fenvevia.car.VehicleCategory;
import com.fenvevia.car.VehicleSubtype;

/**
 * One vehicle as the car service knows it. Values can be replaced before the first query, e.g. by
 * a test that simulates another car.
 */
public class VehicleProfile {
    public String brand = "BYD";
    public String manufactor = "BYD Auto";
    public String carType = "HAN";
    /** Model id the service reports; the app shows it as "0x%X". */
    public int vehicleId = 0x2A3;
    /** 1 = electric, 2 = plug-in hybrid. */
    public int powerType = 1;
    public String serialNumber = "DLINK-0000001";
    public String socVersion = "SOC-2.4.1";
    public String mcuVersion = "MCU-1.8.0";
    public String iotCardNumber = "89860000000000000001";
    public String vehicleIccid = "89860000000000000001";
    public String vehicleVin = "LGXC16DF0N0000001";
    public VehicleBodyType vehicleType = new VehicleBodyType(VehicleCategory.PASSENGER, "sedan", VehicleSubtype.SEDAN);

    /** The profile the provider serves. */
    public static VehicleProfile current = new VehicleProfile();
}
