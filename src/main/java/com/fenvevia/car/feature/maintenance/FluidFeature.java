package com.fenvevia.car.feature.maintenance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each constant holds one distinct bit, so items combine into one int mask with bitwise OR, e.g.
 * ENGINE_OIL | BRAKE_FLUID | SHOCK_OIL = 0x105, and an item is tested with (mask & ITEM) != 0. A
 * new item needs an unused power of two.
 */
public class FluidFeature {
    /* 油液保养支持提醒项配置
    Byte1      Bit0  engineOil |1 机油保养			{FluidFeature.ENGINE_OIL}
    Byte1      Bit1  transmissionOil |2 变速箱油保养	{FluidFeature.TRANSMISSION_OIL}
    Byte1      Bit2  brakeFluid |4 制动液保养		{FluidFeature.BRAKE_FLUID}
    Byte1      Bit3  batteryCoolant |8 电池冷却液保养  {FluidFeature.BATTERY_COOLANT}
    Byte1      Bit4  senderCoolant |16 增幅器冷却液保养	{FluidFeature.SENDER_COOLANT}
    Byte1      Bit5  rearTransmissionOil |32 后差速器油保养	{FluidFeature.REAR_TRANSMISSION_OIL}
    Byte1      Bit6  electricControlCoolant |64 电控冷却液保养	{FluidFeature.ELECTRIC_CONTROL_COOLANT}
    Byte1      Bit7  electricTransmissionOil |128 电驱变速箱油保养	{FluidFeature.ELECTRIC_TRANSMISSION_OIL}
    Byte2      Bit0  shockOil |256 减震器油保养  	    {FluidFeature.SHOCK_OIL}
    Byte2      Bit1  differentialOil |512 后桥差速器油保养	{FluidFeature.DIFFERENTIAL_OIL}
    Byte2      Bit2  fluidDetection |1024 液位检查			{FluidFeature.FLUID_DETECTION} */
    /**
     * 机油保养
     */
    public static final int ENGINE_OIL = 0x01;
    /**
     * 变速箱油保养
     */
    public static final int TRANSMISSION_OIL = 0x02;
    /**
     * 制动液保养
     */
    public static final int BRAKE_FLUID = 0x04;
    /**
     * 电池冷却液保养
     */
    public static final int BATTERY_COOLANT = 0x08;
    /**
     * 增幅器冷却液保养
     */
    public static final int SENDER_COOLANT = 0x10;
    /**
     * 后差速器油保养
     */
    public static final int REAR_TRANSMISSION_OIL = 0x20;
    /**
     * 电控冷却液保养
     */
    public static final int ELECTRIC_CONTROL_COOLANT = 0x40;
    /**
     * 电驱变速箱油保养
     */
    public static final int ELECTRIC_TRANSMISSION_OIL = 0x80;
    /**
     * 后桥差速器油保养
     */
    public static final int DIFFERENTIAL_OIL = 0x200;
    /**
     * 减震器油保养
     */
    public static final int SHOCK_OIL = 0x100;
    /**
     * 液位检查
     */
    public static final int FLUID_DETECTION = 0x400;


    /**
     * CLASS retention keeps these annotations in class files but drops them at runtime, so
     * reflection cannot see them.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FluidLifeMask {
    }

    /**
     * 油液保养复位
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FluidReset {
    }


}
