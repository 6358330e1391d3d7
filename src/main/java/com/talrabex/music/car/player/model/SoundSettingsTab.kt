/*
 * Identifies a sound settings tab, with equality and hashing based only on tabType.
 */
package com.talrabex.music.car.player.model

data class SoundSettingsTab(
    val tabName: String,
    val tabType: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SoundSettingsTab

        // tabName is ignored, so two tabs that differ only in name count as equal.
        if (tabType != other.tabType) return false

        return true
    }

    override fun hashCode(): Int {
        return tabType.hashCode()
    }

}
