/*
 * Defines the string IDs of the music and me tabs.
 */
package com.talrabex.music.car.home.core.const_

const val TAB_ID_MUSIC = "music"

const val TAB_ID_ME = "me"
