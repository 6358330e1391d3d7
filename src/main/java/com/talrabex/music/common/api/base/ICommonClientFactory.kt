/*
 * Builds an ICommonClient from a config of a type implementing IClientConfig.
 */
package com.talrabex.music.common.api.base

interface ICommonClientFactory<T : IClientConfig> {
  fun create(config: T): ICommonClient
}
