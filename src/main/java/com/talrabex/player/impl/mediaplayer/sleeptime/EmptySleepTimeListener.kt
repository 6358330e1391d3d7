/*
 * Listener that overrides nothing, so every callback runs the interface's empty default.
 */
package com.talrabex.player.impl.mediaplayer.sleeptime

class EmptySleepTimeListener : ISleepTimeListener
