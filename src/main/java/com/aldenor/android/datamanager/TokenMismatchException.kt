package com.aldenor.android.datamanager

/**
 * The account changed between submitting a job and delivering its result.
 */
class TokenMismatchException(message: String) : Exception(message)
