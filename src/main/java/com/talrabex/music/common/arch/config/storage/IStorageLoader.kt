/*
 * The contract for supplying, through an RxJava Observable, the ICommonStorage instances that a
 * config manager loads from.
 */
package com.talrabex.music.common.arch.config.storage

import com.talrabex.music.common.api.storage.ICommonStorage
import io.reactivex.Observable

interface IStorageLoader {
    /**
     * @param isInit 是否是配置管理器的初始化加载
     */
    fun loadStorage(isInit: Boolean): Observable<ICommonStorage>
}
