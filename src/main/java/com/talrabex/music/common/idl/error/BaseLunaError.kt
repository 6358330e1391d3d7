/*
 * Declares one top-level string constant for the default error type.
 */
package com.talrabex.music.common.idl.error

const val DEFAULT_ERROR_TYPE = "unknown"
