/*
 * Hands out a named ICommonStorage; DeviceManager opens its id store with mode 0.
 */
package com.talrabex.music.common.api.storage

import com.talrabex.music.common.api.base.ICommonClient

interface ICommonStorageClient : ICommonClient {
    fun getStorage(name: String, mode: Int): ICommonStorage
}
