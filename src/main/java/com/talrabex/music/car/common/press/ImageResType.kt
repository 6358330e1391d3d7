package com.talrabex.music.car.common.press

/**
 * Chooses whether an image resource is set as src or background.
 */
enum class ImageResType {

    /** 作为 ImageView.src */
    SRC,

    /** 作为 ImageView.background */
    BACKGROUND,
}
