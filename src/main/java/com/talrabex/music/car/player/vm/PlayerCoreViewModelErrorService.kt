package com.talrabex.music.car.player.vm

import com.talrabex.music.biz.common.api.error.IErrorService
import com.talrabex.music.biz.common.api.getErrorService

/**
 * Returns the common service's error service, or null without one.
 */
internal object PlayerCoreViewModelErrorService : () -> IErrorService? {
    override fun invoke(): IErrorService? {
        return getErrorService()
    }
}
