/*
 * Android-side error codes, built as offsets from 5,000,000, e.g. MEMORY_LEAK_ERROR_CODE is
 * 5,000,005.
 */
package com.talrabex.music.common.idl.error.code

object AndroidError {
    private const val START = 5000000

    const val GET_NAVIGATOR_EMPTY_ERROR = START + 1

    const val MEMORY_LEAK_ERROR_CODE = START + 5
}
