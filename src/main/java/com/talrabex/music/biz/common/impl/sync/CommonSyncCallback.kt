/*
 * Provides a SyncCallback base that rolls back on failure unless the error maps to
 * CSError.ERR_HIT_SHARK_SILENCE, in which case the optimistic local state stays.
 */
package com.talrabex.music.biz.common.impl.sync

import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.idl.error.code.CSError

abstract class CommonSyncCallback : BaseSyncService.SyncCallback {


    private fun isSharkSilentError(throwable: Throwable):Boolean{
        if (throwable.toLunaError().code == CSError.ERR_HIT_SHARK_SILENCE) {
            return true
        }
        return false
    }

    override fun isRollbackOldStateWhenFail(failReason: Throwable): Boolean {
        return !isSharkSilentError(failReason)
    }
}
