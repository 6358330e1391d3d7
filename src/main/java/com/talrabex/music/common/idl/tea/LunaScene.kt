/*
 * Holds a shared Scene constant for the "track_reco" scene name.
 */
package com.talrabex.music.common.idl.tea

object LunaScene {
    val TrackReco = Scene("track_reco")
}
