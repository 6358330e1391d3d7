/*
 * Parameterless callback the app-log service uses to signal successful initialization.
 */
package com.talrabex.music.car.service.api.applog

interface AppLogInitSuccessCallback {
    fun onSuccess()
}
