/*
 * Builds the integer event ids for the three vision services, HUD, CMS and OMS, with one nested
 * holder class per service. Each constant passes its service-local number to its holder's factory,
 * which hands the VISION system id, the service number (1, 2 or 3) and that local number to
 * BaseEventIds.createEventId. The values are computed once, in each holder's static initialiser,
 * the first time that holder class is used.
 */
package com.fenvevia.car.feature.vision.event;

/**
 * vision 服务对应的事件ID
 */
public class VisionEventIds extends com.fenvevia.car.feature.BaseEventIds {

    //hud服务，id：1
    private static final int HUD_SERVICE = 1;
    //cms服务，id：2
    private static final int CMS_SERVICE = 2;
    //oms服务，id：3
    private static final int OMS_SERVICE = 3;

    /**
     * hud 服务对应的事件ID 常量
     */
    public static class HudEvents {
        //Hud configuration information.
        public static final int HUD_CONFIG_CHANGED = createHUDEventId(1);
        //Supported mode list
        public static final int SUPPORTED_MODES_CHANGED = createHUDEventId(2);
        //HUD 开启状态改变
        public static final int HUD_ENABLED_CHANGED = createHUDEventId(3);
        //高度
        public static final int HUD_HEIGHT_LEVEL_CHANGED = createHUDEventId(4);
        //亮度
        public static final int HUD_BRIGHTNESS_LEVEL_CHANGED = createHUDEventId(5);
        //角度
        public static final int HUD_ANGLE_CHANGED = createHUDEventId(6);
        //主题皮肤
        public static final int HUD_THEME_CHANGED = createHUDEventId(7);
        //扩展模式改变
        public static final int HUD_MODE_CHANGED = createHUDEventId(8);
        //安全驾驶开启状态
        public static final int SAFE_DRIVING_ENABLED_CHANGED = createHUDEventId(9);
        //驾驶融合图像开启状态
        public static final int DRIVING_FUSION_ENABLED_CHANGED = createHUDEventId(10);
        //动态路况多媒体和导航联动
        public static final int DYNAMIC_NAVIGATION_ENABLED_CHANGED = createHUDEventId(11);
        //动态路况融合图像开启状态
        public static final int NAVIGATION_FUSION_ENABLED_CHANGED = createHUDEventId(12);
        //导航地图显示开启状态
        public static final int NAVIGATION_MAP_ENABLED_CHANGED = createHUDEventId(13);
        //驾驶位座椅联动调节状态
        public static final int DRIVER_SEAT_LINKAGE_ADJUSTMENT_ENABLED_CHANGED = createHUDEventId(14);
        //方向盘控制联动调节状态
        public static final int STEERING_WHEEL_CONTROL_ADJUSTMENT_ENABLED_CHANGED = createHUDEventId(15);

        /**
         * Takes the HUD-local number, for example 4 for HUD_HEIGHT_LEVEL_CHANGED. The same local
         * number under CMS or OMS goes with a different service number, so HUD_CONFIG_CHANGED and
         * CMS_CONFIG_CHANGED, both local 1, are built from different arguments. It is public, so
         * callers can build a HUD id that has no constant here.
         */
        public static int createHUDEventId(int id) {
            // HUD_SERVICE is a compile-time constant, so it already reads 1 while the nested
            // class's static fields are still being set by these calls.
            return com.fenvevia.car.feature.BaseEventIds.createEventId(com.fenvevia.car.feature.SystemIds.VISION, HUD_SERVICE, id);
        }

    }

    /**
     * cms 服务对应的事件ID 常量
     */
    public static class CmsEvents {
        //Cms configuration information.
        public static final int CMS_CONFIG_CHANGED = createCMSEventId(1);
        //CMS开关改变
        public static final int CMS_ENABLED_CHANGED = createCMSEventId(2);
        //自动亮度开关改变
        public static final int AUTO_BRIGHTNESS_ENABLED_CHANGED = createCMSEventId(3);
        //倒车后视开关改变
        public static final int REVERSE_VIEW_ENABLED_CHANGED = createCMSEventId(4);
        //亮度值改变
        public static final int BRIGHTNESS_LEVEL_CHANGED = createCMSEventId(5);
        //方向盘控制联动调节状态
        public static final int STEERING_WHEEL_CONTROL_ADJUSTMENT_ENABLED_CHANGED = createCMSEventId(6);

        /**
         * @param id 服务内的eventId
         * @return 组装后的全局eventId
         */
        public static int createCMSEventId(int id) {
            // Same shape as the HUD factory, with service number 2.
            // STEERING_WHEEL_CONTROL_ADJUSTMENT_ENABLED_CHANGED is local 6 here but local 15 in
            // HudEvents, so the two constants of that name hold different ids.
            return com.fenvevia.car.feature.BaseEventIds.createEventId(com.fenvevia.car.feature.SystemIds.VISION, CMS_SERVICE, id);
        }

    }

    /**
     * oms 服务对应的事件ID 常量
     */
    public static class OmsEvents {
        //Oms configuration information.
        public static final int OMS_CONFIG_CHANGED = createOMSEventId(1);
        //儿童在场提醒模式修改
        public static final int CHILD_PRESENCE_REMINDER_MODE_CHANGED = createOMSEventId(3);
        //儿童在场提醒记忆改变
        public static final int CHILD_PRESENCE_MEMORIZED_CHANGED = createOMSEventId(4);
        //舱内移动探测开关
        public static final int CABIN_MOVING_DETECTION_CHANGED = createOMSEventId(5);

        /**
         * @param id 服务内的eventId
         * @return 组装后的全局eventId
         */
        public static int createOMSEventId(int id) {
            // Uses service number 3. The local numbers already taken in this class are 1, 3, 4 and
            // 5, and a new OMS event needs a number not in that set to get its own argument
            // triple.
            return com.fenvevia.car.feature.BaseEventIds.createEventId(com.fenvevia.car.feature.SystemIds.VISION, OMS_SERVICE, id);
        }

    }



}
