/*
 * Groups the string values sent in commercial (paid) entry reports into nested objects, one object
 * per report field. The fields are where an entrance sits, which funnel action happened, which VIP
 * SKU popup button was used, and how a popup's buttons are laid out. Callers pick one constant per
 * field when they build a report. The values are plain strings, so renaming one changes what the
 * receiving side records.
 */
package com.talrabex.music.car.common.report

/**
 * 商业化相关常量
 *
 */
object CommercialConst {
    /**
     * entrance_location 类型常量
     */
    object EntranceLocation {
        /**
         * 场景模式页，immersive channel 专属沉浸，immersive channel 入口
         */
        const val IMMERSIVE_SCENE_MODE = "prefer_adjust_panel_immersive_channel"

        /**
         *  沉浸passcode入口
         */
        const val IMMERSIVE_POP_UP = "invite_open_immersive_popup"

        /**
         * 每日免费活动，汽车App跳转banner
         */
        const val SVIP_DAILY_FREE = "track_reco_top_area_svip_daily_free"

        /**
         * 上下文场景-音效选择浮层Tab紧贴入口
         */
        const val ENTRANCE_LOCATION_MUSIC_EFFECT_TAB_PAID_ENTRANCE = "music_effect_tab_paid_entrance"

        /**
         * 上下文场景-音质选择浮层Tab紧贴入口
         */
        const val ENTRANCE_LOCATION_MUSIC_QUALITY_TAB_PAID_ENTRANCE = "music_quality_tab_paid_entrance"


    }

    /**
     * Values for the reported funnel action; each existing comment ties a value to funnel level
     * one or two.
     */
    object ActionType {
        /**
         * 1级漏斗-VIP入口
         */
        const val TOP_LEVEL_ENTRANCE = "top_level_entrance"

        /**
         * 2级漏斗-SKU点击
         */
        const val SECOND_LEVEL_ENTRANCE = "second_level_entrance"


        /**
         * 1级漏斗-VIP SKU弹窗
         */
        const val VIP_SKU_POP = "vip_sku_pop"

        /**
         * 2级漏斗-subscribe_rights_Rewards_Granted
         */
        const val SVIP_DAILY_FREE_REWARDS_GRANTED = "svip_daily_free_rewards_granted"


        /**
         * 音效设置Banner，点击量
         */
        const val MUSIC_EFFECT_BANNER = "music_effect_banner"

        /**
         * 音质设置Banner，点击量
         */
        const val MUSIC_QUALITY_BANNER = "music_quality_banner"
    }


    /**
     *  VIP SKU 弹窗按钮类型
     */
    object EntranceType {
        /**
         * CANCEL and AUTO_CANCEL are separate values, so a dismissal reported as automatic stays
         * apart from one reported as a tap on cancel.
         */
        const val CANCEL = "cancel"
        const val AUTO_CANCEL = "auto_cancel"
        const val VIP = "vip_entry"
        const val CLOSE = "close"
    }

    /**
     * 弹窗上的按钮的类型
     */
    object ButtonType {
        const val ONE_BUTTON = "one_button" // 单按钮

        const val ONE_BUTTON_AND_TEXT_LINK = "one_button_and_text_link"// 按钮+文字链

        const val TWO_BUTTON = "two_button"// 双按钮
    }


}
