/*
 * Mutable holder of three nullable storage sizes, each settable after creation.
 */
package com.talrabex.music.common.arch.util.device

data class DeviceDiskInfo(var appStorageSize: Float?, var storageAvailableInternalSize: Float?, var storageTotalInternalSize: Float?)
