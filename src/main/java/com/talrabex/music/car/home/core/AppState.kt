package com.talrabex.music.car.home.core

/**
 * State kept for one launch of the app (process lifetime).
 */
object AppState {
    /**
     * Set once the home music tab has auto-played after launch, so it happens once per launch.
     */
    var hasAutoPlayInLaunch: Boolean = false
}
