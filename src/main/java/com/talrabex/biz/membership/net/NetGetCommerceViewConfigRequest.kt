/*
 * Adds nothing to BaseNetRequest, so the view config request carries only what the base class
 * supplies.
 */
package com.talrabex.biz.membership.net

import com.talrabex.music.common.arch.net.BaseNetRequest

class NetGetCommerceViewConfigRequest : BaseNetRequest()
