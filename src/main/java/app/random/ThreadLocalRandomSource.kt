/*
 * Adapts ThreadLocalRandom to Kotlin's Random through the internal AbstractPlatformRandom,
 * reachable via the suppressed visibility errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * 基于 [ThreadLocalRandom] 的随机源。
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Calls current() on every access, so each thread gets its own generator.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
    /**
     * Returns from inclusive to until exclusive; from must be below until or it throws.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
