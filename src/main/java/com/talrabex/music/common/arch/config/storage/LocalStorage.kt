package com.talrabex.music.common.arch.config.storage

import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.api.storage.ICommonStorageClient

/**
 * Storage of this device kept under name by the storage client.
 */
class LocalStorage(name: String) : ICommonStorage by
    (allSingleton[ICommonStorageClient::class.java] as ICommonStorageClient).getStorage(name, 0)
