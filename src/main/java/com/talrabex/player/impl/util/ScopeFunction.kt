/*
 * Multi-value let helpers: the block runs only when every component is non-null, and it receives
 * them as non-null types; otherwise the result is null.
 */
package com.talrabex.player.impl.util

fun <T, U, R> Pair<T?, U?>.biLet(block: (T, U) -> R): R? {
    val p1 = first
    val p2 = second
    if (p1 != null && p2 != null) {
        return block(p1, p2)
    }
    return null
}

fun <T, U, V, R> Triple<T?, U?, V?>.triLet(action: (T, U, V) -> R): R? {
    val p1 = first
    val p2 = second
    val p3 = third
    if (p1 != null && p2 != null && p3 != null) {
        return action(p1, p2, p3)
    }
    return null
}
