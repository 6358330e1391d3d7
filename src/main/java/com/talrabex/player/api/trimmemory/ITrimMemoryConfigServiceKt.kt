/*
 * Fetches the trim-memory config service through the token; the result may be null.
 */
package com.talrabex.player.api.trimmemory

import com.talrabex.player.api.servicecenter.IServiceToken

fun IServiceToken.getTrimMemoryConfigService(): ITrimMemoryConfigService? {
    return this.getService(ITrimMemoryConfigService::class.java)
}
