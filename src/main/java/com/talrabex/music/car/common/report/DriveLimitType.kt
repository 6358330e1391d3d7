package com.talrabex.music.car.common.report

/**
 * 限制驾驶页面类型
 */
enum class DriveLimitType(val value: String) {
    /**
     * 长歌词页
     */
    LONG_LYRICS("long_lyrics"),
    /**
     * 网页页面（开屏广告、开屏运营位、小屏透明广告等）
     */
    WEB("web"),

    /**
     * 简介页(搜索歌手、专辑简介页)
     */
    BRIEF_INTRODUCTION("brief_introduction"),

    /**
     * 个性化推荐设置页面
     */
    SETTINGS_PERSONALIZED_REC("settings_personalized_rec"),

    /**
     *个人信息保护引导页
     */
    PERSONAL_INFO_PROTECT_GUIDE("personal_info_protect_guide")
}
