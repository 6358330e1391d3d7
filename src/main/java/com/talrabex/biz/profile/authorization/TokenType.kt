/*
 * Names the two token kinds; each value repeats its constant's name.
 */
package com.talrabex.biz.profile.authorization

enum class TokenType(val value: String) {
    AccessToken("AccessToken"),
    ClientToken("ClientToken"),
}
