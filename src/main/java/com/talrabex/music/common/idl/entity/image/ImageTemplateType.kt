/*
 * Lists image template kinds; toString gives the wire string, so CROP_SMART prints luna-cs rather
 * than its constant name.
 */
package com.talrabex.music.common.idl.entity.image

enum class ImageTemplateType(val value: String) {
    CROP_TOP("crop-top"),
    CROP_RIGHT("crop-right"),
    CROP_LEFT("crop-left"),
    CROP_CENTER("crop-center"),
    CROP_SMART("luna-cs"),
    BLUR("blur"),
    RESIZE("resize"),
    IMG_ORIGIN("obj");

    override fun toString(): String {
        return value
    }
}
