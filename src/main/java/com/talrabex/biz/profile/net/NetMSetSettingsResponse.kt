/*
 * Declares no fields of its own, so everything it carries comes from BaseNetResponse.
 */
package com.talrabex.biz.profile.net

import com.talrabex.music.common.arch.net.BaseNetResponse

class NetMSetSettingsResponse : BaseNetResponse()
