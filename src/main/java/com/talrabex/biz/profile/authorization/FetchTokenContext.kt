/*
 * Wraps an optional client-token context; null means no trigger type is passed.
 */
package com.talrabex.biz.profile.authorization

data class FetchTokenContext(
    val clientTokenContext: FetchClientTokenContext?
)
