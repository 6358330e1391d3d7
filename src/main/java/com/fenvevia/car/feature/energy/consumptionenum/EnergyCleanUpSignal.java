/*
 * Lists the reset signals, each with a fixed int code from 0 to 6 in declaration order, read
 * through the public mValue field.
 */
package com.fenvevia.car.feature.energy.consumptionenum;

public enum EnergyCleanUpSignal {
    //置零信息
     CLEAN_UP_SIGNAL(0),
     CLEAN_UP_FUEL_CONSUMPTION(1), //油耗近期信息信号
     CLEAN_UP_EXTERNAL_CHARGE_ELECT(2), //外接充电电量信息信号
     CLEAN_UP_DRIVING_TIME(3), //行驶时间信号
     CLEAN_UP_AVERAGE_SPEED(4), //平均车速信号
     CLEAN_UP_MILEAGE_1(5),
     CLEAN_UP_MILEAGE_2(6);
     public int mValue;

    EnergyCleanUpSignal(int value) {
        mValue = value;
    }

}
