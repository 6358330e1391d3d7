/*
 * Logs a debug line and then gives the Application to Keva's builder singleton when the dependent
 * SDKs are initialized.
 */
package com.talrabex.music.car.service.impls.keva.init

import android.app.Application
import android.util.Log
import com.bytedance.keva.KevaBuilder
import com.talrabex.music.car.service.api.ImplDependSDKInitializer

object CubeStorageInitializer : ImplDependSDKInitializer {
    override fun initDepSDK(context: Application) {
        Log.d("CubeStorageInitializer", "CubeStorageInitializer initDepSDK")
        KevaBuilder.getInstance().setContext(context)
    }
}
