/*
 * Wraps a scene name, with equality and hashing by that name alone, so Scene("search") equals
 * LunaSubScene.SEARCH.
 */
package com.talrabex.music.common.idl.tea

import androidx.annotation.Keep

@Keep
class Scene(val sceneName: String) {
    companion object {
        val None = Scene("")

        /**
         * Lets Java read Scene.none as a plain field; it is the same object as None.
         */
        @JvmField
        val none = None
    }

    override fun equals(other: Any?): Boolean {
        return (other as? Scene)?.sceneName == sceneName
    }

    override fun hashCode(): Int {
        return sceneName.hashCode()
    }
}
