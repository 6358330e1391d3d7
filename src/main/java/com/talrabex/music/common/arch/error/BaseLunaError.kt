/*
 * Base runtime exception that carries a numeric code, an optional message and an error type,
 * exposed through ILunaError. Equality and the hash code use only the code.
 */
package com.talrabex.music.common.arch.error

import com.talrabex.music.common.idl.error.ILunaError

abstract class BaseLunaError(
    val code: Int,
    val msg: String? = null,
    cause: Throwable? = null,
    val errorType: String = "unknown"
) : RuntimeException(msg, cause), ILunaError {

  override val errorCode: Int
    get() = code

  override val errorMsg: String?
    get() = msg

  override val errorCause: Throwable?
    get() = cause

  /**
   * Errors with the same code compare equal whatever their message, cause or subclass.
   */
  override fun equals(other: Any?): Boolean {
    return (other as? BaseLunaError)?.code == code
  }

  override fun hashCode(): Int {
    return code
  }

  override fun toString(): String {
    return "errorCode: $code, msg: $msg"
  }

}
