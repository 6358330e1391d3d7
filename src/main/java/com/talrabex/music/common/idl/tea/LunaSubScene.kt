/*
 * Holds the shared Scene constant whose name is "search".
 */
package com.talrabex.music.common.idl.tea

object LunaSubScene {
    val SEARCH = Scene("search")
}
