/*
 * Lets the business side supply the API host string.
 */
package com.talrabex.music.common.arch.net

interface IApiHostProvider {
    /**
     * 由业务侧提供一个 Host
     */
    val host: String
}
