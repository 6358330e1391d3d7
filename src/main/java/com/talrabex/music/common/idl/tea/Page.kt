/*
 * Names a page and numbers each instance for its toString tag. Equality and hashing use only the
 * name, so two Page("home") objects are equal although their tags differ, e.g. "page_home_3" and
 * "page_home_4".
 */
package com.talrabex.music.common.idl.tea

import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

data class Page(val name: String) : Serializable {

    private val id = idInc.addAndGet(1)

    private val tag = "page_${name}_$id"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Page) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return tag
    }

    companion object {
        /**
         * Declared before Null so the counter exists when Null's constructor increments it.
         */
        private val idInc = AtomicInteger()
        val Null = Page("")
    }
}
