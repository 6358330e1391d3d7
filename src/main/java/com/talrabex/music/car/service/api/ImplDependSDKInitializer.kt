/*
 * A single hook that receives the Application so dependent SDKs can be initialised.
 */
package com.talrabex.music.car.service.api

import android.app.Application

interface ImplDependSDKInitializer {
    fun initDepSDK(application: Application)
}
