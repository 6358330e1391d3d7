/*
 * Models a home tab whose identity depends only on its category string.
 */
package com.talrabex.music.car.home.core.model

/**
 * ui tab model
 */
data class UiTab(
    val category: String,
    val name: String,
    val isDefault: Boolean,
    // tab icon
    var iconUrl: String?= null
) {
    val tabIconId: Int?
        get() = getRelativeIconId()

    /**
     * Tabs with the same category compare equal even if their names, flags or icons differ, and
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? UiTab)?.category == category
    }

    override fun hashCode() = category.hashCode()
}
