/*
 * Lets callers ask whether a check-failed skip is currently possible.
 */
package com.talrabex.biz.player.check.failed

import com.talrabex.player.api.servicecenter.IBaseService

interface ICheckFailedPlugin:IBaseService{
    fun canBeSkipped(): Boolean
}
