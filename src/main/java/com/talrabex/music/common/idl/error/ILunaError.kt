/*
 * Contract for errors that carry a numeric code plus an optional message and cause.
 */
package com.talrabex.music.common.idl.error

interface ILunaError {
    val errorCode: Int
    val errorMsg: String?
    val errorCause: Throwable?
}
