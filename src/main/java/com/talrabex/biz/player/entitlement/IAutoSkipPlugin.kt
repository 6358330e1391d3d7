/*
 * Declares no members of its own and only gives an auto-skip plugin its own IBaseService type.
 */
package com.talrabex.biz.player.entitlement

import com.talrabex.player.api.servicecenter.IBaseService

interface IAutoSkipPlugin : IBaseService
