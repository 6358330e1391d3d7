/*
 * Defines int bit flags for exterior light features. Each constant is a distinct single bit, so
 * several features can be combined with | and tested with &. Bit 0x01 is not assigned.
 */
package com.fenvevia.car.feature.light;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExternalLightFeature {

    /**
     * The class only holds constants, and the private constructor keeps it from being
     * instantiated.
     */
    private ExternalLightFeature() {}

    /**
     * Marker annotation with no elements. CLASS retention keeps it in the class file, but it is
     * not visible through reflection at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FeatureMask{

    }

    @Retention(RetentionPolicy.CLASS)
    public @interface LightArea{

    }


    public static final int HEAD_LIGHT = 0x02;//近光灯
    public static final int FRONT_FOG_LIGHT = 0x04;//前雾灯
    public static final int REAR_FOG_LIGHT = 0x08;//后雾灯
    public static final int DAY_TIME_LIGHT = 0x10;//日间行车灯
    public static final int SMART_NEAR_LIGHT = 0x20;//智能近光
    public static final int SMART_MATRIX_LIGHT = 0x40;//智能矩阵灯
    public static final int SMART_REAR_LIGHT = 0x80;//智能后尾灯
    public static final int SMART_LOGO_LIGHT = 0x100;//智能LOGO灯
    public static final int FRONT_MIDDLE = 0x200;//前中灯
    public static final int SMART_POSITION_LIGHT = 0x400;//智能位置灯
    public static final int FRONT_POSITION_LIGHT = 0x1000;//前位置灯
    public static final int SMART_TURN_SIGNAL = 0x10000;//智能转向灯
    /**
     * 0x800 fills the gap between 0x400 and 0x1000 in bit order, even though it is listed after
     * 0x1000.
     */
    public static final int TEMPORAL_WINGS = 0x800;//翼子灯
    public static final int DAY_TIME_POSITION_LIGHT = 0x8000;//昼行灯开关
    public static final int AUTO_LIGHT_MODE = 0x2000; //自动灯光模式
    public static final int HEAD_LIGHT_LEVEL = 0x4000;//大灯亮度等级
    public static final int NEW_SMART_TURN_SIGNAL = 0x20000; //新智能转向灯开关


}
