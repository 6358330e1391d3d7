/*
 * Groups the service app ids and the APM crash token as const vals, which Kotlin inlines at each
 * use site.
 */
package com.talrabex.music.car.service.api.constant

object CubeConstants {
    /**
     * volcengine
     */
    const val VOLCENGINE_APP_ID = "YOUR_VOLCENGINE_APP_ID"

    /**
     * olympus
     */
    const val OLYMPUS_APP_ID = "YOUR_OLYMPUS_APP_ID"

    const val APM_CRASH_APP_ID = "YOUR_APM_CRASH_APP_ID"
    const val APM_CRASH_APP_TOKEN = "YOUR_APM_CRASH_APP_TOKEN"
}
