/*
 * Integer token states. The codes jump from 1 to 100, so of(2) through of(99) give null.
 */
package com.talrabex.biz.membership.net

enum class NetTokenStatus(val value: Int) {
    Init(0),
    OrderCreated(1),
    TokenStatusFinished(100),
    TokenStatusExpired(101);

    companion object {
        fun of(value: Int?) = values().find { value != null && it.value == value }
    }
}
