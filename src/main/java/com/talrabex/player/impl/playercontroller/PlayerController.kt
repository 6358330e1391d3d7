package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.playercontroller.DelegatePlayerController

/**
 * File-private, so this one instance is reachable only from code in this file.
 */
private val mDelegatePlayer = DelegatePlayerController()
