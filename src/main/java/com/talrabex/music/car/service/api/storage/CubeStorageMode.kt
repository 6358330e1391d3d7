package com.talrabex.music.car.service.api.storage

import androidx.annotation.IntDef

/**
 * Storage mode of a repo: 0 for one process, 1 for several processes.
 */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class CubeStorageMode
