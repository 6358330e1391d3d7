/*
 * Declares accessors for an image's pixel height and width.
 */
package com.talrabex.music.common.idl.entity.image

interface ImageSize {
    fun heightPx(): Int
    fun widthPx(): Int
}
