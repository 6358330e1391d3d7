/*
 * Local boolean flag that ProfileMSettingManager fills and reads for basic function mode.
 */
package com.talrabex.biz.profile.msetting

import com.talrabex.music.common.arch.config.base.BooleanConfig

object BasicFunctionConfig : BooleanConfig("basic_function_recommend_config", false)
