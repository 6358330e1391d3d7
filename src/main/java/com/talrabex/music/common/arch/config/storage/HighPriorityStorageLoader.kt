/*
 * Supplies the high-priority settings storage as a one-item Observable that emits a LocalStorage
 * named high_priority_settings, whatever the value of isInit.
 */
package com.talrabex.music.common.arch.config.storage

import com.talrabex.music.common.api.storage.ICommonStorage
import io.reactivex.Observable

/**
 * 高优先级配置的存储器加载
 *
 **/
class HighPriorityStorageLoader : IStorageLoader {

    override fun loadStorage(isInit: Boolean): Observable<ICommonStorage> {
        return Observable.just(LocalStorage("high_priority_settings"))
    }

}
