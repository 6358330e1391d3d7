/*
 * Wraps a request method string with four predefined instances; as a plain class, two instances
 * with the same value are not equal.
 */
package com.talrabex.player.api.tea

class RequestMethod(val value: String) {

    companion object {
        val REFRESH = RequestMethod("refresh")

        val LOAD_MORE = RequestMethod("load_more")

        val REFRESH_BY_RADIO = RequestMethod("refresh_by_radio")

        val PREFERENCE = RequestMethod("preference")
    }
}
