/*
 * Carries the app id and name into AppUtil.init, which copies both into its own properties.
 */
package com.talrabex.player.impl.util

class BuildConfigInfo(val appId: String, val appName: String)
