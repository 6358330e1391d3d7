/*
 * Names each reason commerce info may be refreshed, pairing the string value sent for that reason
 * with the include keys the refresh should request. Most scenes take the default include set,
 * which is every CommerceInfoIncludeKey. The seven reward and feed scenes narrow it to BenefitBase
 * and PlayEntitlement.
 */
package com.talrabex.biz.membership

/**
 * refreshIncludes falls back to allCommerceInfoIncludes, so a scene declared with only a value
 * requests every include key. SceneLogin, for example, gets the full list.
 */
enum class CommerceInfoUpdateScene(val value: String, val refreshIncludes: List<CommerceInfoIncludeKey> = allCommerceInfoIncludes) {
    Extra("extra"),
    CertainIncludes("certain_includes"),
    SceneHotStart("hot_start"), // App 热启动
    SceneColdStart("cold_start"), // App 冷启动
    SceneLogin("login"), // 登录
    SceneLogout("logout"), // 退出登录
    SceneNetRecover("net_recover"), // 网络恢复
    SceneScheduleRefresh("schedule_refresh"), // 定时更新
    SceneLoadFromDisk("load_from_disk"), // 从disk加载数据
    SceneEntitlementExpires("play_entitlement_expires_compensate"), // 播放权益过期后补偿
    SceneAfterRedeem("redeem_vip_success"), // 兑换成功后更新
    SceneVipExpire("expired_refresh"), // vip到期
    SceneVipInconsistent("vip_inconsistent"), // 会员不一致
    ScenePurchaseFinish("purchase_finish"), // 购买完成之后
    ScenePurchaseFail("purchase_fail"), //购买失败
    /**
     * This and the six scenes after it pass an explicit two-key list. A reward or feed event
     * refreshes only base benefits and play entitlement, not the other includes.
     */
    SceneGetReward("get_reward", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)), // 获取奖励
    SceneValidReward("valid_reward", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)),
    SceneRewardArrived("reward_arrived", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)), // 奖励到达时
    SceneFeedArrived("feed_arrived", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)), // 新通知到达时
    SceneRewardCountDown("reward_count_down", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)), //奖励倒计时
    SceneLuckyRewardArrived("lucky_reward_arrived", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)),
    SceneLuckyGetReward("lucky_get_reward", listOf(CommerceInfoIncludeKey.BenefitBase, CommerceInfoIncludeKey.PlayEntitlement)),
    SceneRefreshRewardSubs("refresh_reward_subs"),
    SceneUpdateRedeemToken("update_redeem_token"),
    SceneHybridExit("hybrid_exit"), // Hybrid页面退出
    SceneNeedRefreshReward("need_refresh_reward"),
    SceneRedeemVipCode("redeem_vip_code"), // 兑换码兑换成功
    SceneRedeemAudioEffectLimitFree("redeem_audio_effect_limit_free"), // 兑换免费音效
    SceneUGTaskReward("ug_task_reward")
}
