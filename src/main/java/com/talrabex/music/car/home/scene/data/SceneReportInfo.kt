/*
 * Report fields for a scene. Equality and hash use groupId alone, so records that differ only in
 * view, groupType or requestId are equal.
 */
package com.talrabex.music.car.home.scene.data

data class SceneReportInfo(
    val view: String,
    val groupId: String,
    val groupType: String,
    val requestId: String
) {
    override fun equals(other: Any?): Boolean {
        if (other === null) return false
        return other is SceneReportInfo && this.groupId == other.groupId
    }

    override fun hashCode(): Int {
        return groupId.hashCode()
    }
}
