/*
 * Marker interface with no members that bounds the config type ICommonClientFactory accepts.
 */
package com.talrabex.music.common.api.base

interface IClientConfig
