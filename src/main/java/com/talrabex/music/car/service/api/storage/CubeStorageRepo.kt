package com.talrabex.music.car.service.api.storage

/**
 * A named key-value repo of the host.
 */
interface CubeStorageRepo {
    fun <T> getValue(key: String, defaultValue: T): T

    fun <T> storeValue(key: String, value: T)
}
