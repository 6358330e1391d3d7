/*
 * Bundles three optional maps of lazily evaluated parameter providers, built through the nested
 * Builder or the public constructor.
 */
package com.talrabex.music.open.sdk.api.config

import java.util.HashMap


/**
 * Value providers, by key, for the applog header, extra and common parameters.
 * Parameters not set on the builder stay null.
 */
@Suppress("MemberVisibilityCanBePrivate")
class LunaApplogConfig(
  val headerInfo: HashMap<String, () -> Any>?,
  val extraParams: HashMap<String, () -> String>?,
  val commonParams: HashMap<String, () -> String>?
){
  class Builder {
    private var headerInfo: HashMap<String, () -> Any>? = null
    private var extraParams: HashMap<String, () -> String>? = null
    private var commonParams: HashMap<String, () -> String>? = null

    /**
     * The builder's map references are passed as they are, so later changes to a map given to a
     * setter also show in the built config.
     */
    fun build() = LunaApplogConfig(
      this.headerInfo,
      this.extraParams,
      this.commonParams
    )

    /**
     * Calling a setter again replaces the whole map instead of merging keys. Once a field is set,
     * it cannot be reset to null.
     */
    fun headerInfo(headerInfo: HashMap<String, () -> Any>) = apply {
      this.headerInfo = headerInfo
    }

    fun extraParams(extraParams: HashMap<String, () -> String>) = apply {
      this.extraParams = extraParams
    }

    fun commonParams(commonParams: HashMap<String, () -> String>) = apply {
      this.commonParams = commonParams
    }
  }
}
