package com.talrabex.music.open.sdk.init.config

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.storage.IStorageLoader
import com.talrabex.music.common.arch.config.storage.LocalStorage
import io.reactivex.p_2

class DeviceStorageLoader: IStorageLoader {
    /**
     * isInit is ignored; the key has no user suffix, so every account shares the same device
     * storage.
     */
    override fun loadStorage(isInit: Boolean): p_2<ICommonStorage> {
        return p_2.just(LocalStorage("device_config"))
    }
}
