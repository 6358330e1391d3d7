/*
 * Emits one LocalStorage named device_config and then completes, ignoring isInit, so every load
 * returns the same device-wide store name.
 */
package com.talrabex.music.open.sdk.init.config

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.storage.IStorageLoader
import com.talrabex.music.common.arch.config.storage.LocalStorage
import io.reactivex.Observable

class DeviceStorageLoader: IStorageLoader {
    override fun loadStorage(isInit: Boolean): Observable<ICommonStorage> {
        return Observable.just(LocalStorage("device_config"))
    }
}
