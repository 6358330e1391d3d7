/*
 * Log tags: BaseLunaInitTask logs under LUNA_SDK_TAG, and there is also a WebKit variant.
 */
package com.talrabex.music.common.api.init

object LunaSDKConstant {
  const val LUNA_SDK_TAG = "LunaSdk"
  const val LUNA_SDK_WEBKIT_TAG = "LunaSdk-WebKit"
}
