/*
 * The JvmName lets Java callers reach the lookup as
 * IPrerenderConfigServiceKt.getPrerenderConfigService. The returned service is nullable.
 */
@file:JvmName("IPrerenderConfigServiceKt")

package com.talrabex.player.api.prerender

import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getPrerenderConfigService(bid: String): IPrerenderConfigService? {
    return ServiceCenter.get(bid, IPrerenderConfigService::class.java)
}
