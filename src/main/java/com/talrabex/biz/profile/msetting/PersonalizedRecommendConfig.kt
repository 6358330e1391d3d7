/*
 * Local boolean flag that ProfileMSettingManager fills and reads for personalized recommendation.
 */
package com.talrabex.biz.profile.msetting

import com.talrabex.music.common.arch.config.base.BooleanConfig

object PersonalizedRecommendConfig
    : BooleanConfig("profile_personal_recommend_config", true)
