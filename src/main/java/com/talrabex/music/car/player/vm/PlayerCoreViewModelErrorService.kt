package com.talrabex.music.car.player.vm

import com.talrabex.music.biz.common.api.error.IErrorService
import com.talrabex.music.biz.common.api.errorService

/**
 * Returns the errorService property as it is, with no lookup done here.
 */
internal object PlayerCoreViewModelErrorService : () -> IErrorService {
    override fun invoke(): IErrorService {
        return errorService
    }
}
