/*
 * Bundles the per-request play settings that load passes into the pipeline input.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason

data class DataLoadContext(
  val isFromPreload: Boolean,
  val playReason: PlayReason?,
  val needShowToast: Boolean,
  val playModeType: PlayModeType,
)
