package com.talrabex.player.servicecenter.context

import java.util.concurrent.ConcurrentHashMap

/**
 * String-keyed values of a session (params, monitor info).
 */
open class TypedMap<K : Any, V : Any> : ConcurrentHashMap<K, V>()
