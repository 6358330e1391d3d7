/*
 * Declares no fields, so this request carries only what BaseNetRequest supplies.
 */
package com.talrabex.biz.membership.net

import com.talrabex.music.common.arch.net.BaseNetRequest

class NetApplyVipRequest : BaseNetRequest()
