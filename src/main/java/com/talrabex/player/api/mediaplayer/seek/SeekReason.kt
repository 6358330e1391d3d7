/*
 * Closed set of seek reasons; each singleton object carries a fixed string value.
 */
package com.talrabex.player.api.mediaplayer.seek

sealed class SeekReason(val value: String) {
  object ResumeFromSession : SeekReason("resume_from_session")
  object ResumeFromOtherSession : SeekReason("resume_from_other_session")
}
