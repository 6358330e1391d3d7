/*
 * Emits one LocalStorage keyed by the current account id and then completes, ignoring isInit. The
 * id is re-read on every load, and a missing profile service or id yields the key "user_config_".
 */
package com.talrabex.music.open.sdk.init.config

import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.storage.IStorageLoader
import com.talrabex.music.common.arch.config.storage.LocalStorage
import io.reactivex.Observable

class UserStorageLoader : IStorageLoader {
    override fun loadStorage(isInit: Boolean): Observable<ICommonStorage> {
        return Observable.just(LocalStorage("user_config_$mUserId"))
    }

    private val mUserId: String
        get() = getProfileService()?.getAccountId() ?: ""

}
